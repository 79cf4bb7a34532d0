/*
 * Exposes the player layout's option, send-content and report buttons, its nava, share and volume
 * images and a spacer view as final fields. It also has a public PlayerFragmentViewModel field
 * that callers set.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.musicPlayer.normal.PlayerFragmentViewModel;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnNavaOption;

  @NonNull
  public final AppCompatImageButton btnSendContent;

  @NonNull
  public final AppCompatImageView imgNava;

  @NonNull
  public final AppCompatImageButton imgReport;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgVolume;

  @NonNull
  public final View spaceView;

  public PlayerFragmentViewModel mViewModel;

  public FragmentPlayerBinding(View _root,
      AppCompatImageButton btnNavaOption, AppCompatImageButton btnSendContent,
      AppCompatImageView imgNava, AppCompatImageButton imgReport, AppCompatImageView imgShare,
      AppCompatImageView imgVolume, View spaceView) {
    // Zero observed local fields, so the base class keeps no change listeners here; assigning
    // mViewModel is a plain field write and triggers no rebind.
    super(null, _root, 0);
    this.btnNavaOption = btnNavaOption;
    this.btnSendContent = btnSendContent;
    this.imgNava = imgNava;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.imgVolume = imgVolume;
    this.spaceView = spaceView;
  }
}
