/*
 * Watches a content URI and reports volume changes of one audio stream. The constructor records
 * the stream's current volume as a baseline. On each change notification the observer reads the
 * volume again, and it calls the listener with the current and maximum values only when the volume
 * differs from the last one seen.
 */
package ir.norvizo.app.utils.volume;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

public class AudioVolumeContentObserver extends ContentObserver {
	public final AudioManager audioManager;
	public final int streamType;
	public final OnAudioVolumeChangedListener listener;
	/**
	 * Stored as a float but always set from an integer stream volume. Comparing against it filters
	 * out notifications that did not move this stream.
	 */
	public float lastVolume;
	
	public AudioVolumeContentObserver(final Handler handler, final AudioManager audioManager, final int streamType, final OnAudioVolumeChangedListener listener) {
		super(handler);
		this.audioManager = audioManager;
		this.streamType = streamType;
		this.listener = listener;
		// Seeding from the current volume means a first notification that leaves the volume
		// unchanged is ignored.
		lastVolume = audioManager.getStreamVolume(streamType);
	}
	
	@Override
	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}
	
	@Override
	public void onChange(final boolean selfChange, final Uri uri) {
		if (this.audioManager != null && listener != null) {
			final int currentVolume;
			final float currentVolumeFloat;
			final int maxVolume;
			
			currentVolume = audioManager.getStreamVolume(streamType);
			maxVolume = audioManager.getStreamMaxVolume(streamType);
			currentVolumeFloat = (float) currentVolume;
			
			// Example: if lastVolume is 5 and a notification still reads 5, the listener is
			// skipped. If it reads 6, lastVolume becomes 6 and the listener receives (6, max).
			if (currentVolumeFloat != lastVolume) {
				lastVolume = currentVolumeFloat;
				listener.onVolumeChanged(currentVolume, maxVolume);
			}
		}
	}
}
