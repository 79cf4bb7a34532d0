/*
 * A view model that adds nothing to BaseViewModel; WebViewFragment uses it.
 */
package ir.norvizo.app.ui.webView

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class WebViewViewModel(application: Application) : BaseViewModel(application)
