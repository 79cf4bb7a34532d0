package ir.norvizo.app.utils;

/**
 * A value sent once through a LiveData (a navigation request, a message, a state change).
 * Callers read and write the handled flag as handled or hasBeenHandled.
 */
public class Event<T> {

    private final T content;
    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /** The content, for a reader that edits it in place before the event is sent again. */
    public T peekContent() {
        return content;
    }

    /** The content the first time; null once the event has been handled. */
    public T getContentIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }

    /** Lets the event be handled again. */
    public void reset() {
        handled = false;
    }

    public boolean getHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public boolean getHasBeenHandled() {
        return handled;
    }

    public void setHasBeenHandled(boolean handled) {
        this.handled = handled;
    }
}
