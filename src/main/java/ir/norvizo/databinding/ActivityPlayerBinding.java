/*
 * Holds the player screen's views (a media3 PlayerView, an unlock image button, a RecyclerView of
 * video story items and the root ConstraintLayout), which ActivityPlayerBindingImpl supplies from
 * its mapped bindings array.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
   public final AppCompatImageView btnUnLock;
   public final PlayerView playerVideo;
   public final RecyclerView recyclerViewVideoStoryItems;
   public final ConstraintLayout rootLayout;

   public ActivityPlayerBinding(View view, AppCompatImageView btnUnLock, ConstraintLayout rootLayout, PlayerView playerVideo, RecyclerView recyclerViewVideoStoryItems) {
      // Zero local observable fields, and this binding declares no variable field.
      super(null, view, 0);
      this.btnUnLock = btnUnLock;
      this.rootLayout = rootLayout;
      this.playerVideo = playerVideo;
      this.recyclerViewVideoStoryItems = recyclerViewVideoStoryItems;
   }
}
