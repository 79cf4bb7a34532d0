package app.callback

import android.util.Log
import androidx.appcompat.widget.SearchView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.ts.SeiReader
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList
import com.google.firebase.auth.internal.InternalAuthProvider
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import ir.dorravo.UserIdListener
import ir.dorravo.internal.task.MetrixTask
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.IabResult
import ir.myket.billingclient.util.Purchase
import ir.norvizo.R
import ir.norvizo.app.ui.eulogist.EulogistInformationFragment
import ir.norvizo.app.ui.favorite.FavoriteBottomSheet
import ir.norvizo.app.ui.favorite.FavoriteBottomSheet2
import ir.norvizo.app.ui.favorite.FavoriteBottomSheetArgs
import ir.norvizo.app.ui.profile.profile.ProfileFragment
import ir.norvizo.app.ui.quran.QuranFragment
import ir.norvizo.app.ui.quran.surah.SurahFragment
import ir.norvizo.payment.MyPurchaseInfo
import app.billing2.PurchaseResultHandler
import retrofit2.Converter
import okhttp3.ResponseBody
import java.lang.reflect.Constructor
import java.util.concurrent.ExecutorService

/**
 * One object serves many single-method callbacks. Each override casts `target` to the type its
 * interface expects, and methods that switch on `kind` depend on the kind given at construction.
 */
