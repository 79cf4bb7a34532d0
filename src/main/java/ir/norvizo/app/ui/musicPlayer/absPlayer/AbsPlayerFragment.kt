/*
 * Abstract base for player fragments: once the view exists it looks up the album cover child
 * fragment, and it answers meta and queue changes with no action.
 */
package ir.norvizo.app.ui.musicPlayer.absPlayer

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.musicPlayer.playerAlbumCover.PlayerAlbumCoverFragment

abstract class AbsPlayerFragment<T : ViewDataBinding, V : BaseViewModel> : BaseFragment<T, V>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if no child fragment has this id or it is another type; the reference is
        // then dropped.
        val playerAlbumCoverFragment =
            childFragmentManager.findFragmentById(R.id.playerAlbumCoverFragment) as PlayerAlbumCoverFragment
    }


    override fun onMetaChanged() {

    }

    override fun onQueueChanged() {

    }

    companion object
}
