/*
 * Pulls one required String, "id", out of a navigation Bundle into the arguments map, where getId
 * reads it. fromBundle is the sole factory, the constructor being private. It throws
 * IllegalArgumentException when "id" is absent or null, so any instance it returns has a non-null
 * id. equals compares ids null-safely, and hashCode and toString are built from the id too.
 */
package ir.norvizo.app.ui.poem_style.poem.milaZo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: id.
 */
public class MilaZoFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private MilaZoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MilaZoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MilaZoFragmentArgs __result = new MilaZoFragmentArgs();
    bundle.setClassLoader(MilaZoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // Bundle.getString returns null both for a stored null and for a non-String value under the
      // key, so either case ends here.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getId() {
    return (String) arguments.get("id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MilaZoFragmentArgs that = (MilaZoFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    // With the key present on both sides, this compares the ids, treating two nulls as equal.
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MilaZoFragmentArgs{"
        + "id=" + getId()
        + "}";
  }
}
