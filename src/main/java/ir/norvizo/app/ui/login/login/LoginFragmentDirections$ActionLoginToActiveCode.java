/*
 * Navigation action from the login screen to the activation-code screen, carrying a required
 * "mobile" string. The constructor stores it, getArguments writes it into a Bundle under the same
 * key that ActiveCodeFragmentArgs.fromBundle reads, and getActionId gives the navigation action.
 * equals and hashCode compare the stored mobile.
 */
package ir.norvizo.app.ui.login.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ir.norvizo.R;

import java.util.HashMap;

public class LoginFragmentDirections$ActionLoginToActiveCode implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * Rejects null, so every instance holds a non-null mobile.
     */
    public LoginFragmentDirections$ActionLoginToActiveCode(String mobile) {
        if (mobile != null) {
            this.arguments.put("mobile", mobile);
            return;
        }
        throw new IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Builds a new Bundle on each call; changing it does not touch the stored arguments.
        if (this.arguments.containsKey("mobile")) {
            bundle.putString("mobile", (String) this.arguments.get("mobile"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_login_to_active_code;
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
            LoginFragmentDirections$ActionLoginToActiveCode actionLoginToActiveCode = (LoginFragmentDirections$ActionLoginToActiveCode) object;
            if (this.arguments.containsKey("mobile") != actionLoginToActiveCode.arguments.containsKey("mobile")) {
                return false;
            }
            if (getMobile() != null) {
                if (!getMobile().equals(actionLoginToActiveCode.getMobile())) {
                    return false;
                }
            } else if (actionLoginToActiveCode.getMobile() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes in the number that toString labels as actionId. For a mobile with hash h, the
        // result is (31 + h) * 31 + 2131361889, computed in int arithmetic and free to overflow.
        return (((31 + (getMobile() != null ? getMobile().hashCode() : 0)) * 31) + 2131361889);
    }

    @Override
    public final String toString() {
        return "ActionLoginToActiveCode(actionId=2131361889){mobile=" + getMobile() + "}";
    }
}
