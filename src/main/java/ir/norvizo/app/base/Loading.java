/*
 * Carries no data; ViewState's constructor ignores the 0 passed to it.
 */
package ir.norvizo.app.base;

/**
 * represents loading state.
 */
public final class Loading<T> extends ViewState<T> {

    public Loading() {
        super(0);
    }
}
