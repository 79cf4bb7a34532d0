/*
 * Holds a search button, a settings image, a ViewPager2, a TabLayout and a subject text, plus a
 * WeltaVikViewModel slot; subclasses find and bind the views.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.weltaVik.WeltaVikViewModel;

public abstract class FragmentWeltaVikBinding extends ViewDataBinding {
  public final AppCompatImageButton ivSearch;

  public final AppCompatImageView ivSettings;

  public final ViewPager2 pager;

  public final TextView txtSubject;

  public final TabLayout tabLayout;

  public WeltaVikViewModel mViewModel;

  public FragmentWeltaVikBinding(View view, AppCompatImageButton ivSearch,
      AppCompatImageView ivSettings, ViewPager2 pager, TextView txtSubject, TabLayout tabLayout) {
    // No local fields are reserved, so this binding registers no LiveData through them, and
    // mViewModel stays null until assigned.
    super(null, view, 0);
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.pager = pager;
    this.txtSubject = txtSubject;
    this.tabLayout = tabLayout;
  }
}
