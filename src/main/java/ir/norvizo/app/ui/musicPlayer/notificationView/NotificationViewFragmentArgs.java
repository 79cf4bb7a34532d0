/*
 * Pulls the single required string argument nava out of a navigation Bundle into the arguments map
 * and returns it from getNava. fromBundle is the only factory because the constructor is private.
 * It throws IllegalArgumentException when nava is missing or holds null, so every instance it
 * returns carries a non-null string. equals compares key presence and then the string, and
 * hashCode folds the same string, which keeps the two consistent.
 */
package ir.norvizo.app.ui.musicPlayer.notificationView;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class NotificationViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private NotificationViewFragmentArgs() {
    }

    @NonNull
    public static NotificationViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NotificationViewFragmentArgs __result = new NotificationViewFragmentArgs();
        String nava;
        // Presence is checked with CommonUtilsKt.hasBundleKey; there is no default value, so an
        // absent key stops construction with an exception.
        if (CommonUtilsKt.hasBundleKey(NotificationViewFragmentArgs.class, bundle, "nava")) {
            nava = bundle.getString("nava");
            if (nava == null) {
                throw new IllegalArgumentException("Argument \"nava\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("nava", nava);
        } else {
            throw new IllegalArgumentException("Required argument \"nava\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getNava() {
        return (String) arguments.get("nava");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NotificationViewFragmentArgs that = (NotificationViewFragmentArgs) object;
        if (arguments.containsKey("nava") != that.arguments.containsKey("nava")) {
            return false;
        }
        if (getNava() != null ? !getNava().equals(that.getNava()) : that.getNava() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The hash is 31 + nava.hashCode(); a null entry would count as 0, giving 31.
        result = 31 * result + (getNava() != null ? getNava().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "NotificationViewFragmentArgs{"
                + "nava=" + getNava()
                + "}";
    }
}
