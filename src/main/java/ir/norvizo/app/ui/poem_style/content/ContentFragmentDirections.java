/*
 * Builds the navigation action from the content list to the poem index. The static factory creates
 * an action that holds the non-null image and name strings in a private map. getArguments copies
 * them into a fresh Bundle under the keys image and name, and getActionId returns the action's id;
 * NavController.navigate reads both when given this NavDirections. equals and hashCode include the
 * action id as well as the two strings.
 */
package ir.norvizo.app.ui.poem_style.content;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import ir.norvizo.R;

import java.util.HashMap;

/**
 * Navigation from the content list to the poem index, carrying the item's image and name.
 */
public class ContentFragmentDirections {
  private ContentFragmentDirections() {
  }

  @NonNull
  public static ActionContentFragmentToPoemIndexFragmets actionContentFragmentToPoemIndexFragmets(@NonNull String image, @NonNull String name) {
    return new ActionContentFragmentToPoemIndexFragmets(image, name);
  }

  public static class ActionContentFragmentToPoemIndexFragmets implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionContentFragmentToPoemIndexFragmets(@NonNull String image, @NonNull String name) {
      // image is checked and stored before name is checked, so a null name throws after image has
      // been put, but the half-built object is never returned.
      if (image == null) {
        throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("image", image);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to it do not reach this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("image")) {
        String image = (String) arguments.get("image");
        __result.putString("image", image);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_contentFragment_to_poemIndexFragmets;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImage() {
      return (String) arguments.get("image");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionContentFragmentToPoemIndexFragmets that = (ActionContentFragmentToPoemIndexFragmets) object;
      if (arguments.containsKey("image") != that.arguments.containsKey("image")) {
        return false;
      }
      if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      // Two actions match only if both arguments and the action id agree.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      // The action id is added last, after the two string hashes.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContentFragmentToPoemIndexFragmets(actionId=" + getActionId() + "){"
          + "image=" + getImage()
          + ", name=" + getName()
          + "}";
    }
  }
}
