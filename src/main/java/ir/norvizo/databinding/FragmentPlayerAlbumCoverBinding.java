/*
 * Holds one ViewPager, coverPager, with no view model slot and no observable local fields;
 * subclasses supply it.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentPlayerAlbumCoverBinding extends ViewDataBinding {
  public final ViewPager coverPager;

  public FragmentPlayerAlbumCoverBinding(View view, ViewPager coverPager) {
    super(null, view, 0);
    this.coverPager = coverPager;
  }
}
