/*
 * A system event named "fcmToken" whose only extra field is the token string, fixed when the event
 * is made.
 */
package ir.dorravo.internal.messaging;

import ir.dorravo.internal.messaging.message.SystemEvent;

/**
 * System event carrying the app's Firebase messaging token.
 */
public final class FCMToken extends SystemEvent {
    public static final String EVENT = "fcmToken";

    private final String token;

    public FCMToken(String token) {
        super(EVENT);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
