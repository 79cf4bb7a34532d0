/*
 * Groups static one-call wrappers around java.time formatting, notification channels, a
 * foreground-service PendingIntent, font variation and receiver registration on MusicService. Each
 * method makes a single framework call with a fixed id, importance level or flag, so callers share
 * one definition of each setting. NotificationChannel, PendingIntent.getForegroundService and
 * java.time are available on Android only from API 26.
 */
package app.notification.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextPaint;

import ir.norvizo.R;
import ir.norvizo.playerImplementation.MusicService;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class Api26Impl {

    public static String formatIsoDate(LocalDateTime time) {
        // Produces year-month-day joined by dashes and drops the time of day.
        return time.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toOffsetUtc(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static NotificationChannel createDownloadChannel(String name) {
        // Low importance posts without sound. The channel id is fixed, and only the user-visible
        // name varies.
        return new NotificationChannel("download", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static PendingIntent createForegroundServicePendingIntent(Context context, Intent intent) {
        // Request code 0 with an equal intent yields the same PendingIntent on each call.
        // FLAG_IMMUTABLE stops other holders from filling in the intent.
        return PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static NotificationChannel createDefaultChannel(String name) {
        // High importance lets notifications make sound and appear as heads-up alerts.
        return new NotificationChannel("default", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createNavaChannel(String name) {
        // Unlike the other factories, the argument here becomes the channel id, while the display
        // name is a fixed literal.
        return new NotificationChannel(name, "Nava", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setFontVariation(TextPaint textPaint, String mText) {
        textPaint.setFontVariationSettings(mText);
    }

    public static NotificationChannel getPlayingChannel(NotificationManager mNotificationManager) {
        // Returns null when no channel with this id has been created yet.
        NotificationChannel androidChannel = mNotificationManager.getNotificationChannel("playing_sound_notification");
        return androidChannel;
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setChannelLight(NotificationChannel channel) {
        channel.setLightColor(R.color.yellow_app);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void hideOnLockscreen(NotificationChannel channel) {
        // VISIBILITY_PRIVATE still shows the notification on the lock screen but hides its
        // content.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static NotificationChannel createPlayingSoundChannel(String it) {
        // Uses the same id that getPlayingChannel looks up, so a channel created here is the one
        // that method returns.
        return new NotificationChannel("playing_sound_notification", it, NotificationManager.IMPORTANCE_LOW);
    }

    public static void registerUpdateFavoriteReceiver(MusicService service, BroadcastReceiver updateFavoriteReceiver, IntentFilter updateFavoriteFilter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        service.registerReceiver(updateFavoriteReceiver, updateFavoriteFilter, Context.RECEIVER_NOT_EXPORTED);

    }

    public static void registerBecomingNoisyReceiver(MusicService service, BroadcastReceiver becomingNoisyReceiver, IntentFilter becomingNoisyReceiverIntentFilter) {
        // RECEIVER_EXPORTED also accepts broadcasts from other apps and from the system. The
        // headset, Bluetooth and lock-screen registrations below use the same flag.
        service.registerReceiver(becomingNoisyReceiver, becomingNoisyReceiverIntentFilter, Context.RECEIVER_EXPORTED);

    }

    public static void registerHeadsetReceiver(MusicService service, BroadcastReceiver headsetReceiver, IntentFilter headsetFilter) {
        service.registerReceiver(headsetReceiver, headsetFilter, Context.RECEIVER_EXPORTED);

    }

    public static void registerBluetoothReceiver(MusicService service, BroadcastReceiver bluetoothReceiver, IntentFilter audioDeviceFilter) {
        service.registerReceiver(bluetoothReceiver, audioDeviceFilter, Context.RECEIVER_EXPORTED);

    }

    public static void registerLockScreenReceiver(MusicService service, BroadcastReceiver lockScreenReceiver, IntentFilter lockFilter) {
        service.registerReceiver(lockScreenReceiver, lockFilter, Context.RECEIVER_EXPORTED);

    }

    public static void registerWidgetIntentReceiver(MusicService service, BroadcastReceiver widgetIntentReceiver, IntentFilter commandFilter) {
        // Like the favorite receiver, this one accepts only broadcasts sent from within the app.
        service.registerReceiver(widgetIntentReceiver, commandFilter, Context.RECEIVER_NOT_EXPORTED);

    }

}
