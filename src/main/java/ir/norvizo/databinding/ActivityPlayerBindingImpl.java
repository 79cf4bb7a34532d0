/*
 * Concrete binding for the player layout. A three-entry id table lets mapBindings fill a 4-slot
 * array, with the root in slot 0, and those slots are passed to ActivityPlayerBinding. dirtyFlags
 * only tracks a pending rebind: the constructor and invalidateAll set it to 1, executeBindings
 * resets it to 0, and each access locks on this.
 */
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
    * Slot numbers here must match the indices cast in the private constructor; PlayerView is slot
    * 1, not 0.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.playerVideo, 1);
      viewIdMap.put(R.id.btnUnLock, 2);
      viewIdMap.put(R.id.recyclerViewVideoStoryItems, 3);
   }

   public ActivityPlayerBindingImpl(View view) {
      // 4 slots cover three mapped ids plus the root in slot 0.
      this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
   }

   private ActivityPlayerBindingImpl(View view, Object[] bindings) {
      super(view, (AppCompatImageView)bindings[2], (ConstraintLayout)bindings[0], (PlayerView)bindings[1], (RecyclerView)bindings[3]);
      // Unlike the other generated bindings in this package, the root's tag is set to "video"
      // instead of being cleared.
      this.rootLayout.setTag("video");
      this.setRootTag(view);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
       synchronized(this) {
           dirtyFlags = 1L;
       }
       requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int fieldValue) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // No variables exist, so any id is accepted and the value is discarded.
      return true;
   }
}
