/*
 * Screen for a content list that inflates content_list_fragment through BaseFragment and gets a
 * SubjectListViewModel scoped to this fragment, whose creation starts the subject request.
 */
package ir.norvizo.app.ui.poem_style.content.content

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.ContentListFragmentBinding

class SubjectListFragment : BaseFragment<ContentListFragmentBinding, SubjectListViewModel>() {
    private val args by navArgs<SubjectListFragmentArgs>()

    override fun getLayoutId(): Int = R.layout.content_list_fragment

    override val viewModel: SubjectListViewModel by viewModels()
}
