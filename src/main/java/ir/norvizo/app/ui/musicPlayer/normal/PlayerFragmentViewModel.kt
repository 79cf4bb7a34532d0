/*
 * Adds nothing to BaseViewModel; PlayerFragment obtains it through viewModels.
 */
package ir.norvizo.app.ui.musicPlayer.normal

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class PlayerFragmentViewModel (application: Application) : BaseViewModel(application) {

}
