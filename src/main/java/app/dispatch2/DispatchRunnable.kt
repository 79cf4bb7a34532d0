/*
 * Runs one of five deferred actions picked by kind, casting target and payload to the types that
 * kind expects: releasing a video decoder, two navigations from the main activity, delivering a
 * surface texture to a spherical view, and notifying a work processor's outer listeners. A target
 * or payload of the wrong type throws ClassCastException when the runnable runs, not when it is
 * built.
 */
package app.dispatch2

import android.content.Intent
import android.graphics.SurfaceTexture
import androidx.core.os.bundleOf
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import kotlin.jvm.internal.Ref

class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val name = payload as String
                // The listener is private to the dispatcher; its public method delivers the same call.
                dispatcher.decoderReleased(name)
            }
            1 -> {
                val activity = target as MainActivity
                // The course id is read from the ref only when the runnable runs, so a value
                // written into it after posting is the one sent; it may be null.
                val ref = payload as Ref.ObjectRef<Int?>
                activity.navControllerLiveData?.value?.navigate(
                    R.id.courseInfoFragment,
                    bundleOf("courseId" to ref.element),
                    null
                )
            }
            2 -> {
                val activity = target as MainActivity
                val intent = payload as Intent
                // Navigation happens only when the activity holds a nav controller; otherwise the
                // intent is dropped.
                activity.navControllerLiveData?.value?.let { controller ->
                    val link = intent.dataString ?: intent.data.toString()
                    controller.navigate(
                        R.id.webViewFragment,
                        bundleOf("url" to link),
                        null
                    )
                }
            }
            3 -> {
                val view = target as SphericalGLSurfaceView
                val texture = payload as SurfaceTexture
                // The view's surface fields are private: its own handler swaps them and tells the listeners.
                SphericalGLSurfaceView::class.java.getDeclaredMethod("onSurfaceTextureAvailable", SurfaceTexture::class.java)
                    .apply { isAccessible = true }.invoke(view, texture)
            }
            else -> {
                val processor = target as Processor
                val id = payload as WorkGenerationalId
                // The lock and listeners are private to the Processor; read them as it does.
                fun field(name: String) = Processor::class.java.getDeclaredField(name).apply { isAccessible = true }.get(processor)
                // Each listener is called while the processor's own lock is held, matching how
                // that list is guarded, and each receives false as the second argument.
                synchronized(field("mLock")!!) {
                    for (listener in field("mOuterListeners") as List<ExecutionListener>) {
                        listener.onExecuted(id, false)
                    }
                }
            }
        }
    }
}
