/*
 * Adds nothing to BaseViewModel and only passes the application through.
 */
package ir.norvizo.app.ui.feature.updateApp

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class UpdateDialogViewModel(application: Application): BaseViewModel(application)
