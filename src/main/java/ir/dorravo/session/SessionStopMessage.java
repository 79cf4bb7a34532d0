package ir.dorravo.session;

import ir.dorravo.internal.messaging.message.Message;

import java.util.List;

/**
 * A session's stop sent to the server, of type "session_stop" (see {@link SessionStop}): its
 * activities in order and its foreground time in milliseconds. A plain class, so Moshi reads and
 * writes its fields as they are.
 */
public final class SessionStopMessage extends Message {
    public static final String TYPE = "session_stop";

    private final String sessionId;
    private final int sessionNum;
    private final List<String> activityFlow;
    private final long duration;

    public SessionStopMessage(String sessionId, int sessionNum, List<String> activityFlow, long duration) {
        super(TYPE);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.activityFlow = activityFlow;
        this.duration = duration;
    }
}
