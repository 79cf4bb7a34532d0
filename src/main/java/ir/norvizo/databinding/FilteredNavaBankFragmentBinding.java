package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankViewModel;

/**
 * Holds the filtered bank screen's seven chips, a pager with its tab bar, an image and two
 * dividers. The public view model field is not assigned here.
 */
public abstract class FilteredNavaBankFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final Chip chipOne;
    public final Chip chipTwo;
    public final Chip chipThree;
    public final Chip chipFour;
    public final Chip chipFive;
    public final Chip chipSix;
    public final Chip chipSeven;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final View firstDivider;
    public final View secondDivider;
    public FilteredNavaBankViewModel viewModel;

    /**
     * Every view is stored exactly as passed, nulls included. Many parameters share the Chip type,
     * so swapped arguments still compile and bind the wrong chip.
     */
    public FilteredNavaBankFragmentBinding(View _root, AppCompatImageView imageView, Chip chipOne, Chip chipTwo, Chip chipThree, Chip chipFour, Chip chipFive, Chip chipSix, Chip chipSeven, ViewPager2 viewPager, TabLayout tabLayout, View firstDivider, View secondDivider) {
        super(null, _root, 0);
        this.imageView = imageView;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.chipSix = chipSix;
        this.chipSeven = chipSeven;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

}
