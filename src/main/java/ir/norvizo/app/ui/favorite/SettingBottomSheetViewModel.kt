/*
 * View model for the settings sheet, adding no members to BaseViewModel.
 */
package ir.norvizo.app.ui.favorite

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class SettingBottomSheetViewModel(application: Application) : BaseViewModel(application)
