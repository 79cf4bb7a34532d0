/*
 * Navigation arguments for the activation-code screen, holding one required "mobile" string.
 * fromBundle is the only way to build an instance, and it throws if the key is missing or holds
 * null. equals, hashCode and toString all read the value through getMobile.
 */
package ir.norvizo.app.ui.login.activation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class ActiveCodeFragmentArgs implements NavArgs {

    /**
     * Untyped map keyed by argument name; only "mobile" is stored in it.
     */
    public final HashMap arguments = new HashMap();

    private ActiveCodeFragmentArgs() {
    }

    public static ActiveCodeFragmentArgs fromBundle(Bundle bundle) {
        ActiveCodeFragmentArgs activeCodeFragmentArgs = new ActiveCodeFragmentArgs();
        // Key presence is checked first, so a missing key and a null value raise different
        // messages.
        if (CommonUtilsKt.hasBundleKey(ActiveCodeFragmentArgs.class, bundle, "mobile")) {
            String string = bundle.getString("mobile");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.");
            }
            activeCodeFragmentArgs.arguments.put("mobile", string);
            return activeCodeFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
    }

    public final String getMobile() {
        return (String) this.arguments.get("mobile");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActiveCodeFragmentArgs activeCodeFragmentArgs = (ActiveCodeFragmentArgs) object;
            // Two instances differ if only one of them holds the key, even when both getMobile
            // calls return null.
            if (this.arguments.containsKey("mobile") != activeCodeFragmentArgs.arguments.containsKey("mobile")) {
                return false;
            }
            if (getMobile() != null) {
                return getMobile().equals(activeCodeFragmentArgs.getMobile());
            }
            return activeCodeFragmentArgs.getMobile() == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: a null mobile hashes to 31, and equal strings give equal hashes.
        return 31 + (getMobile() != null ? getMobile().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActiveCodeFragmentArgs{mobile=" + getMobile() + "}";
    }
}
