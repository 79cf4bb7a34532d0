/*
 * Holds the views of the main activity layout: a drawer with its navigation view and menu rows,
 * the navigation host fragment, a chip bottom bar, and a sliding player panel with a dim overlay.
 * ActivityMainBindingImpl fills every final field by passing entries of its mapped bindings array
 * in this constructor's parameter order. Most menu rows share the LinearLayout type, so swapping
 * two arguments still compiles but wires the wrong row to a field.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import ir.norvizo.app.appWidget.chipnavigation.ChipNavigationBar;

public abstract class ActivityMainBinding extends ViewDataBinding {
   /**
    * Each menu-row field is filled from a differently named layout id: webSiteLayout from navaWeb,
    * socialMediaLayout from navaSocialMedia, shareAppLayout from shareNava, and loginLayout,
    * userInfoLayout, supportLayout, exitUserLayout and the others from ids without the "Layout"
    * suffix.
    */
   public final LinearLayout aboutUsLayout;
   public final LinearLayout applicationUpdateLayout;
   public final ChipNavigationBar bottomNavigationView;
   /**
    * Typed as a plain View, so any view class in the layout satisfies the cast in the subclass.
    */
   public final View dimBackground;
   public final DrawerLayout drawerLayout;
   public final LinearLayout exitUserLayout;
   public final LinearLayout faqLayout;
   public final MaterialCardView layoutBottomSheet;
   public final LinearLayout loginLayout;
   /** Set by the subclass from the bindings array. */
   public CoordinatorLayout mainContent;
   public final LinearLayout socialMediaLayout;
   public final LinearLayout webSiteLayout;
   public final FragmentContainerView navHostFragment;
   public final NavigationView navigationView;
   public final FrameLayout playerFragmentContainer;
   public final LinearLayout rateApplicationLayout;
   /**
    * Filled from slot 0 of the bindings array, which is the root view itself rather than a view
    * found by id.
    */
   public final FrameLayout rootLayout;
   public final LinearLayout shareAppLayout;
   public final FrameLayout slidingPanel;
   public final LinearLayout supportLayout;
   public final LinearLayout userInfoLayout;

   /**
    * The parameter order is neither alphabetical nor the field order; for example, rootLayout sits
    * between layoutBottomSheet and loginLayout, and the subclass's casts must follow exactly this
    * order.
    */
   public ActivityMainBinding(View view, LinearLayout aboutUsLayout, LinearLayout applicationUpdateLayout, ChipNavigationBar bottomNavigationView, View dimBackground, DrawerLayout drawerLayout, LinearLayout exitUserLayout, LinearLayout faqLayout, MaterialCardView layoutBottomSheet, FrameLayout rootLayout, LinearLayout loginLayout, FragmentContainerView navHostFragment, LinearLayout socialMediaLayout, LinearLayout webSiteLayout, NavigationView navigationView, FrameLayout playerFragmentContainer, LinearLayout rateApplicationLayout, LinearLayout shareAppLayout, FrameLayout slidingPanel, LinearLayout supportLayout, LinearLayout userInfoLayout) {
      // Zero local observable fields, so no observed-field slots are reserved for this binding.
      super(null, view, 0);
      this.aboutUsLayout = aboutUsLayout;
      this.applicationUpdateLayout = applicationUpdateLayout;
      this.bottomNavigationView = bottomNavigationView;
      this.dimBackground = dimBackground;
      this.drawerLayout = drawerLayout;
      this.exitUserLayout = exitUserLayout;
      this.faqLayout = faqLayout;
      this.layoutBottomSheet = layoutBottomSheet;
      this.rootLayout = rootLayout;
      this.loginLayout = loginLayout;
      this.navHostFragment = navHostFragment;
      this.socialMediaLayout = socialMediaLayout;
      this.webSiteLayout = webSiteLayout;
      this.navigationView = navigationView;
      this.playerFragmentContainer = playerFragmentContainer;
      this.rateApplicationLayout = rateApplicationLayout;
      this.shareAppLayout = shareAppLayout;
      this.slidingPanel = slidingPanel;
      this.supportLayout = supportLayout;
      this.userInfoLayout = userInfoLayout;
   }
}
