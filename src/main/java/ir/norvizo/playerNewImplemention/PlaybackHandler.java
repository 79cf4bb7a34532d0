/*
 * Runs a MusicService's playback steps on a given looper, chosen by message code 0 to 9. The codes
 * cover wake-lock release, track end and transition, opening tracks, audio-focus changes, volume
 * ramps and queue restore. The service is held weakly, and every message is dropped once it has
 * been collected. Codes 7 and 8 share duckingVolume and resend themselves every 10 ms until they
 * reach their limit. Focus changes under code 6 cancel one ramp before starting the other.
 */
package ir.norvizo.playerNewImplemention;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ir.norvizo.R;
import ir.norvizo.playerNewImplemention.util.PreferenceUtil;

import java.lang.ref.WeakReference;

public class PlaybackHandler extends Handler {
	
	/**
	 * Weak so that messages waiting in the queue do not keep a finished service alive.
	 */
	public final WeakReference<MusicService> serviceRef;
	/**
	 * Current volume factor applied to the player. The ramps keep it between 0.2 and 1.0 and it
	 * starts at full volume.
	 */
	public float duckingVolume = 1.0f;
	
	public PlaybackHandler(final MusicService service, @NonNull final Looper looper) {
		super(looper);
		this.serviceRef = new WeakReference<>(service);
	}
	
	@Override
	public void handleMessage(@NonNull final Message message) {
		final MusicService service = this.serviceRef.get();
		
		if (service == null) return;
		
		switch (message.what) {
			case 0: // release the wake lock
				if (service.wakeLock.isHeld()) {
					service.wakeLock.release();
				}
				break;
			case 1: // track ended
				// Playback stops at the end when a quit is pending, or when repeat mode is 0 and
				// this was the last track. Otherwise the next song is played.
				if (service.pendingQuit || service.repeatMode == 0 && service.isLastTrack()) {
					service.notifyChange("ir.norvizo.retromusic.playstatechanged");
					service.seek(0);
					
					if (service.pendingQuit) {
						service.pendingQuit = false;
						service.quit();
						// Breaking here skips the wake-lock release queued below, so only the
						// non-quit paths send message 0.
						break;
					}
				} else {
					service.playNextSong(false);
				}
				sendEmptyMessage(0);
				break;
			case 2: // went to the next track
				// Same stop condition as code 1, inverted. position takes nextPosition, and the
				// following track is prepared right away.
				if (!service.pendingQuit && (service.repeatMode != 0 || !service.isLastTrack())) {
					service.position = service.nextPosition;
					service.prepareNext();
					service.notifyChange("ir.norvizo.retromusic.metachanged");
					break;
				} else {
					service.pause();
					service.seek(0);
					
					if (service.pendingQuit) {
						service.pendingQuit = false;
						service.quit();
					}
					break;
				}
				
				
			case 3: // open and play the track at arg1
				// When the track cannot be opened, a short toast is shown and playback is not
				// started.
				if (service.openTrackAndPrepareNextAt(message.arg1)) {
					service.play();
				} else {
					Toast.makeText(service, service.getResources().getString(R.string.unplayable_file), Toast.LENGTH_SHORT).show();
				}
				break;
			case 4: // prepare the next track
				service.prepareNext();
				break;
			case 5: // open the track at arg1 without playing
				service.openTrackAndPrepareNextAt(message.arg1);
				service.notifyChange("ir.norvizo.retromusic.playstatechanged");
				break;
			case 6: // audio focus change, arg1 is the focus change code
				switch (message.arg1){
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
						// Cancelling the raise ramp first keeps the two ramps from changing the
						// volume in opposite directions.
						this.removeMessages(8);
						this.sendEmptyMessage(7);
						break;
					
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
						final boolean wasPlaying = service.isPlaying();
						service.pause();
						// Records whether playback was active, so a later focus gain resumes only
						// playback that this loss paused.
						service.pausedByTransientLossOfFocus = wasPlaying;
						break;
					
					case AudioManager.AUDIOFOCUS_LOSS:
						service.pause();
						break;

					case AudioManager.AUDIOFOCUS_GAIN:
						// Resumes only a pause caused by transient loss, and clears the mark so a
						// later gain does not restart playback again.
						if (!service.isPlaying() && service.pausedByTransientLossOfFocus) {
							service.play();
							service.pausedByTransientLossOfFocus = false;
						}
						this.removeMessages(7);
						this.sendEmptyMessage(8);
						break;

				}
				break;
			
			case 7: // lower the volume step by step
				if (PreferenceUtil.sharedPreferences.getBoolean("audio_ducking", true)) {
					// Example: from 1.0, about 16 steps of 0.05 spaced 10 ms apart reach the
					// floor, which is then clamped to exactly 0.2.
					duckingVolume -= 0.05f;
					if (duckingVolume > 0.2f) {
						sendEmptyMessageDelayed(7, 10);
					} else {
						duckingVolume = 0.2f;
					}
				} else {
					// With ducking turned off in preferences, the volume is held at full and no
					// further step is scheduled.
					duckingVolume = 1.0f;
				}

				// If the player refuses the volume change, the error is ignored and any step
				// already scheduled still runs.
				try {
					((MultiPlayer) service.playback).currentPlayer.setVolume(duckingVolume);
				} catch (IllegalStateException ignored) {
					// the player rejects volume changes in its current state
				}
				break;

			case 8: // raise the volume step by step
				if (PreferenceUtil.sharedPreferences.getBoolean("audio_ducking", true)) {
					// Example: from 0.2, steps of 0.03 take about 27 rounds of 10 ms to pass 1.0,
					// and the value is then clamped to 1.0.
					duckingVolume += 0.03f;
					if (duckingVolume < 1.0f) {
						sendEmptyMessageDelayed(8, 10);
					} else {
						duckingVolume = 1.0f;
					}
				} else {
					duckingVolume = 1.0f;
				}

				try {
					((MultiPlayer) service.playback).currentPlayer.setVolume(duckingVolume);
				} catch (IllegalStateException ignored) {
					// the player rejects volume changes in its current state
				}
				break;

			case 9:
				// Restores the saved play queues and position on the looper's thread.
				service.restoreQueuesAndPosition();
				break;
		}
	}
}
