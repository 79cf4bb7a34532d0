/*
 * Reads three optional Strings, "filterId", "title" and "filterType", from a navigation Bundle
 * into the arguments map, each returned by its own getter. fromBundle never throws: an absent key
 * is stored as null, and a present one keeps whatever getString returns, null included. After
 * parsing, the map therefore always contains all three keys. equals compares the presence and
 * value of each key in the order filterId, title, filterType, the same order hashCode and toString
 * use.
 */
package ir.norvizo.app.ui.poem_style.style.filterStyle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: filterId, title, filterType.
 */
public class FilterStyleFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private FilterStyleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FilterStyleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FilterStyleFragmentArgs __result = new FilterStyleFragmentArgs();
    // The class loader is set before the first read so the Bundle unparcels with this app's
    // loader.
    bundle.setClassLoader(FilterStyleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filterId")) {
      String filterId;
      // getString yields null when the stored value is null or not a String, and that null is kept
      // rather than rejected.
      filterId = bundle.getString("filterId");
      __result.arguments.put("filterId", filterId);
    } else {
      // Storing null for an absent key keeps the key present in the map, so equals sees the key on
      // both sides for any two parsed instances.
      __result.arguments.put("filterId", null);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("filterType")) {
      String filterType;
      filterType = bundle.getString("filterType");
      __result.arguments.put("filterType", filterType);
    } else {
      __result.arguments.put("filterType", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getFilterId() {
    return (String) arguments.get("filterId");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getFilterType() {
    return (String) arguments.get("filterType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FilterStyleFragmentArgs that = (FilterStyleFragmentArgs) object;
    if (arguments.containsKey("filterId") != that.arguments.containsKey("filterId")) {
      return false;
    }
    if (getFilterId() != null ? !getFilterId().equals(that.getFilterId()) : that.getFilterId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("filterType") != that.arguments.containsKey("filterType")) {
      return false;
    }
    if (getFilterType() != null ? !getFilterType().equals(that.getFilterType()) : that.getFilterType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field adds in as 31 * result + hash; filterId "a" (hash 97) with the
    // other two null gives 128, then 3968, then 123008.
    int result = 1;
    result = 31 * result + (getFilterId() != null ? getFilterId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getFilterType() != null ? getFilterType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterStyleFragmentArgs{"
        + "filterId=" + getFilterId()
        + ", title=" + getTitle()
        + ", filterType=" + getFilterType()
        + "}";
  }
}
