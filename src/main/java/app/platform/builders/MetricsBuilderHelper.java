/*
 * Static one-call wrappers for newer platform APIs: setters on media-metrics track-change event
 * builders, rounded-corner lookups, blur render effects, draw-synced surface transactions and
 * expedited jobs. Each method passes its arguments straight to one platform call without checks,
 * and the wrapped APIs exist only on recent Android levels, so callers must reach them only on
 * such devices.
 */
package app.platform.builders;

import android.app.job.JobInfo;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class MetricsBuilderHelper {
    public static void applyWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // Position 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when the display
        // reports no rounded corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        // Track state 0 is TRACK_STATE_OFF, the counterpart of the value 1 used by
        // setTrackStateOn.
        builder.setTrackState(0);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }

    public static RenderEffect createBlurEffect(float radiusX, float radiusY, RenderEffect renderEffect) {
        // CLAMP repeats edge pixels where the blur samples past the content bounds, and the blur
        // is applied to the output of the given input effect.
        return RenderEffect.createBlurEffect(radiusX, radiusY, renderEffect, Shader.TileMode.CLAMP);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // The transaction is applied together with the next frame drawn for this surface control
        // rather than immediately.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void applyFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // Position 1 is RoundedCorner.POSITION_TOP_RIGHT.
        return windowInsets.getRoundedCorner(1);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    public static void applyChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setNodeRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
