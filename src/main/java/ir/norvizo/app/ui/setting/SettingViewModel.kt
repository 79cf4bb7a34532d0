/*
 * Holds one untyped LiveData for the settings screen and passes the Application on to
 * BaseViewModel.
 */
package ir.norvizo.app.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel

class SettingViewModel(application: Application) : BaseViewModel(application) {
    val settingLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
}
