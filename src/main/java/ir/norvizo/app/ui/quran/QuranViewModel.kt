/*
 * Declares a view model with no state beyond what BaseViewModel provides.
 */
package ir.norvizo.app.ui.quran

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class QuranViewModel(
    app: Application
) : BaseViewModel(app)
