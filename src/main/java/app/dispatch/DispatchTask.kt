/*
 * Packs the arguments of one of several deferred actions into a single Runnable, so each can be
 * posted to an executor or handler and run later. The caller picks a constructor and stores up to
 * three objects plus a kind. run() then casts them back and performs the action: navigation from
 * MainActivity, Media3 format-change events, Firebase intent handling, future completion,
 * WorkManager cancel, start and completion steps, or a WebView script call. No field changes after
 * construction. The only order required is that each slot already holds the type its kind's branch
 * expects.
 */
package app.dispatch

import android.content.Intent
import android.webkit.WebView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.bundleOf
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.navigation.NavController
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.forNameInline
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.EnhancedIntentService
import ir.dorravo.attribution.AttributionData
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.normal.PlayerPlaybackControlsFragment
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.playerImplementation.models.Song
import java.io.Serializable
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One Runnable carries an int selector and three untyped slots. kind picks the branch in
 * run(), and each branch casts the slots to the types it expects. A mismatched pairing fails with
 * ClassCastException only when run() executes, not at construction.
 */
class DispatchTask : Runnable {
    /**
     * Chooses the branch in run(). Kinds 0 to 11 each have their own branch; any other value,
     * negative or above 11, takes the else branch that starts WorkManager work.
     */
    @JvmField val kind: Int;
    /**
     * The slots are read only by run(), and the type each must hold depends on kind. For example,
     * kind 2 expects an audio EventDispatcher, a Format and a DecoderReuseEvaluation in slots 1, 2
     * and 3.
     */
    @JvmField val dataObj1: Any?;
    @JvmField val dataObj2: Any?;
    @JvmField val dataObj3: Any?;

