/*
 * Android view model for the big-picture dialog; it declares no members.
 */
package ir.norvizo.app.ui.feature.bigPicture

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class BigPictureViewModel(application: Application) : BaseViewModel(application) {
}
