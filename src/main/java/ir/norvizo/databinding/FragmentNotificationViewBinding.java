/*
 * Holds the notification view's play button text, avatar, name and sound title texts and a service
 * connection progress bar, with no view model field; subclasses find and bind the views.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.utils.CircleImageView;

public abstract class FragmentNotificationViewBinding extends ViewDataBinding {
  public final MaterialTextView btnPlay;

  public final CircleImageView imgAvatar;

  public final ContentLoadingProgressBar serviceConnectionProgress;

  public final MaterialTextView txtName;

  public final MaterialTextView txtSoundTitle;

  /**
   * Arguments are positional: btnPlay, txtName and txtSoundTitle are all MaterialTextViews, so
   * swapping them still compiles. No local fields are reserved for observation.
   */
  public FragmentNotificationViewBinding(View view, MaterialTextView btnPlay,
      CircleImageView imgAvatar, ContentLoadingProgressBar serviceConnectionProgress,
      MaterialTextView txtName, MaterialTextView txtSoundTitle) {
    super(null, view, 0);
    this.btnPlay = btnPlay;
    this.imgAvatar = imgAvatar;
    this.serviceConnectionProgress = serviceConnectionProgress;
    this.txtName = txtName;
    this.txtSoundTitle = txtSoundTitle;
  }
}
