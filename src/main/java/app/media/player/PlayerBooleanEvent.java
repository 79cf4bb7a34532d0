package app.media.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Every listener the set notifies gets the same stored boolean.
 */
public final class PlayerBooleanEvent implements ListenerSet.Event {
    public final boolean flag;

    @Override  // androidx.media3.common.util.ListenerSet$Event
    public final void invoke(Object obj) {
        boolean z = this.flag;
        ((Player.Listener) obj).e(z);
    }

    public PlayerBooleanEvent(boolean z) {
        this.flag = z;
    }
}
