package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {
   /**
    * Ids fill slots 1 to 3 and slot 0 is the root, hence the 4 passed below.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.playerVideo, 1);
      viewIdMap.put(R.id.btnUnLock, 2);
      viewIdMap.put(R.id.recyclerViewVideoStoryItems, 3);
   }

   public ActivityPlayerBindingImpl(View view) {
      this(view, ViewDataBinding.g(view, 4, viewIdMap));
   }

   private ActivityPlayerBindingImpl(View view, Object[] bindings) {
      super(view, (AppCompatImageView)bindings[2], (ConstraintLayout)bindings[0], (PlayerView)bindings[1], (RecyclerView)bindings[3]);
      // Unlike the other bindings here, the root keeps a tag, "video", instead of having it
      // cleared.
      this.rootLayout.setTag("video");
      this.l(view);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.j();
   }

   @Override
   public final void b() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean d() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean h(int fieldId, int fieldValue, Object object) {
      return false;
   }

   @Override
   public final boolean m(Object variable) {
      // This binding declares no variable, yet it reports every variable as accepted.
      return true;
   }
}
