/*
 * Runs a posted seek on the MultiPlayer. If no newer seek has been queued, it reloads the current
 * path, and on success it seeks to the stored position and passes the resume flag to the player's
 * v.
 */
package app.playback.tasks;

import androidx.media3.common.BasePlayer;

import ir.norvizo.playerImplementation.MultiPlayer;

public final class DelayedSeekTask implements Runnable {
    public final MultiPlayer player;
    public final boolean playWhenReady;
    public final long position;
    public final long startMarker;

    public DelayedSeekTask(long j, MultiPlayer multiPlayer, boolean z, long j2) {
        this.startMarker = j;
        this.player = multiPlayer;
        this.playWhenReady = z;
        this.position = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultiPlayer multiPlayer = this.player;
        long seekMarker = multiPlayer.seekMarker;
        // Skip if a newer seek was queued after this task was posted
        if (this.startMarker == seekMarker) {
            // Read before the reload, so it reflects the player's state when the task started. It
            // is false whenever playWhenReady is false.
            boolean resume = this.playWhenReady && multiPlayer.exoPlayer.k();
            multiPlayer.setCurrentItem(multiPlayer.buildMediaItem(multiPlayer.path));
            multiPlayer.isInitialized = multiPlayer.setDataSource(multiPlayer.currentPlayer, multiPlayer.path, true);
            // When setDataSource reports failure, the seek and the resume are both skipped and
            // isInitialized stays false.
            if (multiPlayer.isInitialized) {
                ((BasePlayer) multiPlayer.exoPlayer).b0(5, this.position);
                multiPlayer.exoPlayer.v(resume);
            }
        }
    }
}
