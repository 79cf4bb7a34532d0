/*
 * Extracts one required String, "subjectId", from a navigation Bundle into the arguments map of an
 * object that only fromBundle can create. A missing key or a null value makes fromBundle throw
 * IllegalArgumentException instead of returning. Every returned instance therefore holds a
 * subjectId. getSubjectId supplies the value to equals, hashCode and toString.
 */
package ir.norvizo.app.ui.videoListStoryRowWithPaginate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class QuameTecPaginateFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private QuameTecPaginateFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static QuameTecPaginateFragmentArgs fromBundle(Bundle bundle) {
        QuameTecPaginateFragmentArgs __result = new QuameTecPaginateFragmentArgs();
        // CommonUtilsKt.hasBundleKey gates the read. When it refuses the key, the else branch
        // throws. When it accepts but getString returns null, the next check throws.
        if (CommonUtilsKt.hasBundleKey(QuameTecPaginateFragmentArgs.class, bundle, "subjectId")) {
            String subjectId;
            subjectId = bundle.getString("subjectId");
            if (subjectId == null) {
                throw new IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("subjectId", subjectId);
        } else {
            throw new IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getSubjectId() {
        return (String) arguments.get("subjectId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        QuameTecPaginateFragmentArgs that = (QuameTecPaginateFragmentArgs) object;
        // Instances from fromBundle both hold the key, so this check matters only if the public
        // map was altered afterwards.
        if (arguments.containsKey("subjectId") != that.arguments.containsKey("subjectId")) {
            return false;
        }
        if (getSubjectId() != null ? !getSubjectId().equals(that.getSubjectId()) : that.getSubjectId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Seeded with 1, a subjectId of "7" (hash 55) gives 31 + 55 = 86.
        result = 31 * result + (getSubjectId() != null ? getSubjectId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "QuameTecPaginateFragmentArgs{"
                + "subjectId=" + getSubjectId()
                + "}";
    }
}
