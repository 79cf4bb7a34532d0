/*
 * Builds the navigation action from a course screen to its purchase screen. The static factory
 * passes six strings to the private constructor of ActionCourseInfoFragmentToCourseBuyFragment,
 * which rejects nulls and stores each value in a private string-keyed map. The navigation library
 * then reads getActionId for the destination and getArguments for a Bundle that holds the same six
 * strings under the same keys. equals and hashCode cover all six values plus the action id.
 */
package ir.norvizo.app.ui.training.courseDetail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import ir.norvizo.R;

import java.util.HashMap;

/**
 * Navigation from a course to its purchase screen, carrying the course fields that screen shows.
 */
public class CourseInfoFragmentDirections {
  /**
   * The constructor is private, so the class serves only as a holder for its static factory.
   */
  private CourseInfoFragmentDirections() {
  }

  /**
   * This is the only public way to create the action, and its parameters are passed on unchanged
   * and in the same order.
   */
  @NonNull
  public static ActionCourseInfoFragmentToCourseBuyFragment actionCourseInfoFragmentToCourseBuyFragment(@NonNull String liveStreamCode, @NonNull String msn, @NonNull String name, @NonNull String instructor, @NonNull String startAt, @NonNull String tags) {
    return new ActionCourseInfoFragmentToCourseBuyFragment(liveStreamCode, msn, name, instructor, startAt, tags);
  }

  public static class ActionCourseInfoFragmentToCourseBuyFragment implements NavDirections {
    /**
     * The map is private and filled only by the constructor, so every instance holds all six keys
     * with non-null values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCourseInfoFragmentToCourseBuyFragment(@NonNull String liveStreamCode, @NonNull String msn, @NonNull String name, @NonNull String instructor, @NonNull String startAt, @NonNull String tags) {
      // Checks run in parameter order and stop at the first null. A null msn, for example, throws
      // after liveStreamCode was stored but before anything else, and no instance is returned.
      if (liveStreamCode == null) {
        throw new IllegalArgumentException("Argument \"liveStreamCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("liveStreamCode", liveStreamCode);
      if (msn == null) {
        throw new IllegalArgumentException("Argument \"msn\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msn", msn);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      if (instructor == null) {
        throw new IllegalArgumentException("Argument \"instructor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("instructor", instructor);
      if (startAt == null) {
        throw new IllegalArgumentException("Argument \"startAt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("startAt", startAt);
      if (tags == null) {
        throw new IllegalArgumentException("Argument \"tags\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tags", tags);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to it do not reach this action's map.
      Bundle __result = new Bundle();
      // These key checks always pass, since the constructor stores all six keys. Each value goes
      // out under the same name it came in with.
      if (arguments.containsKey("liveStreamCode")) {
        String liveStreamCode = (String) arguments.get("liveStreamCode");
        __result.putString("liveStreamCode", liveStreamCode);
      }
      if (arguments.containsKey("msn")) {
        String msn = (String) arguments.get("msn");
        __result.putString("msn", msn);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("instructor")) {
        String instructor = (String) arguments.get("instructor");
        __result.putString("instructor", instructor);
      }
      if (arguments.containsKey("startAt")) {
        String startAt = (String) arguments.get("startAt");
        __result.putString("startAt", startAt);
      }
      if (arguments.containsKey("tags")) {
        String tags = (String) arguments.get("tags");
        __result.putString("tags", tags);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is the resource id of the action in the navigation graph, and it also takes part in
      // equals and hashCode.
      return R.id.action_courseInfoFragment_to_courseBuyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLiveStreamCode() {
      // The getters cast from the raw map, and the non-null marking holds because the constructor
      // refused nulls.
      return (String) arguments.get("liveStreamCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMsn() {
      return (String) arguments.get("msn");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInstructor() {
      return (String) arguments.get("instructor");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStartAt() {
      return (String) arguments.get("startAt");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTags() {
      return (String) arguments.get("tags");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCourseInfoFragmentToCourseBuyFragment that = (ActionCourseInfoFragmentToCourseBuyFragment) object;
      // As with every field, key presence is compared first, then the values, with two nulls
      // counting as equal; the action id is compared last.
      if (arguments.containsKey("liveStreamCode") != that.arguments.containsKey("liveStreamCode")) {
        return false;
      }
      if (getLiveStreamCode() != null ? !getLiveStreamCode().equals(that.getLiveStreamCode()) : that.getLiveStreamCode() != null) {
        return false;
      }
      if (arguments.containsKey("msn") != that.arguments.containsKey("msn")) {
        return false;
      }
      if (getMsn() != null ? !getMsn().equals(that.getMsn()) : that.getMsn() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("instructor") != that.arguments.containsKey("instructor")) {
        return false;
      }
      if (getInstructor() != null ? !getInstructor().equals(that.getInstructor()) : that.getInstructor() != null) {
        return false;
      }
      if (arguments.containsKey("startAt") != that.arguments.containsKey("startAt")) {
        return false;
      }
      if (getStartAt() != null ? !getStartAt().equals(that.getStartAt()) : that.getStartAt() != null) {
        return false;
      }
      if (arguments.containsKey("tags") != that.arguments.containsKey("tags")) {
        return false;
      }
      if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This is a 31-multiplier fold in constructor order that ends with the action id. For six
      // values with hashes h1 to h6 and id a, the result is 31^7 + 31^6·h1 + ... + 31·h6 + a, in
      // int arithmetic that wraps on overflow.
      result = 31 * result + (getLiveStreamCode() != null ? getLiveStreamCode().hashCode() : 0);
      result = 31 * result + (getMsn() != null ? getMsn().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getInstructor() != null ? getInstructor().hashCode() : 0);
      result = 31 * result + (getStartAt() != null ? getStartAt().hashCode() : 0);
      result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed before the field list.
      return "ActionCourseInfoFragmentToCourseBuyFragment(actionId=" + getActionId() + "){"
          + "liveStreamCode=" + getLiveStreamCode()
          + ", msn=" + getMsn()
          + ", name=" + getName()
          + ", instructor=" + getInstructor()
          + ", startAt=" + getStartAt()
          + ", tags=" + getTags()
          + "}";
    }
  }
}
