/*
 * Full-screen dialog that puts its navigation argument into the suggestion request and closes once
 * a result arrives. onAttach copies navaId into the view model's request.soundId before any send
 * can run. onStart makes the window transparent and full size. onViewCreated dismisses on any
 * reportResult value.
 */
package ir.norvizo.app.ui.musicPlayer.addContent

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FragmentSendNavaContentBinding

class AddContentFragment :
    BaseDialog<FragmentSendNavaContentBinding, AddContentViewModel>() {

    /**
     * Scoped to this dialog, so createViewModel and the lifecycle callbacks share one instance.
     */
    private val viewModelLazy by viewModels<AddContentViewModel>()
    private val navArgs by navArgs<AddContentFragmentArgs>()
    override fun createViewModel(): BaseViewModel {
        return viewModelLazy
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_send_nava_content
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelLazy.request.soundId = navArgs.navaId
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after super.onStart, so styling happens here.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Success and Error both dismiss, so a failed send closes the dialog too.
        viewModelLazy.reportResult.observe(viewLifecycleOwner) {
            dismiss()
        }

    }

    companion object {
        val defaultIndex: Int = 0
    }
}
