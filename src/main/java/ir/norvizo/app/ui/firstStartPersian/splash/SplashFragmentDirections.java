package ir.norvizo.app.ui.firstStartPersian.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import ir.norvizo.R;

/**
 * Navigation from the splash screen: to the main activity.
 */
public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_to_main_activity);
  }
}
