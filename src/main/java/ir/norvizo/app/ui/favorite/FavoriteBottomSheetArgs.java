/*
 * Builds the sheet's arguments from a navigation bundle: a required string contentId and two
 * booleans, isNava and showBothTabs, both true when their keys are absent. Values go into a
 * string-keyed map and the getters cast them back, unboxing the booleans. The private constructor
 * leaves fromBundle as the only way to build one, and equals, hashCode and toString work through
 * the getters.
 */
package ir.norvizo.app.ui.favorite;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: contentId. With defaults: isNava, showBothTabs.
 */
public class FavoriteBottomSheetArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private FavoriteBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FavoriteBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    FavoriteBottomSheetArgs __result = new FavoriteBottomSheetArgs();
    bundle.setClassLoader(FavoriteBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("contentId")) {
      String contentId;
      contentId = bundle.getString("contentId");
      __result.arguments.put("contentId", contentId);
    } else {
      // Thrown only when the key is absent; a key holding null passes, leaving getContentId null.
      throw new IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isNava")) {
      boolean isNava;
      isNava = bundle.getBoolean("isNava");
      __result.arguments.put("isNava", isNava);
    } else {
      // Defaults to true, not to the false that Bundle.getBoolean would give for a missing key.
      __result.arguments.put("isNava", true);
    }
    if (bundle.containsKey("showBothTabs")) {
      boolean showBothTabs;
      showBothTabs = bundle.getBoolean("showBothTabs");
      __result.arguments.put("showBothTabs", showBothTabs);
    } else {
      __result.arguments.put("showBothTabs", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getContentId() {
    return (String) arguments.get("contentId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNava() {
    // The unboxing cast relies on fromBundle having put a Boolean under this key; a missing entry
    // would make it throw a NullPointerException.
    return (boolean) arguments.get("isNava");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowBothTabs() {
    return (boolean) arguments.get("showBothTabs");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FavoriteBottomSheetArgs that = (FavoriteBottomSheetArgs) object;
    if (arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (arguments.containsKey("isNava") != that.arguments.containsKey("isNava")) {
      return false;
    }
    if (getIsNava() != that.getIsNava()) {
      return false;
    }
    if (arguments.containsKey("showBothTabs") != that.arguments.containsKey("showBothTabs")) {
      return false;
    }
    if (getShowBothTabs() != that.getShowBothTabs()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    // Each boolean adds 1 or 0. With contentId null and both flags true, the steps give 31, then
    // 31 * 31 + 1 = 962, then 31 * 962 + 1 = 29823.
    result = 31 * result + (getIsNava() ? 1 : 0);
    result = 31 * result + (getShowBothTabs() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavoriteBottomSheetArgs{"
        + "contentId=" + getContentId()
        + ", isNava=" + getIsNava()
        + ", showBothTabs=" + getShowBothTabs()
        + "}";
  }
}