    /**
     * Argument order differs from field order: the int selector comes last, after the three
     * slots.
     */
    constructor (dataObj1: Any?, dataObj2: Any?, dataObj3: Any?, kind: Int) {
        this.kind = kind;
        this.dataObj1 = dataObj1;
        this.dataObj2 = dataObj2;
        this.dataObj3 = dataObj3;
    }
    /**
     * The activity comes first in this argument list but is stored in dataObj2, and the second
     * argument goes to dataObj1. Branches 5, 6 and 7 read the slots in exactly this layout.
     */
    constructor (dataObj2: MainActivity?, dataObj1: Serializable?, dataObj3: Serializable?, kind: Int) {
        this.kind = kind;
        this.dataObj1 = dataObj1;
        this.dataObj2 = dataObj2;
        this.dataObj3 = dataObj3;
    }
    /**
     * Always produces kind 9, whose branch reads the flag, completer and block from the same slots
     * as kind 8.
     */
    constructor ( dataObj1: AtomicBoolean?, dataObj2: CallbackToFutureAdapter.Completer<Any?>?, dataObj3: Function0<Any?>?) {
        this.kind = 9;
        this.dataObj1 = dataObj1;
        this.dataObj2 = dataObj2;
        this.dataObj3 = dataObj3 as Lambda<*>?;
    }
    /**
     * Each call runs one branch chosen by kind and changes no field, so the same task may run more
     * than once.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = dataObj1 as PlayerPlaybackControlsFragment;
                val mMainActivityReference = dataObj2 as MainActivity;
                val song = dataObj3 as Song?;
                // A null song ends the branch here with NullPointerException, before any
                // preference check or navigation.
                val mLyrics = song!!.description;
                // The admin flag defaults to false when the preference is missing. Admins go
                // straight to garteRenFragment with id, lyrics and title, skipping the content and
                // login checks.
                if (fragment.sharedPreferences.preferences.getBoolean("isAdmin", false)) {
                    mMainActivityReference.collapseBottomSheet();
                    (mMainActivityReference.navControllerLiveData?.value as NavController?)?.apply {
                        navigate(R.id.garteRenFragment, bundleOf(Pair("navaId", song.id), Pair("lyrics",mLyrics),Pair("title",song.title)))
                    }
                }else{
                    // For a non-admin, content "abc" opens alveDorFragment. With null or empty
                    // content, a logged-in user opens addContent with only the id, and anyone else
                    // sees a message and is sent to login with no arguments.
                    if (song?.content != null && song.content!!.isNotEmpty()) {
                        (mMainActivityReference.navControllerLiveData?.value as NavController?)?.apply {
                            navigate(R.id.alveDorFragment, bundleOf(Pair("navaId", song.id), Pair("lyrics",mLyrics),Pair("title",song.title)))
                        }
                    }else{
                        if (fragment.sharedPreferences.isLoggedIn()) {
                            (mMainActivityReference.navControllerLiveData?.value as NavController?)?.apply {
                                navigate(R.id.addContent, bundleOf(Pair("navaId", song?.id)))
                            }
                        }else{
                            // requireContext and requireView throw IllegalStateException if the
                            // fragment is no longer attached when this runs.
                            showMessage(fragment.requireContext(), "برای ورود به این قسمت باید وارد حسابتان شوید.", fragment.requireView())
                            (mMainActivityReference.navControllerLiveData?.value as NavController?)?.apply {
                                navigate(R.id.loginFragment, null)
                            }
                        }
                    }
                }
            }
            1 -> {
                val workDatabase = dataObj1 as WorkDatabase;
                // dataObj1 is still cast to WorkDatabase, so a wrong type there fails even though
                // only the name and the WorkManagerImpl are passed on.
                val name = dataObj2 as String;
                val processor = dataObj3 as WorkManagerImpl;
                // Cancels the unfinished work enqueued under this unique name, as WorkManager's own
                // cancel-by-name does.
                forNameInline(name, processor)
            }
            2 -> {
                val audioRendererEventListener = dataObj1 as AudioRendererEventListener.EventDispatcher;
                val format = dataObj2 as Format;
                val decoderReuseEvaluation = dataObj3 as DecoderReuseEvaluation;
                // The listener is private to the dispatcher; its public method delivers the same call.
                audioRendererEventListener.inputFormatChanged(format, decoderReuseEvaluation)
            }
            3 -> {
                val enhancedIntentService = dataObj1 as EnhancedIntentService;
                val intent = dataObj2 as Intent;
                val taskCompletionSource = dataObj3 as TaskCompletionSource<Any?>;
                // The finally completes the TaskCompletionSource with null even when handleIntent
                // throws, so a waiter on its Task is released either way. The exception still
                // leaves run().
                try {
                    enhancedIntentService.handleIntent(intent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
            4 -> {
                // Video counterpart of kind 2, with the same slot order and a video
                // EventDispatcher in dataObj1.
                val videoRendererEventListener = dataObj1 as VideoRendererEventListener.EventDispatcher;
                val format = dataObj2 as Format;
                val decoderReuseEvaluation = dataObj3 as DecoderReuseEvaluation;
                videoRendererEventListener.inputFormatChanged(format, decoderReuseEvaluation)
            }
            5 -> {
                val mMainActivityReference = dataObj2 as MainActivity;
                // Kind 5 takes the eulogist id as a plain String, while kind 7 reads it from a
                // Ref.ObjectRef. Both open the same destination with soundType.
                val id = dataObj1 as String;
                val soundType = dataObj3 as String;
                (mMainActivityReference.navControllerLiveData?.value as NavController?)?.apply {
                    navigate(R.id.eulogistInformationFragment, bundleOf(Pair("eulogistId", id), Pair("soundType", soundType)))
                }

            }
            6 -> {
                val mMainActivityReference = dataObj2 as MainActivity;
                // The Ref.ObjectRef holders are read at run time, so whatever was assigned to
                // their element before run() is what gets sent.
                val id = dataObj1 as Ref.ObjectRef<*>;
                val title = dataObj3 as Ref.ObjectRef<*>;
                (mMainActivityReference.navControllerLiveData?.value as NavController?)?.apply {
                    // Hyphens in the title become spaces, e.g. "a-b-c" is sent as "a b c"; a null
                    // title is passed as null.
                    navigate(R.id.meetingSessionItemsFragment, bundleOf(
                        Pair("sessionId", id.element), Pair("title", (title.element as String?)?.replace("-", " "))
                    ))
                }
            }
            7 -> {
                val mMainActivityReference = dataObj2 as MainActivity;
                val id = dataObj1 as Ref.ObjectRef<*>;
                val soundType = dataObj3 as String;
                (mMainActivityReference.navControllerLiveData?.value as NavController?)?.apply {
                    navigate(R.id.eulogistInformationFragment, bundleOf(Pair("eulogistId", id.element), Pair("soundType", soundType)))
                }
            }
            8-> {
                // If the flag is already true, the block never runs and the completer is left
                // untouched. Otherwise the block's return value completes the future, and any
                // Throwable it throws, Errors included, completes it exceptionally instead.
                val attachedSomeday = dataObj1 as AtomicBoolean;
                val completer = dataObj2 as CallbackToFutureAdapter.Completer<Any?>;
                val block = dataObj3 as Function0<Any?>;
                if (!attachedSomeday.get()) {
                    try {
                        completer.set(block.invoke())
                    } catch (th:Throwable) {
                        completer.setException(th)
                    }
                }
            }
            9 -> {
                val attachedSomeday = dataObj1 as AtomicBoolean;
                val completer = dataObj2 as CallbackToFutureAdapter.Completer<Any?>;
                // Same steps as kind 8; here the block was stored as a Lambda by the
                // three-argument constructor.
                val block = dataObj3 as Lambda<*> as Function0<Any?>;
                if (!attachedSomeday.get()) {
                    try {
                        completer.set(block.invoke())
                    } catch (th:Throwable) {
                        completer.setException(th)
                    }
                }
            }
            10 -> {
                // The topic comes from dataObj2 and the attribution from dataObj1, the reverse of
                // their order in the call below.
                val topic = dataObj2 as String;
                val attributionData = dataObj1 as AttributionData;
                val topicWebView = dataObj3 as WebView;
                // Hands the attribution to the page's JavaScript function named by topic, as JSON.
                ir.dorravo.analytics.script.WebScriptHelper.executeJavascript(topic, com.google.gson.Gson().toJson(attributionData), topicWebView)
            }
            11 -> {
                val processor = dataObj1 as Processor;
                val future = dataObj2 as ListenableFuture<*>;
                val workerWrapper = dataObj3 as WorkerWrapper;
                // Falls back to rescheduling when the worker's result can't be read
                var needsReschedule = true
                try {
                    // get() blocks this thread until the worker finishes. An interrupt or a failed
                    // future leaves needsReschedule at true, and that true is what gets passed on.
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // The Processor's own completion step (private to it): drops the wrapper and tells
                // its listeners under its lock.
                Processor::class.java.getDeclaredMethod("onExecuted", WorkerWrapper::class.java, Boolean::class.javaPrimitiveType)
                    .apply { isAccessible = true }.invoke(processor, workerWrapper, needsReschedule)
            }
            else -> {
                // Reached by any kind not listed above. The token names the work to start, and the
                // runtime extras go with it to the launcher's Processor.
                val token = dataObj2 as StartStopToken;
                val processor = dataObj1 as WorkLauncherImpl;
                val parameters = dataObj3 as WorkerParameters.RuntimeExtras;
                processor.processor.startWork(token, parameters)
            }
        }
    }
}
