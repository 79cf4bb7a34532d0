/*
 * Routes several unrelated callback interfaces (tab setup, bandwidth samples, user-id delivery,
 * billing setup and purchase results) through one class, using kind and the runtime type of target
 * to choose the behaviour. The billing callbacks turn an IabResult into a Kotlin Result and pass
 * it to target as a PurchaseResultHandler. The tab callback picks the owning fragment's title list
 * or a fixed title and icon by kind. The user-id callback forwards to one of two listener types.
 * The bandwidth callback only logs. Each cast assumes target matches what that callback and kind
 * expect, and throws ClassCastException otherwise.
 */
package app.callback

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ir.dorravo.UserIdListener
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.IabResult
import ir.myket.billingclient.util.Purchase
import ir.norvizo.R
import ir.norvizo.app.ui.eulogist.EulogistInformationFragment
import ir.norvizo.app.ui.favorite.FavoriteBottomSheet
import ir.norvizo.app.ui.favorite.FavoriteBottomSheet2
import ir.norvizo.app.ui.profile.profile.ProfileFragment
import ir.norvizo.app.ui.quran.QuranFragment
import ir.norvizo.app.ui.quran.surah.SurahFragment
import ir.norvizo.payment.MyPurchaseInfo
import app.billing2.PurchaseResultHandler

class MultiCallback(val target: Any, val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy, BandwidthMeter.EventListener, UserIdListener,
    IabHelper.OnIabSetupFinishedListener, IabHelper.OnIabPurchaseFinishedListener {
    // The library callbacks that R8 had merged in here (media3 extractors and player events, Gson,
    // Firebase, Metrix task, OkHttp converter) are left to their libraries.

    override fun onIabSetupFinished(result: IabResult) {
        // Response code 0 is the only success case; any nonzero code is reported as a failure.
        val handler = target as PurchaseResultHandler
        val responseCode = result.response
        // Success carries an empty string. Failure carries the result's message.
        if (responseCode == 0) {
            handler.invoke(Result.success(""))
            return
        }
        if (responseCode != 0) {
            handler.invoke(Result.failure<String>(Throwable(result.message)))
        }
    }

    /**
     * Called once per tab position by TabLayoutMediator. Kinds 2, 6, 10 and 11 index the
     * fragment's tabTitles by position, so that list must have at least as many entries as the
     * pager has pages.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val targetObj = target
        when (kind) {
            2 -> tab.setText((targetObj as EulogistInformationFragment).tabTitles[position])
            6 -> tab.setText((targetObj as ProfileFragment).tabTitles[position])
            10 -> tab.setText((targetObj as QuranFragment).tabTitles[position])
            11 -> tab.setText((targetObj as SurahFragment).tabTitles[position])
            // With both tabs shown, position 0 gets the playlist_folder tab and position 1 the
            // book_open tab. With one tab, only position 0 is labelled, with the book_open title
            // and icon. Other positions keep their default title and icon.
            18 -> {
                val sheet = targetObj as FavoriteBottomSheet
                if (sheet.navArgs.showBothTabs) {
                    if (position != 0) {
                        if (position == 1) {
                            tab.setText("\u062f\u0641\u062a\u0631\u0686\u06c0 \u0645\u062f\u0627\u062d\u06cc")
                            tab.setIcon(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.book_open))
                        }
                    } else {
                        tab.setText("\u0644\u06cc\u0633\u062a \u067e\u062e\u0634")
                        tab.setIcon(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.playlist_folder))
                    }
                } else if (position == 0) {
                    tab.setText("\u062f\u0641\u062a\u0631\u0686\u06c0 \u0645\u062f\u0627\u062d\u06cc")
                    tab.setIcon(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.book_open))
                }
            }
            else -> {
                val sheet = targetObj as FavoriteBottomSheet2
                if (sheet.showPlaylists) {
                    if (position != 0) {
                        if (position == 1) {
                            tab.setText("\u062f\u0641\u062a\u0631\u0686\u06c0 \u0645\u062f\u0627\u062d\u06cc")
                            tab.setIcon(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.book_open))
                        }
                    } else {
                        tab.setText("\u0644\u06cc\u0633\u062a \u067e\u062e\u0634")
                        tab.setIcon(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.playlist_folder))
                    }
                } else if (position == 0) {
                    tab.setText("\u0644\u06cc\u0633\u062a \u067e\u062e\u0634")
                    tab.setIcon(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.playlist_folder))
                }
            }
        }
    }

    /**
     * Only code 0 is success. On success purchase must be non-null, or the !! throws before the
     * handler is called. A failure carries a Throwable with no message, unlike setup failures.
     */
    override fun onIabPurchaseFinished(result: IabResult, purchase: Purchase?) {
        val handler = target as PurchaseResultHandler
        val responseCode = result.response
        if (responseCode != 0) {
            handler.invoke(Result.failure<MyPurchaseInfo>(Throwable()))
            return
        }
        if (responseCode == 0) {
            // Copies the purchase's fields into MyPurchaseInfo in the order of its constructor, so
            // the handler gets the app's own purchase type.
            val info = MyPurchaseInfo(
                purchase!!.orderId,
                purchase.token,
                purchase.developerPayload,
                purchase.packageName,
                purchase.purchaseTime,
                purchase.sku,
                purchase.originalJson,
                purchase.signature
            )
            handler.invoke(Result.success(info))
        }
    }

    /**
     * Kind 21 forwards the id to the analytics listener. Every other kind forwards it to the
     * attribution listener.
     */
    override fun onUserIdReceived(userId: String) {
        when (kind) {
            21 -> (target as ir.dorravo.analytics.UserIdListener).onUserIdReceived(userId)
            else -> (target as ir.dorravo.attribution.UserIdListener).onUserIdReceived(userId)
        }
    }

    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        val activity = target as ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity
        // For example, a bitrateEstimate of 2500000 bits per second logs as 2.50 Mbps.
        val speedMbps = bitrateEstimate / 1_000_000.0
        Log.d(activity.logTag, "Bandwidth Update - Speed: %.2f Mbps, Bytes: %d, Time: %d ms".format(speedMbps, bytesTransferred, elapsedMs))
        Log.d(activity.logTag, "BandwidthMeter - Estimated Speed: %.2f Mbps".format(speedMbps))
    }
}
