/*
 * A ViewState that holds only the exception given to its constructor.
 */
package ir.norvizo.app.base;

public final class NoInternetState<T> extends ViewState<T> {

    public final Exception exception;

    public NoInternetState(Exception exception) {
        super(0);
        this.exception = exception;
    }
}
