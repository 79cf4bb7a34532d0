/*
 * Reads the search screen's navigation arguments from a Bundle through fromBundle, the only way to
 * build an instance because the constructor is private. Each of "type" and "slug" is copied into
 * the arguments map, and a fixed default is used when the key is absent. The getters, equals,
 * hashCode and toString all read that map, so two instances compare equal when both values match.
 */
package ir.norvizo.app.ui.search.evroDex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubSearchFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private SubSearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubSearchFragmentArgs __result = new SubSearchFragmentArgs();
    // Sets the bundle's class loader to the app's own before any value is read, so unmarshalling
    // resolves classes from the app.
    bundle.setClassLoader(SubSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      String type;
      // A key that is present but mapped to null stores null, so getType can return null even
      // though a default exists.
      type = bundle.getString("type");
      __result.arguments.put("type", type);
    } else {
      // "nava" is used only when the caller passed no "type" key at all.
      __result.arguments.put("type", "nava");
    }
    if (bundle.containsKey("slug")) {
      String slug;
      slug = bundle.getString("slug");
      __result.arguments.put("slug", slug);
    } else {
      // An absent slug becomes the empty string rather than null.
      __result.arguments.put("slug", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSlug() {
    return (String) arguments.get("slug");
  }

  @SuppressWarnings("unchecked")
  public String getType() {
    return (String) arguments.get("type");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SubSearchFragmentArgs that = (SubSearchFragmentArgs) object;
    // Presence is compared before the values, so a missing key and a key holding null count as
    // different.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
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
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    // A null slug contributes 0, so type "nava" with a null slug hashes as 31 * (31 +
    // "nava".hashCode()).
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubSearchFragmentArgs{"
        + "type=" + getType()
        + ", slug=" + getSlug()
        + "}";
  }
}
