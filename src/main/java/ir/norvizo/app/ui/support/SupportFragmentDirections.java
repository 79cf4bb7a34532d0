package ir.norvizo.app.ui.support;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import ir.norvizo.R;

/**
 * Navigation from the support screens: the global action to the FAQ screen.
 */
public class SupportFragmentDirections {
  private SupportFragmentDirections() {
  }

  @NonNull
  public static NavDirections supportToFaq() {
    return new ActionOnlyNavDirections(R.id.support_to_faq);
  }
}
