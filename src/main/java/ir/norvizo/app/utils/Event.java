package ir.norvizo.app.utils;

/**
 * A value sent once through a LiveData (a navigation request, a message, a state change).
 */
public class Event<T> {

    private final T content;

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
}
