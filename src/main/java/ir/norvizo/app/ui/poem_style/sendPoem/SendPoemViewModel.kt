/*
 * Empty view model for the send-poem screen, built on BaseViewModel with the application.
 */
package ir.norvizo.app.ui.poem_style.sendPoem

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class SendPoemViewModel(application: Application) : BaseViewModel(application) {

}
