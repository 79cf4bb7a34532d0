/*
 * Runnable bound to a PlayerPlaybackControlsFragment that, when run, treats the fragment's k0()
 * result as a MainActivity and calls likeNava with the id of the fragment's currentSong.
 */
package app.dispatch;

import ir.norvizo.app.ui.main.MainActivity;
import ir.norvizo.app.ui.musicPlayer.normal.PlayerPlaybackControlsFragment;

public final class MainActivityRunner implements Runnable {
    public final PlayerPlaybackControlsFragment fragment;
    public final int mode;

    public MainActivityRunner(PlayerPlaybackControlsFragment playerPlaybackControlsFragment, int i) {
        this.mode = i;
        this.fragment = playerPlaybackControlsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        PlayerPlaybackControlsFragment playerPlaybackControlsFragment = this.fragment;
        // Every mode takes the same path. The cast throws ClassCastException unless k0() yields a
        // MainActivity, and currentSong must be non-null.
        switch (i) {
            case 0:
                ((MainActivity) playerPlaybackControlsFragment.k0()).likeNava(playerPlaybackControlsFragment.currentSong.getId());
                return;
            default:
                ((MainActivity) playerPlaybackControlsFragment.k0()).likeNava(playerPlaybackControlsFragment.currentSong.getId());
                return;
        }
    }
}
