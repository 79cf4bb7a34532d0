/*
 * Exposes the tab strip and page pager of its layout as final fields; with zero observed slots,
 * this binding follows no data.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSurahBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabPages;

  public FragmentSurahBinding(View _root,
      ViewPager2 pager, TabLayout tabPages) {
    super(null, _root, 0);
    this.pager = pager;
    this.tabPages = tabPages;
  }
}
