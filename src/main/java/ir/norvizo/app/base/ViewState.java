package ir.norvizo.app.base;

/**
 * Base class to represent UI states.
 */
public abstract class ViewState<T> {

    protected ViewState() {
    }

    /**
     * The marker value is ignored; it only leads to the private constructor.
     */
    public ViewState(int marker) {
        this();
    }
}
