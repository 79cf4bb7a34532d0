/*
 * Shows a full-screen white dialog with a retry button, and only leaves it when the device is back
 * online. The title is removed in onCreateView before the layout is inflated. The background and
 * the full size are set in onStart, after the framework has shown the dialog's window. A tap on
 * retry asks the injected Connectivity for the current state, and only on a connection runs
 * retryCallback and then dismisses.
 */
package ir.norvizo.app.ui.feature.connectionDialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import ir.norvizo.R
import ir.norvizo.data.common.utils.Connectivity
import org.koin.android.ext.android.inject

class NoInternetDialog(val retryCallback: () -> Unit = {}) : DialogFragment() {

    // Koin resolves this lazily, so the lookup first happens on the first retry tap.
    val connectivity: Connectivity by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dial_no_internet, container, false)
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnRetry)!!.setOnClickListener {
            // While offline a tap does nothing and the dialog stays; the callback runs before the
            // dismiss.
            if(connectivity.isConnected()){
                retryCallback.invoke()
                dismiss()
            }
        }
    }
}
