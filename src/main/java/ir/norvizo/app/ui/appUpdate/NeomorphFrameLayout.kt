package ir.norvizo.app.ui.appUpdate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The raised play button frame of app_update_fragment: a FrameLayout the binding only looks up by type. */
class NeomorphFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
