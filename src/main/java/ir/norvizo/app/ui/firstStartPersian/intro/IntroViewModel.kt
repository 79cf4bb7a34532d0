/*
 * Empty view model that the intro fragment returns from provideViewModel.
 */
package ir.norvizo.app.ui.firstStartPersian.intro

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class IntroViewModel(application: Application) : BaseViewModel(application) {
}
