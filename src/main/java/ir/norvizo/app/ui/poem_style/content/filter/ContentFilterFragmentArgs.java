/*
 * Reads the optional slug string from a navigation Bundle into the arguments map, storing null
 * when the key is absent, and returns it through getSlug. The private constructor leaves
 * fromBundle as the only builder. equals, hashCode and toString use the one value.
 */
package ir.norvizo.app.ui.poem_style.content.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: slug.
 */
public class ContentFilterFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ContentFilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ContentFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContentFilterFragmentArgs __result = new ContentFilterFragmentArgs();
    // Set before containsKey, which unparcels the bundle with this loader.
    bundle.setClassLoader(ContentFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("slug")) {
      String slug;
      slug = bundle.getString("slug");
      __result.arguments.put("slug", slug);
    } else {
      // Storing null keeps the key present, so equals sees the same key set for instances from any
      // bundle.
      __result.arguments.put("slug", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSlug() {
    return (String) arguments.get("slug");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ContentFilterFragmentArgs that = (ContentFilterFragmentArgs) object;
    if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
      return false;
    }
    if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null slug adds 0, giving 31.
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContentFilterFragmentArgs{"
        + "slug=" + getSlug()
        + "}";
  }
}
