/*
 * Pulls the slug out of a Bundle, checks it and keeps it in a string-keyed map that getSlug reads.
 * The private constructor leaves fromBundle as the only creator. Two instances are equal when both
 * hold the slug key with equal values, and hashCode folds that same value.
 */
package ir.norvizo.app.ui.sessionList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: slug.
 */
public class SessionListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private SessionListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SessionListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SessionListFragmentArgs __result = new SessionListFragmentArgs();
    bundle.setClassLoader(SessionListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("slug")) {
      String slug;
      slug = bundle.getString("slug");
      // A key that is present but null fails just as an absent one does, so a freshly read
      // instance always carries a non-null slug.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("slug", slug);
    } else {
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
    SessionListFragmentArgs that = (SessionListFragmentArgs) object;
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
    // The result is 31 plus the slug's hash, and a null slug gives 31.
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SessionListFragmentArgs{"
        + "slug=" + getSlug()
        + "}";
  }
}
