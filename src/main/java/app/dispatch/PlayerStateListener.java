/*
 * Preference listener that asks its fragment to refresh seek control visibility whenever the key
 * "playerState" changes; other keys are ignored.
 */
package app.dispatch;

import android.content.SharedPreferences;

import ir.norvizo.app.ui.musicPlayer.normal.PlayerPlaybackControlsFragment;

public final class PlayerStateListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PlayerPlaybackControlsFragment fragment;

    public PlayerStateListener(PlayerPlaybackControlsFragment playerPlaybackControlsFragment) {
        this.fragment = playerPlaybackControlsFragment;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is skipped. The hash comparison is only a quick pre-check, and equals still
        // decides the match.
        if (key != null && key.hashCode() == 546037296 && key.equals("playerState")) {
            this.fragment.updateSeekControlsVisibility();
        }
    }
}
