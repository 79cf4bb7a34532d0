/*
 * Adds no state or behavior of its own to BaseViewModel.
 */
package ir.norvizo.app.ui.aboutUs

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class AboutUsViewModel(application: Application) : BaseViewModel(application)
