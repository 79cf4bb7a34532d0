/*
 * Reads this screen's arguments from a navigation Bundle into the arguments map. slug is a
 * required non-null string, isLocalPlayList a boolean defaulting to false, page a non-null string
 * defaulting to an empty string, and playListImage an optional string defaulting to null.
 * fromBundle is the only builder, because the constructor is private. It throws
 * IllegalArgumentException when slug is missing or null, or when page is present but null. Every
 * instance it returns holds all four keys, so the typed getters, equals, hashCode and toString can
 * read each one.
 */
package ir.norvizo.app.ui.playListRow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: slug. With defaults: isLocalPlayList, page, playListImage.
 */
public class PlayListRowNavaFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private PlayListRowNavaFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlayListRowNavaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlayListRowNavaFragmentArgs __result = new PlayListRowNavaFragmentArgs();
    // Done before any lookup, because the first containsKey unparcels the bundle with this class
    // loader.
    bundle.setClassLoader(PlayListRowNavaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("slug")) {
      String slug;
      slug = bundle.getString("slug");
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("slug", slug);
    } else {
      throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isLocalPlayList")) {
      boolean isLocalPlayList;
      // The key was checked first, so this reads the stored value and the false default below
      // applies only when the key is absent.
      isLocalPlayList = bundle.getBoolean("isLocalPlayList");
      __result.arguments.put("isLocalPlayList", isLocalPlayList);
    } else {
      __result.arguments.put("isLocalPlayList", false);
    }
    if (bundle.containsKey("page")) {
      String page;
      page = bundle.getString("page");
      // Unlike playListImage, page may be left out but not passed as null; a page that is absent
      // gets the empty-string default instead.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("page", page);
    } else {
      __result.arguments.put("page", "");
    }
    if (bundle.containsKey("playListImage")) {
      String playListImage;
      playListImage = bundle.getString("playListImage");
      __result.arguments.put("playListImage", playListImage);
    } else {
      __result.arguments.put("playListImage", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSlug() {
    return (String) arguments.get("slug");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsLocalPlayList() {
    // The cast unboxes the Boolean that fromBundle stores for this key on every path.
    return (boolean) arguments.get("isLocalPlayList");
  }

  @SuppressWarnings("unchecked")
  public String getPage() {
    return (String) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  public String getPlayListImage() {
    return (String) arguments.get("playListImage");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PlayListRowNavaFragmentArgs that = (PlayListRowNavaFragmentArgs) object;
    if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
      return false;
    }
    if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
      return false;
    }
    if (arguments.containsKey("isLocalPlayList") != that.arguments.containsKey("isLocalPlayList")) {
      return false;
    }
    // Compared as primitives, since the getter has already unboxed both sides.
    if (getIsLocalPlayList() != that.getIsLocalPlayList()) {
      return false;
    }
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
      return false;
    }
    if (arguments.containsKey("playListImage") != that.arguments.containsKey("playListImage")) {
      return false;
    }
    if (getPlayListImage() != null ? !getPlayListImage().equals(that.getPlayListImage()) : that.getPlayListImage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    // A boolean adds 1 for true and 0 for false. Example: slug "a" (hash 97), isLocalPlayList
    // true, an empty page (hash 0) and no image give 128, then 3969, 123039 and 3814209.
    result = 31 * result + (getIsLocalPlayList() ? 1 : 0);
    result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
    result = 31 * result + (getPlayListImage() != null ? getPlayListImage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayListRowNavaFragmentArgs{"
        + "slug=" + getSlug()
        + ", isLocalPlayList=" + getIsLocalPlayList()
        + ", page=" + getPage()
        + ", playListImage=" + getPlayListImage()
        + "}";
  }
}
