/*
 * Builds the typed arguments for a course screen from a navigation Bundle, requiring one non-null
 * String, "courseId", stored in the arguments map. The private constructor leaves fromBundle as
 * the single entry point. That method either returns an object holding the id or throws.
 * getCourseId then feeds equals, hashCode and toString.
 */
package ir.norvizo.app.ui.training.courseDetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class CourseInfoFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private CourseInfoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CourseInfoFragmentArgs fromBundle(Bundle bundle) {
        CourseInfoFragmentArgs __result = new CourseInfoFragmentArgs();
        // CommonUtilsKt.hasBundleKey decides whether the key counts as present. If it does not, or
        // getString yields null, IllegalArgumentException is thrown before anything is returned.
        if (CommonUtilsKt.hasBundleKey(CourseInfoFragmentArgs.class, bundle, "courseId")) {
            String courseId;
            courseId = bundle.getString("courseId");
            if (courseId == null) {
                throw new IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("courseId", courseId);
        } else {
            throw new IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getCourseId() {
        return (String) arguments.get("courseId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CourseInfoFragmentArgs that = (CourseInfoFragmentArgs) object;
        if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
            return false;
        }
        if (getCourseId() != null ? !getCourseId().equals(that.getCourseId()) : that.getCourseId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With a seed of 1, a courseId of "ab" (hash 97 * 31 + 98 = 3105) gives 31 + 3105 = 3136.
        result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CourseInfoFragmentArgs{"
                + "courseId=" + getCourseId()
                + "}";
    }
}
