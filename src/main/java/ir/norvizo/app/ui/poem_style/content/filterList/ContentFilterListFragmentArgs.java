/*
 * Turns the Bundle a navigation action delivers into an object holding one required String under
 * the key "type". fromBundle is the only way to build an instance, since the constructor is
 * private. It throws IllegalArgumentException when the key is missing or maps to null, so each
 * instance it returns holds a non-null string. getType, equals, hashCode and toString all read
 * that value back from the arguments map.
 */
package ir.norvizo.app.ui.poem_style.content.filterList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: type.
 */
public class ContentFilterListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ContentFilterListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ContentFilterListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContentFilterListFragmentArgs __result = new ContentFilterListFragmentArgs();
    // Setting the class loader before reading lets the Bundle unparcel its contents with this
    // app's loader.
    bundle.setClassLoader(ContentFilterListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      // A key present with a null value is rejected here; a missing key is rejected in the else
      // branch.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    ContentFilterListFragmentArgs that = (ContentFilterListFragmentArgs) object;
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
    // For a type of "a", whose hash is 97, this gives 31 + 97 = 128; a null type gives 31.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContentFilterListFragmentArgs{"
        + "type=" + getType()
        + "}";
  }
}
