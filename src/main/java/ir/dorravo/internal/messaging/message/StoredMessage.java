package ir.dorravo.internal.messaging.message;

import ir.dorravo.internal.messaging.SendPriority;

/**
 * A pending message as kept in the message store, with the priority it was sent with and whether
 * it should outlive a failed send. A plain class, so Moshi reads and writes its fields as they are.
 */
public final class StoredMessage {
    private final Message message;
    private final SendPriority priority;
    private final boolean persistent;

    public StoredMessage(Message message, SendPriority priority, boolean persistent) {
        this.message = message;
        this.priority = priority;
        this.persistent = persistent;
    }

    public Message getMessage() {
        return message;
    }

    public SendPriority getPriority() {
        return priority;
    }

    public boolean getPersistent() {
        return persistent;
    }
}
