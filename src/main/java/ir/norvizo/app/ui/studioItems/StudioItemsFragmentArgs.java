/*
 * Reads an optional slug from a Bundle into a string-keyed map and returns it through getSlug.
 * fromBundle is the only creator and puts the key whether or not the bundle had it. equals and
 * hashCode treat a missing slug and a null slug alike, since both leave a null value under the
 * key.
 */
package ir.norvizo.app.ui.studioItems;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: slug.
 */
public class StudioItemsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private StudioItemsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StudioItemsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StudioItemsFragmentArgs __result = new StudioItemsFragmentArgs();
    bundle.setClassLoader(StudioItemsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("slug")) {
      String slug;
      slug = bundle.getString("slug");
      __result.arguments.put("slug", slug);
    } else {
      // getSlug returns null when no slug was passed.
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
    StudioItemsFragmentArgs that = (StudioItemsFragmentArgs) object;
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
    // A null slug hashes to 31.
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StudioItemsFragmentArgs{"
        + "slug=" + getSlug()
        + "}";
  }
}
