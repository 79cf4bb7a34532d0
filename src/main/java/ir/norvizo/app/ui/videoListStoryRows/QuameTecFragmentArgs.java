/*
 * Holds a single required String, "slug", pulled from a navigation Bundle into a map-backed
 * argument object. The private constructor forces creation through fromBundle. That method throws
 * when the slug is absent or null. getSlug supplies the value to equals, hashCode and toString.
 */
package ir.norvizo.app.ui.videoListStoryRows;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class QuameTecFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private QuameTecFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static QuameTecFragmentArgs fromBundle(Bundle bundle) {
        QuameTecFragmentArgs __result = new QuameTecFragmentArgs();
        // The read happens only if CommonUtilsKt.hasBundleKey accepts the key. Either failure path
        // throws IllegalArgumentException, so no partly filled object escapes.
        if (CommonUtilsKt.hasBundleKey(QuameTecFragmentArgs.class, bundle, "slug")) {
            String slug;
            slug = bundle.getString("slug");
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("slug", slug);
        } else {
            throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getSlug() {
        return (String) arguments.get("slug");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        QuameTecFragmentArgs that = (QuameTecFragmentArgs) object;
        if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
            return false;
        }
        if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With the seed 1, a slug of "b" (hash 98) gives 31 + 98 = 129.
        result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "QuameTecFragmentArgs{"
                + "slug=" + getSlug()
                + "}";
    }
}
