package ir.dorravo.session;

import ir.dorravo.internal.messaging.message.Message;

/**
 * A session's start sent to the server, of type "session_start" (see {@link SessionStart}). A plain
 * class, so Moshi reads and writes its fields as they are.
 */
public final class SessionStartMessage extends Message {
    public static final String TYPE = "session_start";

    private final String sessionId;
    private final int sessionNum;

    public SessionStartMessage(String sessionId, int sessionNum) {
        super(TYPE);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
    }
}
