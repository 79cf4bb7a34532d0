/*
 * Reads the screen's url argument out of a Bundle into the public arguments map. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null. getUrl reads the value back, and
 * equals, hashCode and toString all go through it, so two instances holding equal url strings
 * compare equal.
 */
package ir.norvizo.app.ui.webView;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: url.
 */
public class WebViewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // Sets the class loader before any key is read, so the bundle can unparcel its values.
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      // A key that is present but holds null is rejected just like a missing key.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    // arguments is public and mutable, so key presence is compared before the values are.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null url hashes to 31*1+0 = 31.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "url=" + getUrl()
        + "}";
  }
}
