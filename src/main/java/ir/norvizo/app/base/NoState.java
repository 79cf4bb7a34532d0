/*
 * A ViewState subclass with no fields and no behaviour of its own.
 */
package ir.norvizo.app.base;

public final class NoState<T> extends ViewState<T> {

    public NoState() {
        super(0);
    }
}
