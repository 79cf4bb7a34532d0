/*
 * Shows a sheet that adds content to one of the user's playlists. onAttach copies the id from the
 * arguments into the view model before any view exists. After the view is created, each state
 * posted to playListLiveData reaches changeView.
 */
package ir.norvizo.app.ui.favorite.playlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.databinding.PersonalPlayListFragmentBinding

class FavoritePersonalPlayListFragment(
    val successCallBack: () -> Unit = {}
) : BaseFragment<PersonalPlayListFragmentBinding, FavoritePersonalPlayListViewModel>() {
    /** The id rides in the arguments, so a fragment that the framework restores keeps it; the callback does not. */
    constructor(playListId: String, successCallBack: () -> Unit) : this(successCallBack) {
        arguments = bundleOf("playListId" to playListId)
    }
    override val viewModel: FavoritePersonalPlayListViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws for an instance built with the primary constructor alone, which
        // sets no arguments, and the !! throws if the key is absent.
        viewModel.playListId = requireArguments().getString("playListId")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.favorite_personal_play_list_fragment
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer goes away with the view, and a recreated
        // view receives the latest stored state again.
        viewModel.playListLiveData.observe(
            viewLifecycleOwner,
            this::changeView
        )
    }

    /** A successful add closes the sheet through successCallBack; an error is shown. */
    private fun changeView(state: Any?) {
        // Any other state, null included, is ignored.
        when (state) {
            is Success<*> -> successCallBack()
            is Error<*> -> showMessage(requireContext(), state.error.message.toString())
        }
    }

}
