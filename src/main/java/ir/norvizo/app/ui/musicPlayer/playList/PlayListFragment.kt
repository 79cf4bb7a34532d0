/*
 * Shows the play list screen from play_list_fragment. Its PlayListViewModel is created lazily,
 * scoped to this fragment, and handed to the base class through the viewModel property.
 */
package ir.norvizo.app.ui.musicPlayer.playList

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.PlayListFragmentBinding

class PlayListFragment : BaseFragment<PlayListFragmentBinding, PlayListViewModel>() {

    private val playListViewModel: PlayListViewModel by viewModels()

    override val viewModel: PlayListViewModel
        get() = playListViewModel

    override fun getLayoutId(): Int {
        return R.layout.play_list_fragment
    }

    companion object {

    }

}
