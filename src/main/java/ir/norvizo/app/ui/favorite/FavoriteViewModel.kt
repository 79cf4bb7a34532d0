/*
 * Adds nothing to BaseViewModel; the favorite bottom sheet uses it as its view model.
 */
package ir.norvizo.app.ui.favorite

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class FavoriteViewModel(application: Application): BaseViewModel(application) {
}
