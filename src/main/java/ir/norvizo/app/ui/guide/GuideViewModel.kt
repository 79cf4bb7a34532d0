/*
 * An empty guide-screen view model; its behaviour comes from BaseViewModel.
 */
package ir.norvizo.app.ui.guide

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class GuideViewModel(application: Application) : BaseViewModel(application) {
}
