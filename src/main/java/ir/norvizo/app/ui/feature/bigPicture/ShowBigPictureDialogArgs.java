/*
 * Reads the picture viewer's arguments from a navigation bundle into a string-keyed map. These are
 * a required, non-null array of image ids, a start position that defaults to 0, and a title read
 * when present. A missing imageId, or an imageId key holding null, throws
 * IllegalArgumentException. Getters cast the map entries back, and equals, hashCode and toString
 * use only getImageId and getPosition.
 */
package ir.norvizo.app.ui.feature.bigPicture;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Arguments of this screen. Required: imageId. With defaults: position.
 */
public class ShowBigPictureDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ShowBigPictureDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShowBigPictureDialogArgs fromBundle(@NonNull Bundle bundle) {
    ShowBigPictureDialogArgs __result = new ShowBigPictureDialogArgs();
    bundle.setClassLoader(ShowBigPictureDialogArgs.class.getClassLoader());
    if (bundle.containsKey("imageId")) {
      String[] imageId;
      imageId = bundle.getStringArray("imageId");
      // Unlike the other keys, a stored null is refused here, so right after fromBundle the map
      // holds a non-null array for imageId.
      if (imageId == null) {
        throw new IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("imageId", imageId);
    } else {
      throw new IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      __result.arguments.put("position", 0);
    }
    // An absent key stores the empty string, but a key present with a null value stores null, so
    // getTitle can return null.
    __result.arguments.put("title", bundle.containsKey("title") ? bundle.getString("title") : "");
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String[] getImageId() {
    return (String[]) arguments.get("imageId");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  /** The picture's title, used as the name of a downloaded copy; "" when not given. */
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ShowBigPictureDialogArgs that = (ShowBigPictureDialogArgs) object;
    if (arguments.containsKey("imageId") != that.arguments.containsKey("imageId")) {
      return false;
    }
    if (getImageId() != null ? !getImageId().equals(that.getImageId()) : that.getImageId() != null) {
      return false;
    }
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the ids' contents. An empty array with position 0 gives 31 * (31 * 1
    // + 1) + 0 = 992.
    result = 31 * result + Arrays.hashCode(getImageId());
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "ShowBigPictureDialogArgs{"
        + "imageId=" + getImageId()
        + ", position=" + getPosition()
        + "}";
  }
}
