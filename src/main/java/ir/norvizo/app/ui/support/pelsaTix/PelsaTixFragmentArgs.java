/*
 * Turns a navigation Bundle into a typed holder for one required String argument, "ticketId", kept
 * in the arguments map and read back through getTicketId. fromBundle is the only way to build an
 * instance, so a returned object always holds a non-null ticketId. equals, hashCode and toString
 * all read the value through that getter.
 */
package ir.norvizo.app.ui.support.pelsaTix;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class PelsaTixFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private PelsaTixFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PelsaTixFragmentArgs fromBundle(Bundle bundle) {
        PelsaTixFragmentArgs __result = new PelsaTixFragmentArgs();
        // The value is read only when CommonUtilsKt.hasBundleKey accepts the key for this class.
        // Both a missing key and a null value end in IllegalArgumentException, so no instance
        // without a ticketId is ever returned.
        if (CommonUtilsKt.hasBundleKey(PelsaTixFragmentArgs.class, bundle, "ticketId")) {
            String ticketId;
            ticketId = bundle.getString("ticketId");
            if (ticketId == null) {
                throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ticketId", ticketId);
        } else {
            throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getTicketId() {
        return (String) arguments.get("ticketId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PelsaTixFragmentArgs that = (PelsaTixFragmentArgs) object;
        if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
            return false;
        }
        if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starting from 1, a ticketId of "a" (hash 97) gives 31 + 97 = 128; a null id would add 0.
        result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PelsaTixFragmentArgs{"
                + "ticketId=" + getTicketId()
                + "}";
    }
}
