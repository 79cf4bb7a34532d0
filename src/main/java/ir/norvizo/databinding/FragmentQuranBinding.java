/*
 * Exposes the back button, ViewPager2, title text and TabLayout of the Quran layout as final
 * fields, plus a public QuranViewModel field; the constructor stores the views and registers zero
 * observed fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.quran.QuranViewModel;

public abstract class FragmentQuranBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * The androidx ViewPager2, not the older ViewPager used by the album cover binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  public QuranViewModel mViewModel;

  public FragmentQuranBinding(View _root,
      AppCompatImageButton backButton, ViewPager2 viewPager, TextView titleText,
      TabLayout tabLayout) {
    super(null, _root, 0);
    this.backButton = backButton;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
  }
}
