/*
 * Packages a single token result for a Firebase database GetTokenCallback as a Runnable, so
 * whatever executor runs it decides the thread the callback is called on.
 */
package pritarex;

import com.google.firebase.database.connection.ConnectionTokenProvider;

/**
 * Type 0 hands value to onSuccess; any other type passes value to onError.
 */
public final class TokenCallbackTask implements Runnable {
    public final ConnectionTokenProvider.GetTokenCallback callback;
    public final String value;
    public final int type;

    /**
     * The one value field carries either the token or the error text; the type decides which
     * callback method receives it.
     */
    public TokenCallbackTask(ConnectionTokenProvider.GetTokenCallback callback, String value, int type) {
        this.type = type;
        this.callback = callback;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.onSuccess(this.value);
                return;
            default:
                this.callback.onError(this.value);
                return;
        }
    }
}
