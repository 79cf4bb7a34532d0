/*
 * Adds no members; it only passes the Application to BaseViewModel.
 */
package ir.norvizo.app.ui.profile.followedEulogists

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class FollowedEulogistViewModel(app: Application) :
    BaseViewModel(application = app)
