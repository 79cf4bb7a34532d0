/*
 * Touch listener whose result depends only on the variant: 0 consumes every touch by returning
 * true, and any other value returns false so the event passes on. The motion event itself is never
 * read.
 */
package app.ui.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity;

public final class VideoTouchListener implements View.OnTouchListener {
    public final int variant;

    public VideoTouchListener(int variant) {
        this.variant = variant;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                int i = VideoPlayerActivity.initMarker;
                return true;
            default:
                int i2 = VideoPlayerActivity.initMarker;
                return false;
        }
    }
}
