/*
 * Reads four optional strings, id, title, soundType and type, from a navigation Bundle into the
 * arguments map and returns them through typed getters. The private constructor leaves fromBundle
 * as the only builder. It puts each of the four keys into the map, as null when the bundle lacks
 * it, so absence and an explicit null read the same. equals, hashCode and toString all work on
 * those four values in that order.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: id, title, soundType, type.
 */
public class FilteredNavaBankFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private FilteredNavaBankFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FilteredNavaBankFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FilteredNavaBankFragmentArgs __result = new FilteredNavaBankFragmentArgs();
    // Must come before the first key lookup, since that lookup unparcels the bundle with the class
    // loader set here.
    bundle.setClassLoader(FilteredNavaBankFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      __result.arguments.put("id", id);
    } else {
      // id is not required here, so a missing key yields null rather than an exception, and
      // callers of getId must allow for null.
      __result.arguments.put("id", null);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("soundType")) {
      String soundType;
      soundType = bundle.getString("soundType");
      __result.arguments.put("soundType", soundType);
    } else {
      __result.arguments.put("soundType", null);
    }
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      __result.arguments.put("type", type);
    } else {
      __result.arguments.put("type", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getSoundType() {
    return (String) arguments.get("soundType");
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
    FilteredNavaBankFragmentArgs that = (FilteredNavaBankFragmentArgs) object;
    // For each key, presence on both sides is checked first, then the values are compared, with
    // null equal only to null.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("soundType") != that.arguments.containsKey("soundType")) {
      return false;
    }
    if (getSoundType() != null ? !getSoundType().equals(that.getSoundType()) : that.getSoundType() != null) {
      return false;
    }
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each value is folded in with multiplier 31 and null adds 0, so the order of the four fields
    // shapes the hash; with all four null the steps give 31, 961, 29791 and finally 923521.
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSoundType() != null ? getSoundType().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the getter values, so a missing argument and a null one both show as null.
    return "FilteredNavaBankFragmentArgs{"
        + "id=" + getId()
        + ", title=" + getTitle()
        + ", soundType=" + getSoundType()
        + ", type=" + getType()
        + "}";
  }
}
