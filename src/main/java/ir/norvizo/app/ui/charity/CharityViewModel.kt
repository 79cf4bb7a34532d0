/*
 * Empty view model that only passes the Application to BaseViewModel.
 */
package ir.norvizo.app.ui.charity

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class CharityViewModel(application: Application): BaseViewModel(application) {
}
