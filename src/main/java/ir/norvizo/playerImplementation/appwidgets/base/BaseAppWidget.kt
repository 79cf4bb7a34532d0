/*
 * Base provider for the music widgets. When the system requests an update, onUpdate paints a
 * default state: white play, next and previous icons, white title and artist text, and click
 * intents. It pushes that state and then broadcasts a request so a running MusicService can
 * replace the defaults with real song data. pushUpdate is where views reach AppWidgetManager,
 * either for given ids or for every instance of the concrete provider class. The companion creates
 * PendingIntents for service actions and converts drawables to bitmaps for both this class and
 * AppWidgetText.
 */
package ir.norvizo.playerImplementation.appwidgets.base

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.notification.helpers.Api26Impl
import ir.norvizo.R
import ir.norvizo.playerImplementation.appwidgets.AppWidgetText
import ir.norvizo.playerImplementation.util.RetroUtil

abstract class BaseAppWidget : AppWidgetProvider() {
    /**
     * Initialize given widgets to default state, where we launch Music on
     * default click.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Update each of our appWidgets with defaults
        val appWidgetView = RemoteViews(
            context.packageName,
            R.layout.app_widget_text
        )
        // set default next, previous and playpause drawable
        var d = RetroUtil.getTintedDrawable(
            context, R.drawable.ic_skip_next,
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        // The `!!` throws if the tinted drawable could not be made; the bitmap carries the white
        // tint into the remote layout.
        var bitmap = drawableToBitmap(d!!)
        appWidgetView.setImageViewBitmap(R.id.button_next, bitmap)
        d = RetroUtil.getTintedDrawable(
            context, R.drawable.ic_skip_previous,
            ContextCompat.getColor(context, R.color.white)
        )
        bitmap = drawableToBitmap(d!!)
        appWidgetView.setImageViewBitmap(R.id.button_prev, bitmap)
        d = RetroUtil.getTintedDrawable(
            context, R.drawable.ic_play_arrow_white_32dp,
            ContextCompat.getColor(context, R.color.white)
        )
        bitmap = drawableToBitmap(d!!)
        appWidgetView.setImageViewBitmap(R.id.button_toggle_play_pause, bitmap)
        appWidgetView.setTextColor(
            R.id.title, ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        appWidgetView.setTextColor(
            R.id.text, ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        // The click wiring is reused from AppWidgetText, so a freshly placed widget is tappable
        // before the service answers the broadcast.
        AppWidgetText.setClickIntents(context, appWidgetView)
        pushUpdate(
            context, appWidgetIds, appWidgetView
        )

        // Send broadcast intent to any running MusicService
        val intent = Intent("ir.norvizo.music.appwidgetupdate")
        // The extras name the widget kind and the ids the service should refresh.
        intent.putExtra(
            "ir.norvizo.musicapp_widget_name",
            "app_widget"
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        // Only receivers registered at runtime get this broadcast, so no manifest receiver is
        // started. If no service is listening, the defaults above stay on screen.
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
        context.sendBroadcast(intent)
    }

    /**
     * Update all active widget instances by pushing changes
     */
    fun pushUpdate(context: Context?, appWidgetIds: IntArray?, views: RemoteViews?) {
        // Given ids are updated individually. With null ids, javaClass resolves to the runtime
        // subclass, such as AppWidgetText, so every instance of that provider is updated. In that
        // branch, context!! throws when context is null.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if (appWidgetIds != null) {
            appWidgetManager.updateAppWidget(
                appWidgetIds, views
            )
        } else {
            appWidgetManager.updateAppWidget(
                ComponentName(
                    context!!,
                    javaClass
                ), views
            )
        }
    }

    companion object {
        /**
         * Create a PendingIntent that sends the given action to the given
         * service component
         */
        fun createMediaPendingIntent(
            context: Context?, action: String?,
            name: ComponentName?
        ): PendingIntent {
            // The explicit component makes the action go to the given service instead of being
            // resolved by action alone.
            val intent = Intent(action)
            intent.component = name
            // From API 26 the intent is handed to Api26Impl.createForegroundServicePendingIntent.
            // Below that, getService with request code 0 and FLAG_IMMUTABLE is used. In both
            // branches a null result throws through `!!`.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Api26Impl.createForegroundServicePendingIntent(context, intent)!!
            } else {
                PendingIntent.getService(
                    context, 0, intent, PendingIntent.FLAG_IMMUTABLE
                )!!
            }
        }

        fun drawableToBitmap(drawable: Drawable): Bitmap {
            // The bitmap takes the drawable's intrinsic size, and the 1f factor leaves it
            // unchanged: a 24x24 icon gives a 24x24 bitmap. A drawable without an intrinsic size
            // reports -1, which createBitmap rejects.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth.toFloat().times(1f).toInt(),
                drawable.intrinsicHeight.toFloat().times(1f).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds span the whole canvas, so the drawable fills the bitmap instead of
            // drawing at its old bounds.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
