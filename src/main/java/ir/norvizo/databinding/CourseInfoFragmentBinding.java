/*
 * Abstract binding exposing a ViewPager2 and a TabLayout together with a public
 * CourseInfoViewModel field. It registers two observable local fields with the base class.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.training.courseDetail.CourseInfoViewModel;

public abstract class CourseInfoFragmentBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public CourseInfoViewModel viewModel;

  public CourseInfoFragmentBinding(View _root, ViewPager2 pager, TabLayout tabLayout) {
    super(null, _root, 2);
    this.tabLayout = tabLayout;
    this.pager = pager;
  }
}
