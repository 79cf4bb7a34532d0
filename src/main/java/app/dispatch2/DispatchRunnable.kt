package app.dispatch2

import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.os.bundleOf
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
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
                dispatcher.listener!!.onVideoDecoderReleased(name)
            }
            1 -> {
                val activity = target as MainActivity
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
                val oldTexture = view.surfaceTexture
                val oldSurface = view.surface
                val newSurface = Surface(texture)
                view.surfaceTexture = texture
                view.surface = newSurface
                view.videoSurfaceListeners.forEach { it.onVideoSurfaceCreated(newSurface) }
                oldTexture?.release()
                oldSurface?.release()
            }
            else -> {
                val processor = target as Processor
                val id = payload as WorkGenerationalId
                synchronized(processor.mLock) {
                    for (listener in processor.mOuterListeners) {
                        listener.onExecuted(id, false)
                    }
                }
            }
        }
    }
}
