package ir.norvizo.app.ui.eulogist.video

import android.content.Context
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentZentaTorBinding

/**
 * Without an argument personId is "", and that value is what gets requested.
 */
class ZentaTorFragment(val personId:String = "") : BaseFragment<FragmentZentaTorBinding, ZentaTorViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_person_video
    }

    override val viewModel by viewModels<ZentaTorViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so re-attaching fetches the videos again.
        viewModel.getZentaTor(personId)
    }

    companion object {}
}
