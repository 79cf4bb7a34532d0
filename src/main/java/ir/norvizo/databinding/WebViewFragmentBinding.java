/*
 * Abstract binding for the web view screen that holds its WebViewViewModel and exposes an image
 * view and the WebView passed in by a subclass.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.webView.WebViewViewModel;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  public WebViewViewModel viewModel;

  public final AppCompatImageView imageView;

  public final WebView webView;

  public WebViewFragmentBinding(final View _root, final AppCompatImageView imageView,
      final WebView webView) {
    // Zero local fields are reserved, so nothing is observed.
    super(null, _root, 0);
    this.imageView = imageView;
    this.webView = webView;
  }
}
