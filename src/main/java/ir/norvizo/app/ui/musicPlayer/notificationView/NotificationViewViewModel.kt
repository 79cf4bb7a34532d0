/*
 * Declares no members; NotificationViewFragment obtains it through viewModels.
 */
package ir.norvizo.app.ui.musicPlayer.notificationView

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class NotificationViewViewModel(app: Application) : BaseViewModel(app)
