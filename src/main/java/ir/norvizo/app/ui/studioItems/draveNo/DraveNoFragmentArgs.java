/*
 * Reads four optional filter arguments, three strings and one string array, from a Bundle into a
 * string-keyed map behind typed getters. fromBundle is the only creator and puts every key,
 * storing null for any the bundle lacks, so an instance from it holds all four keys. equals,
 * hashCode and toString go field by field through the getters in the order albumId, eulogistId,
 * styleId, subjectId.
 */
package ir.norvizo.app.ui.studioItems.draveNo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: albumId, eulogistId, styleId, subjectId.
 */
public class DraveNoFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private DraveNoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DraveNoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DraveNoFragmentArgs __result = new DraveNoFragmentArgs();
    bundle.setClassLoader(DraveNoFragmentArgs.class.getClassLoader());
    // Every key follows the same rule: take the bundle's value as it is, null included, or null
    // when the key is absent.
    if (bundle.containsKey("albumId")) {
      String albumId;
      albumId = bundle.getString("albumId");
      __result.arguments.put("albumId", albumId);
    } else {
      __result.arguments.put("albumId", null);
    }
    if (bundle.containsKey("eulogistId")) {
      String eulogistId;
      eulogistId = bundle.getString("eulogistId");
      __result.arguments.put("eulogistId", eulogistId);
    } else {
      __result.arguments.put("eulogistId", null);
    }
    if (bundle.containsKey("styleId")) {
      String styleId;
      styleId = bundle.getString("styleId");
      __result.arguments.put("styleId", styleId);
    } else {
      __result.arguments.put("styleId", null);
    }
    if (bundle.containsKey("subjectId")) {
      String[] subjectId;
      // The array arrives through getStringArray, so a value under this key that is not a string
      // array reads as null.
      subjectId = bundle.getStringArray("subjectId");
      __result.arguments.put("subjectId", subjectId);
    } else {
      __result.arguments.put("subjectId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAlbumId() {
    // Each getter casts the map value and returns null for any argument that was not passed.
    return (String) arguments.get("albumId");
  }

  @SuppressWarnings("unchecked")
  public String getEulogistId() {
    return (String) arguments.get("eulogistId");
  }

  @SuppressWarnings("unchecked")
  public String getStyleId() {
    return (String) arguments.get("styleId");
  }

  @SuppressWarnings("unchecked")
  public String[] getSubjectId() {
    return (String[]) arguments.get("subjectId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DraveNoFragmentArgs that = (DraveNoFragmentArgs) object;
    if (arguments.containsKey("albumId") != that.arguments.containsKey("albumId")) {
      return false;
    }
    if (getAlbumId() != null ? !getAlbumId().equals(that.getAlbumId()) : that.getAlbumId() != null) {
      return false;
    }
    if (arguments.containsKey("eulogistId") != that.arguments.containsKey("eulogistId")) {
      return false;
    }
    if (getEulogistId() != null ? !getEulogistId().equals(that.getEulogistId()) : that.getEulogistId() != null) {
      return false;
    }
    if (arguments.containsKey("styleId") != that.arguments.containsKey("styleId")) {
      return false;
    }
    if (getStyleId() != null ? !getStyleId().equals(that.getStyleId()) : that.getStyleId() != null) {
      return false;
    }
    if (arguments.containsKey("subjectId") != that.arguments.containsKey("subjectId")) {
      return false;
    }
    if (getSubjectId() != null ? !getSubjectId().equals(that.getSubjectId()) : that.getSubjectId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Nulls count as 0 in the fold. With all four absent, the steps are 31, 961, 29791 and 923521.
    result = 31 * result + (getAlbumId() != null ? getAlbumId().hashCode() : 0);
    result = 31 * result + (getEulogistId() != null ? getEulogistId().hashCode() : 0);
    result = 31 * result + (getStyleId() != null ? getStyleId().hashCode() : 0);
    // Arrays.hashCode hashes the array by its elements rather than by identity.
    result = 31 * result + Arrays.hashCode(getSubjectId());
    return result;
  }

  @Override
  public String toString() {
    return "DraveNoFragmentArgs{"
        + "albumId=" + getAlbumId()
        + ", eulogistId=" + getEulogistId()
        + ", styleId=" + getStyleId()
        + ", subjectId=" + getSubjectId()
        + "}";
  }
}
