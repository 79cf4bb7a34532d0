/*
 * Returns a new android.util.CloseGuard on every call, with no caching or shared state.
 */
package util.closeguard;

import android.util.CloseGuard;

public abstract class CloseGuardFactory {
    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }
}
