/*
 * An empty view model for the person info sheet that adds nothing to BaseViewModel.
 */
package ir.norvizo.app.ui.musicPlayer.personInfoBottomSheet

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class PersonInfoBottomSheetViewModel(application: Application) : BaseViewModel(application) {

}
