package app.common

import android.view.View
import ir.norvizo.app.ui.login.activation.ActiveCodeViewModel
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava

/**
 * A step posted to run a little later; kind decides what target and arg are. Kind 11 was a media3
 * PlayerView lambda merged in by R8; the library keeps its own, so it does nothing here.
 */
class BitmapPostRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // After the activation code is accepted: load the favourites, which then opens the next page.
            24 -> (target as ActiveCodeViewModel).getFavoriteItem(arg as View)
            // After a downloaded item starts playing: redraw the list, whose play/pause marks have changed.
            27 -> (arg as SoundsListAdapterDownloadedNava).notifyDataSetChanged()
        }
    }
}
