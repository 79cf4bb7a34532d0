/*
 * A view model for the stream screen that adds nothing to BaseViewModel.
 */
package ir.norvizo.app.ui.musicPlayer.streamPlayer

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class StreamViewModel(app: Application) : BaseViewModel(app)
