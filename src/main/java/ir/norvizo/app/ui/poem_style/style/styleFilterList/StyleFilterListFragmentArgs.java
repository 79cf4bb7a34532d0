/*
 * Reads one required String, "listType", from a navigation Bundle into the arguments map for
 * getListType. Instances come only from fromBundle, which throws IllegalArgumentException when the
 * key is missing or holds null, so a parsed instance never carries a null listType. Two instances
 * are equal when their listType values are equal, and hashCode and toString use that value too.
 */
package ir.norvizo.app.ui.poem_style.style.styleFilterList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: listType.
 */
public class StyleFilterListFragmentArgs implements NavArgs {
  /**
   * getListType casts the value under "listType" to String, so only a String should be stored
   * here.
   */
  public final HashMap arguments = new HashMap();

  private StyleFilterListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StyleFilterListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StyleFilterListFragmentArgs __result = new StyleFilterListFragmentArgs();
    bundle.setClassLoader(StyleFilterListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("listType")) {
      String listType;
      listType = bundle.getString("listType");
      // getString returns null for a stored null or a non-String value, and both end in this
      // exception.
      if (listType == null) {
        throw new IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listType", listType);
    } else {
      throw new IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getListType() {
    return (String) arguments.get("listType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    StyleFilterListFragmentArgs that = (StyleFilterListFragmentArgs) object;
    if (arguments.containsKey("listType") != that.arguments.containsKey("listType")) {
      return false;
    }
    if (getListType() != null ? !getListType().equals(that.getListType()) : that.getListType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A listType of "a" (hash 97) gives 31 + 97 = 128; a null gives 31.
    result = 31 * result + (getListType() != null ? getListType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StyleFilterListFragmentArgs{"
        + "listType=" + getListType()
        + "}";
  }
}
