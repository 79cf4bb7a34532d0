/*
 * Holds the splash layout's animation view and a text view as non-null fields; the retry button
 * and content text have no @NonNull because one layout variant passes null for both.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final View animationView;

  public final ImageButton retryButton;

  public final TextView contentText;

  @NonNull
  public final TextView navaComText;

  public FragmentSplashBinding(View _root,
      View animationView, ImageButton retryButton, TextView contentText, TextView navaComText) {
    super(null, _root, 0);
    this.animationView = animationView;
    this.retryButton = retryButton;
    this.contentText = contentText;
    this.navaComText = navaComText;
  }
}
