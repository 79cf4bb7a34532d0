/*
 * Screen ViewModel that adds nothing beyond BaseViewModel's behaviour.
 */
package ir.norvizo.app.ui.contactUs

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class ContactUsViewModel(application: Application) : BaseViewModel(application)
