/*
 * Reads the navigation argument soundId from a Bundle and holds it. fromBundle is the only way to
 * create an instance, and it checks that the argument is present and non-null. The value is stored
 * in a map that the getter, equals, hashCode and toString all read.
 */
package ir.norvizo.app.ui.comments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class CommentFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private CommentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CommentFragmentArgs fromBundle(Bundle bundle) {
    CommentFragmentArgs __result = new CommentFragmentArgs();
    // If hasBundleKey fails or the stored string is null, IllegalArgumentException is thrown, so
    // any returned instance has a non-null soundId.
    if (CommonUtilsKt.hasBundleKey(CommentFragmentArgs.class, bundle, "soundId")) {
      String soundId;
      soundId = bundle.getString("soundId");
      if (soundId == null) {
        throw new IllegalArgumentException("Argument \"soundId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("soundId", soundId);
    } else {
      throw new IllegalArgumentException("Required argument \"soundId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSoundId() {
    return (String) arguments.get("soundId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CommentFragmentArgs that = (CommentFragmentArgs) object;
    // Key presence is compared before the value, so an instance lacking soundId differs from one
    // that maps it, even to null.
    if (arguments.containsKey("soundId") != that.arguments.containsKey("soundId")) {
      return false;
    }
    if (getSoundId() != null ? !getSoundId().equals(that.getSoundId()) : that.getSoundId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a null soundId hashes to 31, which agrees with equals treating two nulls as
    // equal.
    result = 31 * result + (getSoundId() != null ? getSoundId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommentFragmentArgs{"
        + "soundId=" + getSoundId()
        + "}";
  }
}
