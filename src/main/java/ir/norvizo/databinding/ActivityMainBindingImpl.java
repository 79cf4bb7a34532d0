/*
 * Concrete binding for the main activity layout. A static table maps each view id to a slot index,
 * ViewDataBinding.mapBindings walks the inflated tree once to fill a 21-slot array, and the
 * constructor hands those slots to ActivityMainBinding. executeBindings updates no views, so
 * dirtyFlags only records whether a rebind is pending: the constructor and invalidateAll set it to
 * 2 and request a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. Every access to dirtyFlags is guarded by a lock on this.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import ir.norvizo.R;
import ir.norvizo.app.appWidget.chipnavigation.ChipNavigationBar;
import ir.norvizo.app.ui.main.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {
   /**
    * The slot numbers must agree with the indices cast in the private constructor; moving an entry
    * either makes a cast throw ClassCastException or quietly swaps two LinearLayout fields.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * All bits are set until the constructor replaces the value with 2.
    */
   public long dirtyFlags = -1L;

   static {
      SparseIntArray map = new SparseIntArray();
      viewIdMap = map;
      map.put(R.id.drawerLayout, 1);
      viewIdMap.put(R.id.mainContent, 2);
      viewIdMap.put(R.id.navHostFragment, 3);
      viewIdMap.put(R.id.dimBackground, 4);
      viewIdMap.put(R.id.slidingPanel, 5);
      viewIdMap.put(R.id.playerFragmentContainer, 6);
      viewIdMap.put(R.id.layoutBottomSheet, 7);
      viewIdMap.put(R.id.bottomNavigationView, 8);
      viewIdMap.put(R.id.navigationView, 9);
      viewIdMap.put(R.id.userInfo, 10);
      viewIdMap.put(R.id.login, 11);
      viewIdMap.put(R.id.support, 12);
      viewIdMap.put(R.id.aboutUs, 13);
      viewIdMap.put(R.id.navaWeb, 14);
      viewIdMap.put(R.id.rateApplication, 15);
      viewIdMap.put(R.id.applicationUpdate, 16);
      viewIdMap.put(R.id.faq, 17);
      viewIdMap.put(R.id.shareNava, 18);
      viewIdMap.put(R.id.exitUser, 19);
      viewIdMap.put(R.id.navaSocialMedia, 20);
   }

   public ActivityMainBindingImpl(View view) {
      // 21 slots cover the 20 mapped ids plus slot 0, which holds the root view.
      this(view, ViewDataBinding.mapBindings(null, view, 21, null, viewIdMap));
   }

   private ActivityMainBindingImpl(View view, Object[] bindings) {
      super(view, (LinearLayout)bindings[13], (LinearLayout)bindings[16], (ChipNavigationBar)bindings[8], (View)bindings[4], (DrawerLayout)bindings[1], (LinearLayout)bindings[19], (LinearLayout)bindings[17], (MaterialCardView)bindings[7], (FrameLayout)bindings[0], (LinearLayout)bindings[11], (FragmentContainerView)bindings[3], (LinearLayout)bindings[20], (LinearLayout)bindings[14], (NavigationView)bindings[9], (FrameLayout)bindings[6], (LinearLayout)bindings[15], (LinearLayout)bindings[18], (FrameLayout)bindings[5], (LinearLayout)bindings[12], (LinearLayout)bindings[10]);
      // mainContent is not a parameter of the parent constructor, so it can only be assigned after
      // super returns.
      this.mainContent = (CoordinatorLayout)bindings[2];
      // The root view's tag is cleared once the mapping is done, and setRootTag then associates
      // this binding with the root view.
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      synchronized(this) {
         this.dirtyFlags = 2L;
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
           dirtyFlags = 2L;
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
      // With no observed fields, every change notification reports that nothing changed.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // the variable's type is only checked
      MainViewModel viewModel = (MainViewModel)variable;
      // True is returned whatever variableId is; a null variable passes the cast.
      return true;
   }
}
