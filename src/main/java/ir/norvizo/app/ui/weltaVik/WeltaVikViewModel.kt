package ir.norvizo.app.ui.weltaVik

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

/**
 * Declares no members, so it behaves as BaseViewModel built with the application.
 */
class WeltaVikViewModel(application: Application) : BaseViewModel(application) {


}
