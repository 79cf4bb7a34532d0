/*
 * Reads the optional content_type and type strings of this screen from a navigation Bundle into
 * the arguments map and gives them back through typed getters. The constructor is private, so
 * fromBundle is the only builder. It stores both keys on every call, as null when the bundle lacks
 * them, so both keys are present in any instance it returns. equals, hashCode and toString
 * compare, hash and print the two values.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: content_type, type.
 */
public class FilterListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private FilterListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FilterListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FilterListFragmentArgs __result = new FilterListFragmentArgs();
    // Set before the first containsKey, because reading the bundle unparcels its contents with
    // this class loader.
    bundle.setClassLoader(FilterListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("content_type")) {
      String contentType;
      contentType = bundle.getString("content_type");
      __result.arguments.put("content_type", contentType);
    } else {
      // A missing key and a key holding null both give null from getContentType.
      __result.arguments.put("content_type", null);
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
  public String getContentType() {
    return (String) arguments.get("content_type");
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
    FilterListFragmentArgs that = (FilterListFragmentArgs) object;
    if (arguments.containsKey("content_type") != that.arguments.containsKey("content_type")) {
      return false;
    }
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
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
    // Example: with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterListFragmentArgs{"
        + "contentType=" + getContentType()
        + ", type=" + getType()
        + "}";
  }
}
