/*
 * Abstract base for player control fragments that also take MusicProgressViewUpdateHelper
 * callbacks; it adds no behaviour beyond the base fragment and a zero default index.
 */
package ir.norvizo.app.ui.musicPlayer.absPlayer.absPlayerControls

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.helper.MusicProgressViewUpdateHelper

abstract class AbsPlayerControlsFragment<T : ViewDataBinding, V : BaseViewModel> :
    BaseFragment<T, V>(), MusicProgressViewUpdateHelper.Callback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        val defaultIndex: Int = 0
    }
}
