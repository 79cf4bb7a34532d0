/*
 * Reads the required string arguments sessionId and title from a navigation Bundle into the
 * arguments map, then returns them through typed getters. The constructor is private, so
 * fromBundle is the only way to build an instance. It throws IllegalArgumentException when either
 * key is missing or holds null, so an instance it returns carries both values. equals, hashCode
 * and toString all read through the same getters, so instances built from bundles with equal
 * strings compare equal and hash alike.
 */
package ir.norvizo.app.ui.meetingSessionItems;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class MeetingSessionItemsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle fills it and each getter casts its entry back to String.
     */
    public final HashMap arguments = new HashMap();

    private MeetingSessionItemsFragmentArgs() {
    }

    @NonNull
    public static MeetingSessionItemsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MeetingSessionItemsFragmentArgs __result = new MeetingSessionItemsFragmentArgs();
        // sessionId is checked through CommonUtilsKt.hasBundleKey, while title below uses
        // Bundle.containsKey; a missing key in either case ends in IllegalArgumentException
        // because neither argument has a default.
        if (CommonUtilsKt.hasBundleKey(MeetingSessionItemsFragmentArgs.class, bundle, "sessionId")) {
            String sessionId;
            sessionId = bundle.getString("sessionId");
            // A key that is present but mapped to null is rejected the same way as a missing one,
            // so a null never reaches the map.
            if (sessionId == null) {
                throw new IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sessionId", sessionId);
        } else {
            throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getSessionId() {
        return (String) arguments.get("sessionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MeetingSessionItemsFragmentArgs that = (MeetingSessionItemsFragmentArgs) object;
        if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
            return false;
        }
        if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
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
    public final int hashCode() {
        int result = 1;
        // Folds the fields in order with multiplier 31: a sessionId hashing to 5 and a title
        // hashing to 2 give (31*1+5)*31+2 = 1118, and a null field counts as 0.
        result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingSessionItemsFragmentArgs{"
                + "sessionId=" + getSessionId()
                + ", title=" + getTitle()
                + "}";
    }
}
