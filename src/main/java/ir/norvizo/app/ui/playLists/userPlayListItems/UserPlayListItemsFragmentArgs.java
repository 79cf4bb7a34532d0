/*
 * Turns the navigation Bundle of this screen into an arguments map with a required playlist_id and
 * an optional title. The private constructor means instances come only from fromBundle. That
 * method throws IllegalArgumentException for a missing or null playlist_id, so getPlaylistId never
 * returns null on an instance built by it, while a missing title is stored as null. Equality,
 * hashing and printing use both values.
 */
package ir.norvizo.app.ui.playLists.userPlayListItems;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. Required: playlist_id. With defaults: title.
 */
public class UserPlayListItemsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private UserPlayListItemsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UserPlayListItemsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserPlayListItemsFragmentArgs __result = new UserPlayListItemsFragmentArgs();
    // Placed before the lookups, because the first containsKey unparcels the bundle's contents
    // with this class loader.
    bundle.setClassLoader(UserPlayListItemsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("playlist_id")) {
      String playlistId;
      playlistId = bundle.getString("playlist_id");
      // Presence alone is not enough: a playlist_id key holding null throws here, as a missing key
      // does below.
      if (playlistId == null) {
        throw new IllegalArgumentException("Argument \"playlist_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("playlist_id", playlistId);
    } else {
      throw new IllegalArgumentException("Required argument \"playlist_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      // Storing null keeps the title key present, so equals sees the same key set whether or not
      // the bundle had a title.
      __result.arguments.put("title", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPlaylistId() {
    return (String) arguments.get("playlist_id");
  }

  @SuppressWarnings("unchecked")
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
    UserPlayListItemsFragmentArgs that = (UserPlayListItemsFragmentArgs) object;
    if (arguments.containsKey("playlist_id") != that.arguments.containsKey("playlist_id")) {
      return false;
    }
    if (getPlaylistId() != null ? !getPlaylistId().equals(that.getPlaylistId()) : that.getPlaylistId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: playlist_id "12" (hash 1569) and a null title give 31 * (31 * 1 + 1569) + 0 =
    // 49600.
    result = 31 * result + (getPlaylistId() != null ? getPlaylistId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserPlayListItemsFragmentArgs{"
        + "playlistId=" + getPlaylistId()
        + ", title=" + getTitle()
        + "}";
  }
}
