/*
 * A view model for the training screen that adds nothing to BaseViewModel.
 */
package ir.norvizo.app.ui.training

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class TrainingViewModel(application: Application) : BaseViewModel(application) {
}
