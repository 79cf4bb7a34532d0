/*
 * Holds the views of a filtered list screen: an image, seven selection chips, a pager with its tab
 * layout and two divider views. The constructor stores each view exactly as its subclass passes it
 * in. The view model sits in a separate mutable field.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankViewModel;

public abstract class FilteredNavaBankFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final Chip chipSelectDate;
    public final Chip chipSelectHizb;
    public final Chip chipSelectPage;
    public final Chip chipSelectPart;
    public final Chip chipSelectSurah;
    public final Chip chipSubject;
    public final Chip chipZakerName;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final View firstDivider;
    public final View secondDivider;
    /**
     * Not final, unlike the view fields, so a subclass's setVariable can replace it after
     * construction.
     */
    public FilteredNavaBankViewModel viewModel;

    public FilteredNavaBankFragmentBinding(View _root, AppCompatImageView imageView, Chip chipSelectDate, Chip chipSelectHizb, Chip chipSelectPage, Chip chipSelectPart, Chip chipSelectSurah, Chip chipSubject, Chip chipZakerName, ViewPager2 viewPager, TabLayout tabLayout, View firstDivider, View secondDivider) {
        // Zero local fields means this base watches no observable fields; any rebinding is left to
        // the subclass.
        super(null, _root, 0);
        this.imageView = imageView;
        this.chipSelectDate = chipSelectDate;
        this.chipSelectHizb = chipSelectHizb;
        this.chipSelectPage = chipSelectPage;
        this.chipSelectPart = chipSelectPart;
        this.chipSelectSurah = chipSelectSurah;
        this.chipSubject = chipSubject;
        this.chipZakerName = chipZakerName;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

}
