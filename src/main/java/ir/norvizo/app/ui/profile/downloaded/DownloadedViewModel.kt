package ir.norvizo.app.ui.profile.downloaded

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

/** The downloads tab host's view model; each page loads its own list. */
class DownloadedViewModel(application: Application) : BaseViewModel(application)
