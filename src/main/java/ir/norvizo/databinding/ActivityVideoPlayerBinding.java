/*
 * Inflates activity_video_player and looks up each view by id once, so the player screen can use
 * direct fields for the player, the story list and the buttons. inflate is the only way in: it
 * builds the view tree without a parent, then the private constructor runs findViewById for each
 * field.
 */
package ir.norvizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.norvizo.R;

/**
 * View binding of activity_video_player: the player, the story list and the buttons the player
 * screen wires up.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PlayerView playerVideo;

  public final RecyclerView recyclerViewVideoStoryItems;

  public final AppCompatImageButton btnClose;

  public final AppCompatImageButton btnShare;

  public final AppCompatImageView btnDownload;

  public final AppCompatImageButton btnLock;

  public final AppCompatImageButton btnUnLock;

  private ActivityVideoPlayerBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id the layout lacks, so a field can be null if the layout
    // changes.
    this.playerVideo = rootView.findViewById(R.id.playerVideo);
    this.recyclerViewVideoStoryItems = rootView.findViewById(R.id.recyclerViewVideoStoryItems);
    this.btnClose = rootView.findViewById(R.id.btnClose);
    this.btnShare = rootView.findViewById(R.id.btnShare);
    this.btnDownload = rootView.findViewById(R.id.btnDownload);
    this.btnLock = rootView.findViewById(R.id.btnLock);
    this.btnUnLock = rootView.findViewById(R.id.btnUnLock);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent and false attach flag leave placing the root to the caller, for example
   * through setContentView(binding.getRoot()); the cast assumes the layout's root is a
   * FrameLayout.
   */
  public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
    return new ActivityVideoPlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_video_player, null, false));
  }
}
