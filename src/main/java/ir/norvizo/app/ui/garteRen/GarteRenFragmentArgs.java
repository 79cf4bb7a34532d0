/*
 * Converts a navigation bundle into the screen's arguments, stored in a string-keyed map under
 * their bundle keys. These are a required non-null string navaId, a playAuto flag that defaults to
 * true, and an optional navaImage string that defaults to null. Typed getters cast the entries
 * back, unboxing playAuto. The private constructor leaves fromBundle as the only builder, and
 * equals, hashCode and toString go through the getters.
 */
package ir.norvizo.app.ui.garteRen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: navaId. With defaults: playAuto, navaImage.
 */
public class GarteRenFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private GarteRenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GarteRenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GarteRenFragmentArgs __result = new GarteRenFragmentArgs();
    // Set before the reads so unparcelling the bundle uses the app's class loader.
    bundle.setClassLoader(GarteRenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navaId")) {
      String navaId;
      navaId = bundle.getString("navaId");
      // A navaId key holding null is refused as well as a missing one, so right after fromBundle
      // the map holds a non-null string for navaId.
      if (navaId == null) {
        throw new IllegalArgumentException("Argument \"navaId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navaId", navaId);
    } else {
      throw new IllegalArgumentException("Required argument \"navaId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("playAuto")) {
      boolean playAuto;
      playAuto = bundle.getBoolean("playAuto");
      __result.arguments.put("playAuto", playAuto);
    } else {
      // Defaults to true rather than the false that Bundle.getBoolean gives for a missing key.
      __result.arguments.put("playAuto", true);
    }
    if (bundle.containsKey("navaImage")) {
      String navaImage;
      navaImage = bundle.getString("navaImage");
      __result.arguments.put("navaImage", navaImage);
    } else {
      __result.arguments.put("navaImage", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getNavaId() {
    return (String) arguments.get("navaId");
  }

  @SuppressWarnings("unchecked")
  public boolean getPlayAuto() {
    return (boolean) arguments.get("playAuto");
  }

  @SuppressWarnings("unchecked")
  public String getNavaImage() {
    return (String) arguments.get("navaImage");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    GarteRenFragmentArgs that = (GarteRenFragmentArgs) object;
    if (arguments.containsKey("navaId") != that.arguments.containsKey("navaId")) {
      return false;
    }
    if (getNavaId() != null ? !getNavaId().equals(that.getNavaId()) : that.getNavaId() != null) {
      return false;
    }
    if (arguments.containsKey("playAuto") != that.arguments.containsKey("playAuto")) {
      return false;
    }
    if (getPlayAuto() != that.getPlayAuto()) {
      return false;
    }
    if (arguments.containsKey("navaImage") != that.arguments.containsKey("navaImage")) {
      return false;
    }
    if (getNavaImage() != null ? !getNavaImage().equals(that.getNavaImage()) : that.getNavaImage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavaId() != null ? getNavaId().hashCode() : 0);
    // With navaId and navaImage null and playAuto true, the steps give 31 * 1 + 0 = 31, then 31 *
    // 31 + 1 = 962, then 31 * 962 + 0 = 29822.
    result = 31 * result + (getPlayAuto() ? 1 : 0);
    result = 31 * result + (getNavaImage() != null ? getNavaImage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GarteRenFragmentArgs{"
        + "navaId=" + getNavaId()
        + ", playAuto=" + getPlayAuto()
        + ", navaImage=" + getNavaImage()
        + "}";
  }
}
