/*
 * Reads a single required String, "masterId", out of a navigation Bundle into a map-backed
 * argument object. Instances come only from fromBundle, which throws rather than return an object
 * whose masterId is missing or null. getMasterId reads the stored value back. equals, hashCode and
 * toString build on that getter.
 */
package ir.norvizo.app.ui.training.masterDetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class MasterDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private MasterDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static MasterDetailFragmentArgs fromBundle(Bundle bundle) {
        MasterDetailFragmentArgs __result = new MasterDetailFragmentArgs();
        // The lookup runs only if CommonUtilsKt.hasBundleKey accepts this class, bundle and key.
        // Otherwise fromBundle throws IllegalArgumentException, and it throws the same way when
        // the stored string is null.
        if (CommonUtilsKt.hasBundleKey(MasterDetailFragmentArgs.class, bundle, "masterId")) {
            String masterId;
            masterId = bundle.getString("masterId");
            if (masterId == null) {
                throw new IllegalArgumentException("Argument \"masterId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("masterId", masterId);
        } else {
            throw new IllegalArgumentException("Required argument \"masterId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getMasterId() {
        return (String) arguments.get("masterId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MasterDetailFragmentArgs that = (MasterDetailFragmentArgs) object;
        if (arguments.containsKey("masterId") != that.arguments.containsKey("masterId")) {
            return false;
        }
        // Null-safe comparison: two null ids count as equal, and a null against a non-null id does
        // not.
        if (getMasterId() != null ? !getMasterId().equals(that.getMasterId()) : that.getMasterId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Seeded with 1, a masterId of "1" (hash 49) yields 31 + 49 = 80.
        result = 31 * result + (getMasterId() != null ? getMasterId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MasterDetailFragmentArgs{"
                + "masterId=" + getMasterId()
                + "}";
    }
}
