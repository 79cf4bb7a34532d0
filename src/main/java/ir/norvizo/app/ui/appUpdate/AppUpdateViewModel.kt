/*
 * View model for the app update screen, adding no members to BaseViewModel.
 */
package ir.norvizo.app.ui.appUpdate

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class AppUpdateViewModel(application: Application) : BaseViewModel(application)
