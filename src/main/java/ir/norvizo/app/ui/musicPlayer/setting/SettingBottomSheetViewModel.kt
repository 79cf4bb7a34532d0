/*
 * A view model for the settings sheet that adds nothing to BaseViewModel.
 */
package ir.norvizo.app.ui.musicPlayer.setting

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class SettingBottomSheetViewModel(application: Application) : BaseViewModel(application)
