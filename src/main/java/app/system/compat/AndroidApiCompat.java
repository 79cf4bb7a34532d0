/*
 * Groups thin static wrappers around platform and java.nio calls, each forwarding its arguments to
 * a single API. They cover job constraints, notification channels, audio focus builders, receiver
 * registration, configuration color mode and symbolic links. Only createSymlink adds logic: it
 * passes any failure through the generic rethrow helper, so checked exceptions escape without
 * being declared.
 */
package app.system.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;

import androidx.fragment.app.FragmentActivity;


import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.Duration;

public abstract class AndroidApiCompat {
    public static void createSymlink(Path link, Path target, FileAttribute<?>[] attributes) {
        try {
            // Files.createSymbolicLink declares IOException. Routing every Throwable through
            // rethrow lets it reach the caller unchanged while this method declares no checked
            // exceptions.
            Files.createSymbolicLink(link, target, attributes);
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw in front of the call tells the
            // compiler this path ends here.
            throw rethrow(thrown);
        }
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static NotificationChannel newNotificationChannel(String id, String name) {
        // The channel is created at IMPORTANCE_LOW. The caller picks only the id and the name.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder withoutPauseWhenDucked(AudioFocusRequest.Builder builder) {
        // With false, the system may lower this app's volume when another app takes transient
        // focus, instead of asking the app to pause.
        return builder.setWillPauseWhenDucked(false);
    }

    /**
     * Returns a fixed length of 30 minutes on every call.
     */
    public static Duration halfHourDuration() {
        return Duration.ofMinutes(30L);
    }

    public static void doNothing() {
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // The flags are passed to Context.registerReceiver unchanged, so the caller chooses the
        // exported setting.
        context.registerReceiver(receiver, filter, flags);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Writes the field directly on the given Configuration object, so only that instance
        // changes.
        configuration.colorMode = colorMode;
    }

    public static void registerBroadcastReceiver(FragmentActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED means the receiver gets broadcasts only from this app and the
        // system, not from other apps.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no check. The original throwable is thrown
        // unchanged, whatever its actual type.
        throw (T) thrown;
    }
}
