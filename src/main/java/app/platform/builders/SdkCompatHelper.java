/*
 * Static wrappers over recent platform calls for job scheduling, surface sync, audio context,
 * surface lifecycle and gainmaps; two methods are empty, and one builds a deletion request builder
 * and discards it.
 */
package app.platform.builders;

import android.adservices.measurement.DeletionRequest;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.media.AudioTrack;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class SdkCompatHelper {
    public static void doNothing() {
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Jobs scheduled through the returned scheduler live in this fixed namespace, apart from
        // jobs in other namespaces.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void setAudioContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void setSurfaceLifecycleStable(SurfaceView surfaceView) {
        // Lifecycle 2 is SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT: the surface is kept while the view
        // is attached, even when it is hidden.
        surfaceView.setSurfaceLifecycle(2);
    }

    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }

    public static void prepareNothing() {
    }
}
