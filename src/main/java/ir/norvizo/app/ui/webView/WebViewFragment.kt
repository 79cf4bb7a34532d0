/*
 * Shows a web page inside a WebView with JavaScript on, once the view is created; the page's URL
 * comes in the navigation arguments.
 */
package ir.norvizo.app.ui.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.WebViewFragmentBinding

class WebViewFragment : BaseFragment<WebViewFragmentBinding, WebViewViewModel>() {

    private val args: WebViewFragmentArgs by navArgs()

    private val webViewModel: WebViewViewModel by viewModels()

    override val viewModel get() = webViewModel

    override fun getLayoutId(): Int {
        return R.layout.web_view_fragment
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to a browser app.
        binding.webView.webViewClient = WebViewClient()
        // The settings above are applied before this first load.
        binding.webView.loadUrl(args.url)
    }

}
