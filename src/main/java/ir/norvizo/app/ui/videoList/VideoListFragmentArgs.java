/*
 * Wraps a required String, "slug", taken from a navigation Bundle, in a map-backed argument object
 * for the video list screen. fromBundle is the sole constructor path. It fails with
 * IllegalArgumentException unless the slug is present and non-null. getSlug is what equals,
 * hashCode and toString read.
 */
package ir.norvizo.app.ui.videoList;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class VideoListFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private VideoListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static VideoListFragmentArgs fromBundle(Bundle bundle) {
        VideoListFragmentArgs __result = new VideoListFragmentArgs();
        // Presence is judged by CommonUtilsKt.hasBundleKey. A rejected key and a null string both
        // throw, so getSlug on a returned object never gives null.
        if (CommonUtilsKt.hasBundleKey(VideoListFragmentArgs.class, bundle, "slug")) {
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
        VideoListFragmentArgs that = (VideoListFragmentArgs) object;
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
        // From a seed of 1, a slug of "x" (hash 120) gives 31 + 120 = 151.
        result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "VideoListFragmentArgs{"
                + "slug=" + getSlug()
                + "}";
    }
}
