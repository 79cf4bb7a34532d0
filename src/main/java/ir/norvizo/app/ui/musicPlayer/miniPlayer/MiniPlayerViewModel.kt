/*
 * Empty view model that only gives MiniPlayerFragment its BaseViewModel type.
 */
package ir.norvizo.app.ui.musicPlayer.miniPlayer

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class MiniPlayerViewModel(application: Application) : BaseViewModel(application)
