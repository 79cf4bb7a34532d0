/*
 * Base binding for the favorites bottom sheet that holds a ViewPager2 and its TabLayout; the 0
 * given to the parent means no observable fields are tracked.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FavoriteBottomSheetBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public FavoriteBottomSheetBinding(View _root, ViewPager2 pager, TabLayout tabLayout) {
    super(null, _root, 0);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
