/*
 * Concrete binding for the app-update layout. mapBindings fills a 10-slot array from nine mapped
 * ids plus the root in slot 0; six slots go to AppUpdateFragmentBinding, and the play button, both
 * guidelines and the middle shadow are cast into locals and then dropped. dirtyFlags only marks a
 * pending rebind: it is set to 1 by the constructor and invalidateAll, reset to 0 by
 * executeBindings, and always read or written under a lock on this.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.norvizo.R;
import ir.norvizo.app.ui.appUpdate.NeomorphFrameLayout;

public class AppUpdateFragmentBindingImpl extends AppUpdateFragmentBinding {
   /**
    * Indices here must agree with the casts in the private constructor, including the four views
    * that get no field.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.image, 1);
      viewIdMap.put(R.id.btnClose, 2);
      viewIdMap.put(R.id.guideline_top, 3);
      viewIdMap.put(R.id.guideline_h, 4);
      viewIdMap.put(R.id.frmBtn, 5);
      viewIdMap.put(R.id.shadow_bottom, 6);
      viewIdMap.put(R.id.shadow_middle, 7);
      viewIdMap.put(R.id.btnPlay, 8);
      viewIdMap.put(R.id.stream, 9);
   }

   public AppUpdateFragmentBindingImpl(View view) {
      // 10 slots cover the nine mapped ids plus the root view in slot 0.
      this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdMap));
   }

   private AppUpdateFragmentBindingImpl(View view, Object[] bindings) {
      super(view, (AppCompatImageView)bindings[2], (LinearLayout)bindings[0], (ConstraintLayout)bindings[5], (AppCompatImageView)bindings[1], (View)bindings[6], (LottieAnimationView)bindings[9]);
      // views without a field; their types are only checked
      NeomorphFrameLayout btnPlay = (NeomorphFrameLayout)bindings[8];
      Guideline guidelineH = (Guideline)bindings[4];
      Guideline guidelineTop = (Guideline)bindings[3];
      FrameLayout shadowMiddle = (FrameLayout)bindings[7];
      // The root's tag is cleared after mapping, and setRootTag then attaches this binding to the
      // root view.
      this.rootLayout.setTag(null);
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
