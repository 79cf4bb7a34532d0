/*
 * Fragment that asks ZentaTorViewModel to load the videos of one person, whose id it keeps in its
 * arguments.
 */
package ir.norvizo.app.ui.eulogist.video

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentZentaTorBinding

class ZentaTorFragment() : BaseFragment<FragmentZentaTorBinding, ZentaTorViewModel>() {
    /** The id rides in the arguments, so a fragment that the framework restores keeps it. */
    constructor(personId: String) : this() {
        arguments = bundleOf("personId" to personId)
    }
    /**
     * Returns an empty string when there are no arguments, and that value is passed on to the
     * load.
     */
    val personId: String get() = arguments?.getString("personId") ?: ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_person_video
    }

    override val viewModel by viewModels<ZentaTorViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the load on every attach, before the view exists; results arrive through the view
        // model's LiveData.
        viewModel.getZentaTor(personId)
    }

    companion object {}
}
