/*
 * Shows one type of followed person. When it attaches with a personId, it stores that value as
 * viewModel.filter and starts getFollowedPerson through executeUseCase, passing three
 * FollowedItemCallback objects.
 */
package ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment

import app.koin.setup.FollowedItemCallback
import android.content.Context
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FragmentFollowedItemBinding

class FollowedItemFragment(val personId: String? = null) :
    BaseFragment<FragmentFollowedItemBinding, FollowedItemViewModel>() {


    override val viewModel by viewModels<FollowedItemViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_followed_item


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With a null personId, no filter is set and nothing is loaded.
        personId?.let {
            viewModel.filter = it
            viewModel.executeUseCase({ viewModel.getFollowedPerson(it) }, FollowedItemCallback(viewModel, 2),
                FollowedItemCallback(viewModel, 3), onError = FollowedItemCallback(viewModel, 4))
        }
    }
}
