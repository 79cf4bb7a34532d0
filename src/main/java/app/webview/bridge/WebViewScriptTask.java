/*
 * A Runnable that asks WebScriptHelper to execute a script in the given WebView, passing the
 * payload and token unchanged. Both mode branches make the identical call, so the mode does not
 * change what runs.
 */
package app.webview.bridge;

import android.webkit.WebView;

public final class WebViewScriptTask implements Runnable {
  public final int mode;
  public final String payload;
  public final String token;
  public final WebView webView;

  public WebViewScriptTask(WebView webView, int mode, String payload, String token) {
    this.mode = mode;
    this.payload = payload;
    this.token = token;
    this.webView = webView;
  }

  @Override public void run() {
    switch (mode) {
      case 0: {
        ir.dorravo.analytics.script.WebScriptHelper.INSTANCE.executeJavascript(payload, token, webView);
        break;
      }
      default:{
        ir.dorravo.analytics.script.WebScriptHelper.INSTANCE.executeJavascript(payload, token, webView);
        break;
      }
    }
  }
}
