package ir.norvizo.app.ui.feature.connectionDialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import ir.norvizo.R

/**
 * Tapping anywhere on layoutMain runs clickCallback, but the dialog does not dismiss itself, so the
 * caller decides what happens next. Only a copy that the framework restores dismisses itself.
 */
class LoadingDialog(val clickCallback: () -> Unit = {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the framework restores has lost its callback, and no screen holds it to dismiss it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets only the layout's own shape show behind the loading
        // view.
        this.dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dial_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<FrameLayout>(R.id.layoutMain)!!.setOnClickListener {
            clickCallback.invoke()
        }
    }
}
