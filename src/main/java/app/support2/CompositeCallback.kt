/*
 * Implements many unrelated callback interfaces in one class, and the kind given at construction
 * picks the branch taken by accept, apply, create and then. accept logs fixed messages, and apply
 * filters messages, encodes events to bytes, names extractors, collects track groups or encodes
 * session events. test, run, get and getDecoderInfos ignore kind. The secondary constructor fixes
 * kind at 28, which apply sends to its final branch.
 */
package app.support2

import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.extractor.Extractor

import com.bumptech.glide.util.GlideSuppliers
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse

import io.reactivex.Maybe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.maybe.MaybeEmpty

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.text.Charsets

/**
 * Shared implementation of several library callback interfaces.
 *
 * The kind parameter selects the behaviour of the methods that serve more than one use.
 */
class CompositeCallback(
    val kind: Int
) : Consumer<Any>, Predicate<Any>, Action, Function<Any, Any>,
    GlideSuppliers.GlideSupplier<Any>, Transformer<Any, Any>,
    LoudnessCodecController.LoudnessParameterUpdateListener,
    MediaCodecSelector, TextInputLayout.LengthCounter, ComponentFactory<Any>,
    Continuation<Any?, Any?>, com.google.common.base.Function<Any, Any>,
    TransportScheduleCallback {

    /**
     * 28 matches none of apply's numbered branches, so an instance built this way encodes session
     * events in the else branch.
     */
    constructor(logger: EventGDTLogger) : this(28)

    override fun accept(t: Any) {
        // Kinds without a branch here, such as 2 or 5, fall to else and must receive a Throwable,
        // or the cast throws ClassCastException.
        when (kind) {
            0 -> Logging.a("Event Triggered: ${t as String}")
            1 -> Logging.b("App foreground rate limited ? : ${t as Boolean}")
            3 -> {
                val result = t as FetchEligibleCampaignsResponse
                Logging.b("Successfully fetched ${result.v().size} messages from backend")
            }
            4 -> Logging.c("Service fetch error: ${(t as Throwable).message}")
            6 -> Logging.c("Cache write error: ${(t as Throwable).message}")
            8 -> Logging.c("Impression store read fail: ${(t as Throwable).message}")
            10 -> {
                val result = t as FetchEligibleCampaignsResponse
                Logging.a("Fetched from cache")
            }
            11 -> Logging.c("Cache read error: ${(t as Throwable).message}")
            else -> Logging.c("Impressions store read fail: ${(t as Throwable).message}")
        }
    }

    override fun apply(value: Any): Any {
        // Each branch casts value to the type its kind expects: kinds 7, 12, 15, 23, 24, 25 and 26
        // are listed, and every other kind is treated as a SessionEvent.
        when (kind) {
            7 -> {
                val error = value as Throwable
                return CompletableEmpty.a
            }
            12 -> {
                val message = value as CampaignProto.ThickContent
                val messageType = message.s().w().ordinal
                // Ordinals 0 to 3 of the content's w() enum pass the message to Maybe.d. Any later
                // ordinal, for example 4, is logged and answered with MaybeEmpty.a.
                when (messageType) {
                    0, 1, 2, 3 -> {
                        return Maybe.d(message)
                    }
                    else -> {
                        Logging.a("Filtering non-displayable message")
                        return MaybeEmpty.a
                    }
                }
            }
            15 -> {
                val bytes = value as ByteArray
                return bytes
            }
            23 -> {
                val event = value as MessagingClientEventExtension
                val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
                val output = ByteArrayOutputStream()
                try {
                    encoder.a(event, output)
                } catch (e: IOException) {
                    // Encoding errors are ignored; whatever was written is returned.
                }
                return output.toByteArray()
            }
            24 -> {
                val extractor = value as Extractor
                // Returns only the unqualified class name, so a class app.x.FooExtractor yields
                // FooExtractor.
                return extractor.javaClass.simpleName
            }
            25 -> {
                val period = value as MediaPeriod
                val trackGroups = period.q()
                // A new kind-26 instance is passed along with the period's track groups, and its
                // apply returns a TrackGroup's c field.
                val list = Lists.b(trackGroups.b, CompositeCallback(26))
                return ImmutableList.y(list)
            }
            26 -> {
                val trackGroup = value as TrackGroup
                return trackGroup.c
            }
            else -> {
                val event = value as SessionEvent
                val data = SessionEvents.b.b(event)
                // The log line always names SESSION_START, whatever the event holds.
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                // The String produced by SessionEvents.b.b is encoded as UTF-8 bytes.
                return data.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Ignores kind, so every instance used as a Predicate passes false values and rejects true
     * ones.
     */
    override fun test(t: Any): Boolean {
        val flag = t as Boolean
        return !flag
    }

    override fun onSchedule(e: Exception) {
    }

    /**
     * Ignores kind and always logs the same cache message.
     */
    override fun run() {
        Logging.a("Wrote to cache")
    }

    override fun create(container: ComponentContainer): Any {
        // Kind 19 builds its component through FirebaseInstallationsRegistrar, and every other
        // kind builds it through FirebaseSessionsRegistrar.
        when (kind) {
            19 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }
            else -> {
                return FirebaseSessionsRegistrar.f(container)
            }
        }
    }

    override fun then(task: Task<Any?>): Any {
        // The task is never read, and the result depends only on kind: 403 for kind 21 and -1
        // otherwise.
        when (kind) {
            21 -> {
                return 403
            }
            else -> {
                return -1
            }
        }
    }

    // On API 34, checks whether copying a bitmap to a hardware config fails.
    override fun get(): Any {
        // Stays false on every API level other than 34, so there the result is false without
        // creating any bitmap.
        var needsWorkaround = false
        if (Build.VERSION.SDK_INT == 34) {
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            // The source is a 1x1 ALPHA_8 bitmap, and a null copy is the failure signal that sets
            // needsWorkaround.
            val copy = bitmap.copy(Bitmap.Config.HARDWARE, false)
            // The source is recycled right after copying, because only the copy is checked from
            // here on.
            bitmap.recycle()
            if (copy == null) {
                needsWorkaround = true
            }
            // Logs only when the GainmapWorkaroundCalc tag is enabled at VERBOSE.
            if (Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=$needsWorkaround")
            }
            // A successful copy is recycled too, after the check and logging, so neither bitmap is
            // kept past the call.
            copy?.recycle()
        }
        // Returned as a boxed Boolean through GlideSupplier's Any return type.
        return needsWorkaround
    }

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        // Forwards all three arguments unchanged to MediaCodecUtil.d and returns its list, and a
        // DecoderQueryException from that call propagates to the caller.
        return MediaCodecUtil.d(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }
}
