/*
 * Renders the text-only home-screen music widget from the music service's current state.
 * updateWidget builds RemoteViews from the app_widget_text layout and shows or hides the title
 * block for the current song. It wires the tap targets through setClickIntents, paints
 * white-tinted play/pause, next and previous icons as bitmaps, and hands the views to the base
 * class's pushUpdate. The base class's onUpdate also calls setClickIntents, so a default widget
 * and a service-driven widget get the same taps: the image and the titles open MainActivity, and
 * the three buttons send action strings to MusicService.
 */
package ir.norvizo.playerImplementation.appwidgets

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import ir.norvizo.App
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.playerImplementation.MusicService
import ir.norvizo.playerImplementation.appwidgets.base.BaseAppWidget
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.PreferenceUtil
import ir.norvizo.playerImplementation.util.RetroUtil

class AppWidgetText : BaseAppWidget() {
    companion object {
        /**
         * The getter creates the widget on first read and returns that same object afterwards; the
         * private setter keeps outside code from replacing it.
         */
        var instance: AppWidgetText? = null
            get() {
                if (field == null) {
                    field = AppWidgetText()
                }
                return field
            }
            private set

        fun setClickIntents(context: Context, views: RemoteViews) {
            // The "expand_panel" extra is read from preferences when the intents are built, so a
            // changed preference shows up only at the next widget update.
            val goToMainActivityClickIntent = Intent(
                context,
                MainActivity::class.java
            ).putExtra(
                "expand_panel",
                PreferenceUtil.sharedPreferences.getBoolean("expand_now_playing_panel", false)
            )
            val serviceName = ComponentName(context, MusicService::class.java)
            // NEW_TASK is required to start an activity from a non-activity context such as the
            // service or a provider; CLEAR_TOP brings an existing MainActivity forward instead of
            // stacking a new one.
            goToMainActivityClickIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            val goToMainActivityPendingIntent = PendingIntent.getActivity(
                context,
                0, goToMainActivityClickIntent, PendingIntent.FLAG_IMMUTABLE
            )
            // The image and the title block share one PendingIntent, so both open the same screen
            // with the same extra.
            views.setOnClickPendingIntent(
                R.id.image,
                goToMainActivityPendingIntent
            )
            views.setOnClickPendingIntent(
                R.id.media_titles,
                goToMainActivityPendingIntent
            )
            // Each button targets MusicService with a different action, so the three
            // PendingIntents stay distinct even though they all use request code 0.
            views.setOnClickPendingIntent(
                R.id.button_prev,
                createMediaPendingIntent(context, "ir.norvizo.music.rewind", serviceName)
            )
            views.setOnClickPendingIntent(
                R.id.button_toggle_play_pause,
                createMediaPendingIntent(context, "ir.norvizo.music.togglepause", serviceName)
            )
            views.setOnClickPendingIntent(
                R.id.button_next,
                createMediaPendingIntent(context, "ir.norvizo.music.skip", serviceName)
            )
        }
    }

    /**
     * A null appWidgetIds makes pushUpdate refresh every placed instance of this provider. The
     * song shown is service.getSong(service.position).
     */
    fun updateWidget(service: MusicService, appWidgetIds: IntArray?) {
        val views = RemoteViews(service.packageName, R.layout.app_widget_text)
        val isPlaying = service.isPlayerActive
        val song: Song = service.getSong(service.position)
        // The titles are hidden only when both title and artist are empty. INVISIBLE keeps the
        // layout space, so the buttons do not shift. If either field has text, both fields are
        // set, and one of them may be blank.
        if (TextUtils.isEmpty(song.title) && TextUtils.isEmpty(song.artistName)) {
            views.setViewVisibility(
                R.id.media_titles,
                View.INVISIBLE
            )
        } else {
            views.setViewVisibility(
                R.id.media_titles,
                View.VISIBLE
            )
            views.setTextViewText(R.id.title, song.title)
            views.setTextViewText(R.id.text, song.artistName)
        }

        setClickIntents(service, views)

        // Set correct drawable for pause state
        val playPauseRes = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_arrow_white_32dp

        // The icon is tinted white and drawn into a bitmap, so the colour travels inside the
        // RemoteViews. The `!!` calls throw if App.instance is unset or the drawable cannot be
        // loaded.
        var d = RetroUtil.getTintedDrawable(
            App.instance?.applicationContext!!,
            playPauseRes,
            ContextCompat.getColor(
                App.instance?.applicationContext!!,
                R.color.white
            )
        )
        var bitmap = drawableToBitmap(d!!)
        views.setImageViewBitmap(
            R.id.button_toggle_play_pause,
            bitmap
        )

        d = RetroUtil.getTintedDrawable(
            App.instance?.applicationContext!!,
            R.drawable.ic_skip_next,
            ContextCompat.getColor(
                App.instance?.applicationContext!!,
                R.color.white
            )
        )
        bitmap = drawableToBitmap(d!!)
        views.setImageViewBitmap(R.id.button_next, bitmap)

        d = RetroUtil.getTintedDrawable(
            App.instance?.applicationContext!!,
            R.drawable.ic_skip_previous,
            ContextCompat.getColor(
                App.instance?.applicationContext!!,
                R.color.white
            )
        )

        bitmap = drawableToBitmap(d!!)
        views.setImageViewBitmap(R.id.button_prev, bitmap)

        // The views are sent only after every icon and intent is set, because each RemoteViews
        // push replaces what the widget shows.
        pushUpdate(service.applicationContext!!, appWidgetIds, views)
    }
}
