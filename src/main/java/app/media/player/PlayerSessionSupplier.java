package app.media.player;

import android.util.Base64;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;

public final class PlayerSessionSupplier implements Supplier {
    public final int page;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (page) {
            case 0: {
                return new DefaultLoadControl();
            }
            case 1: {
                byte[] bytes = new byte[12];
                DefaultPlaybackSessionManager.i.nextBytes(bytes);
                // Flag 10 is URL_SAFE (8) combined with NO_WRAP (2); 12 bytes encode to exactly 16
                // characters, with no padding and no newline.
                return Base64.encodeToString(bytes, 10);
            }
            default:
                throw new IllegalStateException();
        }
    }

    public PlayerSessionSupplier(int i) {
        this.page = i;
    }
}
