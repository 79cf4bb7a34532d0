/*
 * Adds nothing to BaseViewModel. The profile screen uses its preferences.
 */
package ir.norvizo.app.ui.profile.profile

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class ProfileViewModel constructor(application: Application) :
    BaseViewModel(application = application)
