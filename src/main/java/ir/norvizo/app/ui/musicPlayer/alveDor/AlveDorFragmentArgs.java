/*
 * Unpacks the navigation Bundle for this screen into the arguments map: three required strings
 * (lyrics, navaId and title) and an optional boolean, isContent. fromBundle is the only way to
 * create an instance because the constructor is private. It checks the strings in that order and
 * throws IllegalArgumentException at the first one that is missing or null, so later keys are not
 * read after a failure. isContent falls back to false, which keeps every key filled and lets
 * isContent() unbox its entry. equals, hashCode and toString cover all four values through the
 * getters.
 */
package ir.norvizo.app.ui.musicPlayer.alveDor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

@SuppressWarnings("all")
public class AlveDorFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private AlveDorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AlveDorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlveDorFragmentArgs __result = new AlveDorFragmentArgs();
    String lyrics;
    // Only lyrics is probed through CommonUtilsKt.hasBundleKey; navaId and title below are probed
    // with Bundle.containsKey.
    if (CommonUtilsKt.hasBundleKey(AlveDorFragmentArgs.class, bundle, "lyrics")) {
      lyrics = bundle.getString("lyrics");
      if (lyrics == null) {
        throw new IllegalArgumentException("Argument \"lyrics\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lyrics", lyrics);
    } else {
      throw new IllegalArgumentException("Required argument \"lyrics\" is missing and does not have an android:defaultValue");
    }
    String navaId;
    if (bundle.containsKey("navaId")) {
      navaId = bundle.getString("navaId");
      if (navaId == null) {
        throw new IllegalArgumentException("Argument \"navaId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navaId", navaId);
    } else {
      throw new IllegalArgumentException("Required argument \"navaId\" is missing and does not have an android:defaultValue");
    }
    String title;
    if (bundle.containsKey("title")) {
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // Unlike the strings, a missing isContent is not an error: the else branch stores false, so
    // the map always holds a Boolean under this key.
    if (bundle.containsKey("isContent")) {
      boolean isContent;
      isContent = bundle.getBoolean("isContent");
      __result.arguments.put("isContent", isContent);
    } else {
      __result.arguments.put("isContent", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final boolean isContent() {
    // Unboxes the stored Boolean; fromBundle always stores one, either the bundle's value or the
    // false default.
    return (boolean)arguments.get("isContent");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getLyrics() {
    return (String) arguments.get("lyrics");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getNavaId() {
    return (String) arguments.get("navaId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AlveDorFragmentArgs that = (AlveDorFragmentArgs) object;
    if (arguments.containsKey("lyrics") != that.arguments.containsKey("lyrics")) {
      return false;
    }
    if (getLyrics() != null ? !getLyrics().equals(that.getLyrics()) : that.getLyrics() != null) {
      return false;
    }
    if (arguments.containsKey("navaId") != that.arguments.containsKey("navaId")) {
      return false;
    }
    if (getNavaId() != null ? !getNavaId().equals(that.getNavaId()) : that.getNavaId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // The boolean is compared with != because primitives have no equals; the containsKey check
    // before it follows the same pattern as the string fields.
    if (arguments.containsKey("isContent") != that.arguments.containsKey("isContent")) {
      return false;
    }
    if (isContent() != that.isContent()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getLyrics() != null ? getLyrics().hashCode() : 0);
    result = 31 * result + (getNavaId() != null ? getNavaId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Booleans fold in as 1 or 0. If lyrics, navaId and title hash to 1, 2 and 3 and isContent is
    // true, the steps are 32, 994 and 30817, and the result is 30817*31+1 = 955328.
    result = 31 * result + (isContent() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AlveDorFragmentArgs{"
        + "lyrics=" + getLyrics()
        + ", navaId=" + getNavaId()
        + ", title=" + getTitle()
        + ", isContent=" + isContent()
        + "}";
  }
}
