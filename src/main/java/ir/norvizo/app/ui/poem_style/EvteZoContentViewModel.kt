/*
 * Adds nothing to BaseViewModel; the tab host fragment only needs its type.
 */
package ir.norvizo.app.ui.poem_style

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class EvteZoContentViewModel(application: Application) : BaseViewModel(application) {

}
