/*
 * Reads three optional Strings, "filterType", "title" and "id", from a navigation Bundle into the
 * arguments map, with one getter for each. Unlike the required-argument classes, fromBundle never
 * throws: a missing key is stored as null, and a present key is stored as is, even when its value
 * is null. After parsing, the map therefore always holds all three keys. equals checks them along
 * with their values, in the same order as hashCode and toString.
 */
package ir.norvizo.app.ui.poem_style.poem.elroVel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: filterType, title, id.
 */
public class ElroVelFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ElroVelFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ElroVelFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ElroVelFragmentArgs __result = new ElroVelFragmentArgs();
    bundle.setClassLoader(ElroVelFragmentArgs.class.getClassLoader());
    // Each key is handled the same way, storing its value or, when absent, null, so callers must
    // allow a null from every getter.
    if (bundle.containsKey("filterType")) {
      String filterType;
      filterType = bundle.getString("filterType");
      __result.arguments.put("filterType", filterType);
    } else {
      __result.arguments.put("filterType", null);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      __result.arguments.put("id", id);
    } else {
      __result.arguments.put("id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getFilterType() {
    return (String) arguments.get("filterType");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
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
    // Key presence is compared before each value; fromBundle stores every key, so presence differs
    // only after the map is edited directly.
    ElroVelFragmentArgs that = (ElroVelFragmentArgs) object;
    if (arguments.containsKey("filterType") != that.arguments.containsKey("filterType")) {
      return false;
    }
    if (getFilterType() != null ? !getFilterType().equals(that.getFilterType()) : that.getFilterType() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result = 31 * result + hash; with all three null this gives 31, then
    // 961, then 29791.
    int result = 1;
    result = 31 * result + (getFilterType() != null ? getFilterType().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ElroVelFragmentArgs{"
        + "filterType=" + getFilterType()
        + ", title=" + getTitle()
        + ", id=" + getId()
        + "}";
  }
}
