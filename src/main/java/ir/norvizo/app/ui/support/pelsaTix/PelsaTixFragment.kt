/*
 * Shows the message thread of one support ticket. On attach, it copies the ticketId navigation
 * argument into the shared PelsaTixViewModel. It then starts loading the ticket's child messages
 * through executeUseCaseWithDialog, passing PelsaTixHandler instances for success, failure and
 * error. Once the view exists, pressing back navigates up the nav graph.
 */
package ir.norvizo.app.ui.support.pelsaTix

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import pelsatix.PelsaTixHandler

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentPelsaTixBinding

class PelsaTixFragment : BaseFragment<FragmentPelsaTixBinding, PelsaTixViewModel>() {

    private val navArgs: PelsaTixFragmentArgs by navArgs()
     override val viewModel: PelsaTixViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_support_detail

    override fun onAttach(context: Context) {
        super.onAttach(context)

        with(viewModel){
            // The id is stored on the view model before the load starts, so submitTicket later
            // sends it as the parentId of each reply.
            val ticketID = navArgs.ticketId
            this.ticketId = ticketID
            executeUseCaseWithDialog(
                fn = {  ticketChildUseCase.getTicketChildList(ticketID)},
                onNoInternet = {},
                onSuccess = PelsaTixHandler(this, 4),
                onFailure = PelsaTixHandler(this, 5),
                onError = PelsaTixHandler(this, 3)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and each recreated view registers its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
           findNavController().navigateUp()
        }
    }

}
