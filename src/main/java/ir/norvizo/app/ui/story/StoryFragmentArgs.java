/*
 * Copies the slug from a Bundle into a string-keyed map for getSlug, through fromBundle, which is
 * the only creator. The key must be present, but its value is not checked for null. equals,
 * hashCode and toString all read it through getSlug.
 */
package ir.norvizo.app.ui.story;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: slug.
 */
public class StoryFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private StoryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StoryFragmentArgs __result = new StoryFragmentArgs();
    bundle.setClassLoader(StoryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("slug")) {
      String slug;
      slug = bundle.getString("slug");
      __result.arguments.put("slug", slug);
    } else {
      // A missing key throws, so no instance exists without slug in its map.
      throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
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
    StoryFragmentArgs that = (StoryFragmentArgs) object;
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
    // The result is 31 plus the slug's hash, or 31 for null.
    int result = 1;
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StoryFragmentArgs{"
        + "slug=" + getSlug()
        + "}";
  }
}
