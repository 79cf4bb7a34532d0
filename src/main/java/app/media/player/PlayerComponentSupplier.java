package app.media.player;

import android.content.Context;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class PlayerComponentSupplier implements Supplier {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        int kindRef = this.kind;
        Object obj = this.source;
        switch (kindRef) {
            case 0: {
                return AudioManagerCompat.getAudioManager((Context) obj);
            }
            case 1: {
                // Casts are checked only when get runs, so a wrongly typed source fails here with
                // ClassCastException rather than in the constructor.
                return (DefaultLoadControl) obj;
            }
            case 2: {
                return (BandwidthMeter) obj;
            }
            case 3: {
                return (DefaultTrackSelector) obj;
            }
            case 4: {
                return (DefaultMediaSourceFactory) obj;
            }
            default: {
                Class cls = (Class) obj;
                try {
                    // The null parameter and argument arrays select the public no-arg constructor
                    // and call it with no arguments.
                    return (MediaSource.Factory) cls.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    // Reflective failures, such as a missing public constructor, an abstract class
                    // or a constructor that throws, are rethrown as IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public PlayerComponentSupplier(Object cls, int kind) {
        this.kind = kind;
        this.source = cls;
    }
}
