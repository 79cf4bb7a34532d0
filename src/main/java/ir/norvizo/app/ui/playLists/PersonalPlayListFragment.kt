/*
 * Hosts the personal play-list screen, giving the base fragment its layout and view model and
 * handing the view model a back reference so row actions can reach this fragment.
 */
package ir.norvizo.app.ui.playLists

import android.content.Context
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.PersonalPlayListFragmentBinding

class PersonalPlayListFragment : BaseFragment<PersonalPlayListFragmentBinding,PersonalPlayListViewModel>(){
    val playListViewModel : PersonalPlayListViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the lazy view model here creates it on first attach, which starts its initial
        // load; itemAction stays null until this runs.
        playListViewModel.itemAction = object : PlayListItemAction {

            override fun fragment() : PersonalPlayListFragment = this@PersonalPlayListFragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.personal_play_list_fragment
    }
    override val viewModel get() = playListViewModel
}
