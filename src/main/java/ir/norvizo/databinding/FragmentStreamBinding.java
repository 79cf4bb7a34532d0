/*
 * Exposes the player layout's buttons, avatar, name text, animation view and loading indicator as
 * final fields, so callers reach them without lookups. The subclass finds the views and passes
 * them in. No view model field is held here. The super call reserves no observed field slots, so
 * this binding follows no LiveData.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.utils.CircleImageView;

public abstract class FragmentStreamBinding extends ViewDataBinding {
  public final AppCompatImageButton btnColsPage;

  public final AppCompatImageButton btnExit;

  public final AppCompatImageView btnPause;

  public final AppCompatImageView btnPersonInfo;

  public final AppCompatImageView btnPlayer;

  public final LottieAnimationView equalizer;

  public final CircleImageView imgAvatar;

  public final FrameLayout playPauseButton;

  public final CircularProgressIndicator streamPlayPauseLoading;

  public final MaterialTextView txtName;

  /**
   * The arguments arrive in the order the subclass casts them from its bindings array, not in
   * index order, and each must match the view type in the layout.
   */
  public FragmentStreamBinding(View _root,
      AppCompatImageButton btnColsPage, AppCompatImageButton btnExit,
      AppCompatImageView btnPause, AppCompatImageView btnPersonInfo,
      AppCompatImageView btnPlayer, LottieAnimationView equalizer, CircleImageView imgAvatar,
      FrameLayout playPauseButton, CircularProgressIndicator streamPlayPauseLoading,
      MaterialTextView txtName) {
    // With zero observed field slots there is nothing for onFieldChange to react to.
    super(null, _root, 0);
    this.btnColsPage = btnColsPage;
    this.btnExit = btnExit;
    this.btnPause = btnPause;
    this.btnPersonInfo = btnPersonInfo;
    this.btnPlayer = btnPlayer;
    this.equalizer = equalizer;
    this.imgAvatar = imgAvatar;
    this.playPauseButton = playPauseButton;
    this.streamPlayPauseLoading = streamPlayPauseLoading;
    this.txtName = txtName;
  }
}
