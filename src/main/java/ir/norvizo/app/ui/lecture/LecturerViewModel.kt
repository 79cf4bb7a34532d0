/*
 * View model for LecturerFragment; it declares no members beyond BaseViewModel.
 */
package ir.norvizo.app.ui.lecture

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class LecturerViewModel(application: Application) : BaseViewModel(application) {

}
