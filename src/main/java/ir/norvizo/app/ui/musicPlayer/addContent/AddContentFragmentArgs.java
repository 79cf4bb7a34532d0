/*
 * Pulls the single required string argument navaId from a navigation Bundle into the arguments map
 * and returns it from getNavaId. The constructor is private, which leaves fromBundle as the only
 * factory. It throws IllegalArgumentException when navaId is absent or null, so an instance it
 * builds carries a non-null value. equals and hashCode both work on that one string, which keeps
 * them consistent with each other.
 */
package ir.norvizo.app.ui.musicPlayer.addContent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class AddContentFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private AddContentFragmentArgs() {
    }

    @NonNull
    public static AddContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddContentFragmentArgs __result = new AddContentFragmentArgs();
        // Presence is tested with CommonUtilsKt.hasBundleKey before reading; an absent key has no
        // default value, so it fails.
        if (CommonUtilsKt.hasBundleKey(AddContentFragmentArgs.class, bundle, "navaId")) {
            String navaId;
            navaId = bundle.getString("navaId");
            if (navaId == null) {
                throw new IllegalArgumentException("Argument \"navaId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("navaId", navaId);
        } else {
            throw new IllegalArgumentException("Required argument \"navaId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getNavaId() {
        return (String) arguments.get("navaId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddContentFragmentArgs that = (AddContentFragmentArgs) object;
        if (arguments.containsKey("navaId") != that.arguments.containsKey("navaId")) {
            return false;
        }
        if (getNavaId() != null ? !getNavaId().equals(that.getNavaId()) : that.getNavaId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With one field the hash is 31 + navaId.hashCode(); for example, a string hashing to 7
        // yields 38.
        result = 31 * result + (getNavaId() != null ? getNavaId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AddContentFragmentArgs{"
                + "navaId=" + getNavaId()
                + "}";
    }
}