class MultiCallback(val target: Any, val kind: Int) :
    BinarySearchSeeker.SeekTimestampConverter, Continuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy, CallbackToFutureAdapter.Resolver<Any?>, BandwidthMeter.EventListener,
    ObjectConstructor<Any?>, Consumer<CuesWithTiming>, MaterialShapeDrawable.OnCornerSizeChangeListener,
    Deferred.DeferredHandler<Any?>, Converter<ResponseBody, Any?>, ReorderingBufferQueue.OutputConsumer,
    UserIdListener, ListenerSet.Event<Player.Listener>, SearchView.OnCloseListener,
    IabHelper.OnIabSetupFinishedListener {

    /**
     * Stores the executor as `target` with kind 15. For that kind, h always throws: a null value
     * fails at `!!` and any other value throws ClassCastException.
     */
    constructor(
        executor: ExecutorService,
        listener: TokenProvider.TokenChangeListener
    ) : this(executor, 15)

    override fun a(presentationTimeUs: Long, data: ParsableByteArray) {
        CeaUtil.a(presentationTimeUs, data, (target as SeiReader).b)
    }

    override fun accept(span: CuesWithTiming) {
        (target as ImmutableList.Builder<CuesWithTiming>).d(span)
    }

    override fun b(timeUs: Long): Long {
        val flacStreamMetadata = target as FlacStreamMetadata
        // Multiplying before dividing keeps sub-second precision. Dividing first would truncate to
        // whole seconds. For example, timeUs 2,000,000 with `e` 44,100 gives 88,200, passed with
        // the bounds 0 and `j` - 1.
        return Util.j(
            timeUs * flacStreamMetadata.e / 1000000L,
            0,
            flacStreamMetadata.j - 1L
        )
    }

    override fun c(result: IabResult) {
        val handler = target as PurchaseResultHandler
        val responseCode = result.a
        // Success carries an empty string. Failure carries the result's message from `b`.
        if (responseCode == 0) {
            handler.invoke(Result.success(""))
            return
        }
        if (responseCode != 0) {
            handler.invoke(Result.failure<String>(Throwable(result.b)))
        }
    }

    override fun convert(value: ResponseBody): Any? {
        return ir.dorravo.p.n.a_2.a(target as Converter<*, *>, value)
    }

    override fun d(tab: TabLayout.Tab, position: Int) {
        val targetObj = target
        when (kind) {
            // A position beyond tabTitles throws IndexOutOfBoundsException.
            2 -> tab.b((targetObj as EulogistInformationFragment).tabTitles[position])
            6 -> tab.b((targetObj as ProfileFragment).tabTitles[position])
            10 -> tab.b((targetObj as QuranFragment).tabTitles[position])
            11 -> tab.b((targetObj as SurahFragment).tabTitles[position])
            18 -> {
                val sheet = targetObj as FavoriteBottomSheet
                // With both tabs, position 0 gets the playlist_folder icon and position 1 gets
                // book_open, and other positions are left untouched. With one tab, only position 0
                // is set.
                if ((sheet.args.value as FavoriteBottomSheetArgs).showBothTabs) {
                    if (position != 0) {
                        if (position == 1) {
                            tab.b("\u062f\u0641\u062a\u0631\u0686\u06c0 \u0645\u062f\u0627\u062d\u06cc")
                            tab.a(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.book_open))
                        }
                    } else {
                        tab.b("\u0644\u06cc\u0633\u062a \u067e\u062e\u0634")
                        tab.a(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.playlist_folder))
                    }
                } else if (position == 0) {
                    tab.b("\u062f\u0641\u062a\u0631\u0686\u06c0 \u0645\u062f\u0627\u062d\u06cc")
                    tab.a(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.playlist_folder))
                }
            }
            else -> {
                // Every kind not listed above lands here, so the target must be a
                // FavoriteBottomSheet2.
                val sheet = targetObj as FavoriteBottomSheet2
                if (sheet.showBothTabs) {
                    if (position != 0) {
                        if (position == 1) {
                            tab.b("\u062f\u0641\u062a\u0631\u0686\u06c0 \u0645\u062f\u0627\u062d\u06cc")
                            tab.a(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.book_open))
                        }
                    } else {
                        tab.b("\u0644\u06cc\u0633\u062a \u067e\u062e\u0634")
                        tab.a(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.playlist_folder))
                    }
                } else if (position == 0) {
                    tab.b("\u0644\u06cc\u0633\u062a \u067e\u062e\u0634")
                    tab.a(ContextCompat.getDrawable(sheet.requireContext(), R.drawable.playlist_folder))
                }
            }
        }
    }

    override fun e(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return MetrixTask.a(target as MetrixTask, completer)
    }

    override fun f(): Any? {
        when (kind) {
            8 -> {
                val constructor = target as Constructor<*>
                try {
                    // An empty argument array calls the no-argument constructor.
                    return constructor.newInstance(*arrayOfNulls<Any>(0))
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", e)
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson " + "2.13.1" + "). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    // Every kind other than 8 uses this path. Any failure is rethrown with
                    // guidance on how to register a creator.
                    return com.google.gson.internal.UnsafeAllocator.a.a(type)
                } catch (e: java.lang.Exception) {
                    throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    fun deliverPurchaseInfo(result: IabResult, purchase: Purchase?) {
        val handler = target as PurchaseResultHandler
        val responseCode = result.a
        // Any nonzero code fails with a Throwable that has no message. On code 0, `purchase` must
        // be non-null or `!!` throws.
        if (responseCode != 0) {
            handler.invoke(Result.failure<MyPurchaseInfo>(Throwable()))
            return
        }
        if (responseCode == 0) {
            val info = MyPurchaseInfo(
                purchase!!.b,
                purchase.g,
                purchase.f,
                purchase.c,
                purchase.e,
                purchase.d,
                purchase.h,
                purchase.i
            )
            handler.invoke(Result.success(info))
        }
    }

    override fun h(provider: Provider<Any?>) {
        when (kind) {
            14 -> {
                val tokenRef = (target as AndroidAppCheckTokenProvider).b
                // a non-null provided value is rejected
                if (provider.get() != null) {
                    throw ClassCastException()
                }
                // This is reached only with a null value, so the reference is always cleared.
                tokenRef.set(null)
            }
            15 -> {
                provider.get()!!
                throw ClassCastException()
            }
            else -> (target as AndroidAuthTokenProvider).b.set(provider.get() as InternalAuthProvider?)
        }
    }

    override fun invoke(listener: Player.Listener) {
        when (kind) {
            // Kind 23 expects a CueGroup and kind 24 a Metadata. Every other kind expects a
            // VideoSize.
            23 -> listener.c(target as CueGroup)
            24 -> listener.d(target as Metadata)
            else -> listener.a(target as VideoSize)
        }
    }

    override fun onUserIdReceived(userId: String) {
        when (kind) {
            // Kind 21 forwards to the analytics listener, and every other kind forwards to the
            // attribution listener.
            21 -> (target as ir.dorravo.analytics.UserIdListener).onUserIdReceived(userId)
            else -> (target as ir.dorravo.attribution.UserIdListener).onUserIdReceived(userId)
        }
    }

    override fun p(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        val activity = target as ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity
        // Dividing by a double keeps the fraction, so 2,500,000 logs as 2.50 Mbps.
        val speedMbps = bitrateEstimate / 1_000_000.0
        Log.d(activity.logTag, "Bandwidth Update - Speed: %.2f Mbps, Bytes: %d, Time: %d ms".format(speedMbps, bytesTransferred, elapsedMs))
        Log.d(activity.logTag, "BandwidthMeter - Estimated Speed: %.2f Mbps".format(speedMbps))
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                // The task's outcome is ignored. Finishing in any way only counts the latch down.
                val latch = target as java.util.concurrent.CountDownLatch
                latch.countDown()
                return null
            }
            // The Callable must return a Task, or the cast throws.
            3 -> return (target as java.util.concurrent.Callable<*>).call() as com.google.android.gms.tasks.Task<*>
            else -> {
                (target as Runnable).run()
                return com.google.android.gms.tasks.Tasks.forResult(null)
            }
        }
    }
}
