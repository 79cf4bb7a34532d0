/*
 * Base binding for a lecturer screen holding a back button, a ViewPager2 with its TabLayout, and a
 * title text. mViewModel is a plain mutable field that the constructor leaves null. The
 * constructor passes zero local fields and no binding component to ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.lecture.LecturerViewModel;

public abstract class LecturerFragmentBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

    public LecturerViewModel mViewModel;

  public final ViewPager2 viewPager;

  public final TextView titleText;

  public final TabLayout tabLayout;

  public LecturerFragmentBinding(View _root,
      AppCompatImageButton backButton, ViewPager2 viewPager,
      TextView titleText, TabLayout tabLayout) {
    super(null, _root, 0);
    this.backButton = backButton;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
  }
}
