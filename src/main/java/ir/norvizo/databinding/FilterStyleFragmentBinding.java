/*
 * Holds the views of a filter screen: title and subtitle text views, two chips, a pager with its
 * tab layout, plus a slot for the view model. A subclass passes in views it has already found, and
 * the constructor stores them as they are.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleViewModel;

public abstract class FilterStyleFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final Chip firstChip;
    public final Chip secondChip;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final AppCompatTextView subtitleView;
    public FilterStyleViewModel viewModel;

    public FilterStyleFragmentBinding(View _root, AppCompatTextView titleView, Chip firstChip, Chip secondChip, ViewPager2 pager, TabLayout tabLayout, AppCompatTextView subtitleView) {
        // No binding component and zero local fields are passed, so this base registers nothing to
        // observe itself.
        super(null, _root, 0);
        this.titleView = titleView;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.subtitleView = subtitleView;
    }

}
