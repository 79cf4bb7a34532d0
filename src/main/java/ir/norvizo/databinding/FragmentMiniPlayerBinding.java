/*
 * Gives typed access to the mini player's controls: previous, next, play/pause and close images,
 * an avatar, title and artist texts, two progress indicators and a buffer percent label. It
 * declares no view model field, and the constructor only stores the twelve passed views.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.utils.CircleImageView;

public abstract class FragmentMiniPlayerBinding extends ViewDataBinding {
  public final AppCompatImageView actionNext;

  public final AppCompatImageView actionPrevious;

  public final AppCompatImageView btnCloseMiniPlayer;

  public final CircleImageView avatarImage;

  /**
   * The subclass fills miniPlayerContainer from binding slot 0, the layout root.
   */
  public final FrameLayout miniPlayerContainer;

  public final MaterialTextView miniPlayerArtistName;

  public final MaterialTextView miniPlayerBufferPercent;

  public final FrameLayout miniPlayerPlayArea;

  public final CircularProgressIndicator miniPlayerPlayBuffering;

  public final AppCompatImageView miniPlayerPlayPauseButton;

  public final MaterialTextView miniPlayerTitle;

  public final CircularProgressIndicator progressBar;

  /**
   * Order matters because types repeat: four AppCompatImageViews, three MaterialTextViews, two
   * FrameLayouts and two CircularProgressIndicators. miniPlayerPlayBuffering and progressBar in
   * particular can be swapped without any compile error.
   */
  public FragmentMiniPlayerBinding(View view, AppCompatImageView actionNext,
      AppCompatImageView actionPrevious, AppCompatImageView btnCloseMiniPlayer,
      CircleImageView avatarImage, FrameLayout miniPlayerContainer,
      MaterialTextView miniPlayerArtistName, MaterialTextView miniPlayerBufferPercent,
      FrameLayout miniPlayerPlayArea, CircularProgressIndicator miniPlayerPlayBuffering,
      AppCompatImageView miniPlayerPlayPauseButton, MaterialTextView miniPlayerTitle,
      CircularProgressIndicator progressBar) {
    // Zero local fields are reserved, so no LiveData or observable can trigger a rebind through
    // this binding.
    super(null, view, 0);
    this.actionNext = actionNext;
    this.actionPrevious = actionPrevious;
    this.btnCloseMiniPlayer = btnCloseMiniPlayer;
    this.avatarImage = avatarImage;
    this.miniPlayerContainer = miniPlayerContainer;
    this.miniPlayerArtistName = miniPlayerArtistName;
    this.miniPlayerBufferPercent = miniPlayerBufferPercent;
    this.miniPlayerPlayArea = miniPlayerPlayArea;
    this.miniPlayerPlayBuffering = miniPlayerPlayBuffering;
    this.miniPlayerPlayPauseButton = miniPlayerPlayPauseButton;
    this.miniPlayerTitle = miniPlayerTitle;
    this.progressBar = progressBar;
  }
}
