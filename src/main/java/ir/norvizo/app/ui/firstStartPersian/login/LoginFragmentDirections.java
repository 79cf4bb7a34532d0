package ir.norvizo.app.ui.firstStartPersian.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import ir.norvizo.R;
import ir.norvizo.app.ui.login.login.LoginFragmentDirections$ActionLoginToActiveCode;

/**
 * Navigation from login to the activation-code screen; the action class is the one in login.login.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static LoginFragmentDirections$ActionLoginToActiveCode actionLoginToActiveCode(@NonNull String mobile) {
    return new LoginFragmentDirections$ActionLoginToActiveCode(mobile);
  }
}
