/*
 * Shows a full-screen dialog for reporting a sound. onAttach copies the navigation argument navaId
 * into the view model's report as its soundId, and onStart clears the window background and
 * stretches the dialog to fill the screen. onViewCreated then observes the view model's sendResult
 * with a StateCallback bound to the view lifecycle.
 */
package ir.norvizo.app.ui.musicPlayer.calbeRia

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.StateCallback
import ir.norvizo.R
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FragmentCalbeRiaBinding

class CalbeRiaFragment : BaseDialog<FragmentCalbeRiaBinding, CalbeRiaViewModel>() {
    private val viewModelLazy: CalbeRiaViewModel by viewModels()
    private val navArgs: CalbeRiaFragmentArgs by navArgs()
    override fun getLayoutId() = R.layout.fragment_report_nava

    override fun createViewModel(): BaseViewModel = viewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs in onAttach so the sound id is already on the shared report before sendReport
        // can submit it.
        viewModelLazy.report.soundId = navArgs.navaId
    }
    override fun onStart() {
        super.onStart()
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows behind
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy.sendResult.observe(viewLifecycleOwner, StateCallback(this,12))
    }

    companion object {
    }
}
