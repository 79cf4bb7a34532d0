/*
 * An empty view model that gives the bank fragment the BaseViewModel it requires.
 */
package ir.norvizo.app.ui.navaBank.navaBank

import android.app.Application

import ir.norvizo.app.base.BaseViewModel

class NavaBankViewModel (application: Application) : BaseViewModel(application) {

}
