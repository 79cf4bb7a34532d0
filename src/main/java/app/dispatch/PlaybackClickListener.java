/*
 * Click handler whose mode picks one playback action: 0 seeks back 15 seconds, 1 plays the next
 * song through MusicPlayerRemote.INSTANCE, 2 restarts or goes to the previous item, and any other
 * value seeks forward 15 seconds. MusicPlayerRemote.musicService is read afresh on each click, and
 * every action except mode 1 does nothing while it is null.
 */
package app.dispatch;

import android.view.View;

import ir.norvizo.app.ui.musicPlayer.normal.PlayerPlaybackControlsFragment;
import ir.norvizo.playerImplementation.MusicService;
import ir.norvizo.playerImplementation.util.MusicPlayerRemote;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int mode;

    public PlaybackClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // The position stays -1 only when the service is null at the first read. The seek below
        // runs only if the service is non-null at the second read.
        int position = -1;
        switch (i) {
            case 0: {
                // Rewind by 15 seconds
                MusicService service = MusicPlayerRemote.musicService;
                if (service != null) {
                    position = service.getCurrentPosition();
                }
                // No clamping happens here: at 40000 ms the target is 25000, at 5000 ms it is
                // -10000, and that value goes to seekTo as is.
                int target = position - 15000;
                MusicService seekService = MusicPlayerRemote.musicService;
                if (seekService != null) {
                    seekService.seekTo(target);
                    return;
                }
                return;
            }
            case 1:
                MusicPlayerRemote.INSTANCE.playNextSong();
                return;
            case 2: {
                MusicService service = MusicPlayerRemote.musicService;
                if (service != null) {
                    // Past the first two seconds, restart the current item instead of going back
                    if (service.getCurrentPosition() > 2000) {
                        service.seekTo(0);
                        return;
                    } else {
                        service.playPrevious();
                        return;
                    }
                }
                return;
            }
            default: {
                // Forward by 15 seconds
                MusicService service = MusicPlayerRemote.musicService;
                if (service != null) {
                    position = service.getCurrentPosition();
                }
                // At 40000 ms the target is 55000; nothing here checks it against the item's
                // length.
                int target = position + 15000;
                MusicService seekService = MusicPlayerRemote.musicService;
                if (seekService != null) {
                    seekService.seekTo(target);
                    return;
                }
                return;
            }
        }
    }

    public PlaybackClickListener(PlayerPlaybackControlsFragment fragment, int mode) {
        this.mode = mode;
    }
}
