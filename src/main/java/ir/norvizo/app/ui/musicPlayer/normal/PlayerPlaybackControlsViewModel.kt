/*
 * Declares no members of its own, only passing the application to BaseViewModel.
 */
package ir.norvizo.app.ui.musicPlayer.normal

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class PlayerPlaybackControlsViewModel (application: Application) : BaseViewModel(application) {

}
