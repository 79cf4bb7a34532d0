/*
 * Reads a navigation argument bundle into a string-keyed map and returns its two string values
 * through typed getters. Only fromBundle builds instances, since the constructor is private. It
 * throws when eulogistId is absent and stores null for soundType when that key is absent. The
 * getters cast the map entries back, and equals, hashCode and toString all read through those
 * getters.
 */
package ir.norvizo.app.ui.eulogist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: eulogistId. With defaults: soundType.
 */
public class EulogistInformationFragmentArgs implements NavArgs {
  /**
   * Holds each argument under its bundle key; fromBundle puts both keys, so a getter finds an
   * entry even for a defaulted value.
   */
  public final HashMap arguments = new HashMap();

  private EulogistInformationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EulogistInformationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EulogistInformationFragmentArgs __result = new EulogistInformationFragmentArgs();
    // Set before any read so that values unparcelled from the bundle are loaded with the app's
    // class loader.
    bundle.setClassLoader(EulogistInformationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("eulogistId")) {
      String eulogistId;
      // A key present with a null value passes the containsKey check, so getEulogistId can still
      // return null.
      eulogistId = bundle.getString("eulogistId");
      __result.arguments.put("eulogistId", eulogistId);
    } else {
      throw new IllegalArgumentException("Required argument \"eulogistId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("soundType")) {
      String soundType;
      soundType = bundle.getString("soundType");
      __result.arguments.put("soundType", soundType);
    } else {
      __result.arguments.put("soundType", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEulogistId() {
    return (String) arguments.get("eulogistId");
  }

  @SuppressWarnings("unchecked")
  public String getSoundType() {
    return (String) arguments.get("soundType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EulogistInformationFragmentArgs that = (EulogistInformationFragmentArgs) object;
    if (arguments.containsKey("eulogistId") != that.arguments.containsKey("eulogistId")) {
      return false;
    }
    if (getEulogistId() != null ? !getEulogistId().equals(that.getEulogistId()) : that.getEulogistId() != null) {
      return false;
    }
    if (arguments.containsKey("soundType") != that.arguments.containsKey("soundType")) {
      return false;
    }
    if (getSoundType() != null ? !getSoundType().equals(that.getSoundType()) : that.getSoundType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null this gives 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getEulogistId() != null ? getEulogistId().hashCode() : 0);
    result = 31 * result + (getSoundType() != null ? getSoundType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EulogistInformationFragmentArgs{"
        + "eulogistId=" + getEulogistId()
        + ", soundType=" + getSoundType()
        + "}";
  }
}
