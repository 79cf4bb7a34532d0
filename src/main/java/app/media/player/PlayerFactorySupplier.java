package app.media.player;

import android.content.ContextWrapper;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class PlayerFactorySupplier implements Supplier {
    public final int kind;
    public final ContextWrapper wrapper;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return new DefaultRenderersFactory(wrapper);
            }
            case 1: {
                ContextWrapper cw = this.wrapper;
                DefaultExtractorsFactory dr = new DefaultExtractorsFactory();
                DefaultHttpDataSource.Factory hf = new DefaultHttpDataSource.Factory();
                // DefaultDataSource serves local schemes itself and passes network URIs to the
                // HTTP factory given here.
                DefaultDataSource.Factory hd = new DefaultDataSource.Factory(cw, hf);
                return new DefaultMediaSourceFactory(hd, dr);
            }
            case 2: {
                ContextWrapper context = this.wrapper;
                // The adaptive factory lets the selector switch between tracks of the same group
                // during playback.
                AdaptiveTrackSelection.Factory tf = new AdaptiveTrackSelection.Factory();
                return new DefaultTrackSelector(context, tf);
            }
            default: {
                ContextWrapper context = this.wrapper;
                {
                    ImmutableList compareFields = DefaultBandwidthMeter.p;
                    DefaultBandwidthMeter defaultBandwidthMeter;
                    // Lazily creates the shared bandwidth meter instance.
                    synchronized (DefaultBandwidthMeter.class) {
                        // The check and the assignment sit under the class lock, so concurrent
                        // first calls create a single meter.
                        if (DefaultBandwidthMeter.v == null) {
                            DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(
                                    context);
                            DefaultBandwidthMeter.v = new DefaultBandwidthMeter(
                                    builder.a, builder.b, builder.c, builder.d, builder.e);
                        }
                        // The read stays inside the lock, so every caller gets the instance stored
                        // by whichever call created it.
                        defaultBandwidthMeter = DefaultBandwidthMeter.v;
                    }
                    return defaultBandwidthMeter;
                }
            }
        }
    }

    public PlayerFactorySupplier(ContextWrapper context, int kind) {
        this.kind = kind;
        this.wrapper = context;
    }
}
