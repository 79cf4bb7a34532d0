/*
 * Adds nothing to BaseViewModel; PlayerAlbumCoverFragment obtains it through viewModels().
 */
package ir.norvizo.app.ui.musicPlayer.playerAlbumCover

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class PlayerAlbumCoverViewModel(application: Application) : BaseViewModel(application) {

}
