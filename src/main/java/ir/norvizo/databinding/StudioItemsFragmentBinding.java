/*
 * Generated subclasses pass in the three views they find, and these fields keep them for screens
 * to use directly; viewModel is a plain field that the subclass's setVariable writes.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.studioItems.StudioItemsViewModel;

/**
 * Base binding for a studio's items screen: its toolbar, the tabs and the pager they follow.
 */
public abstract class StudioItemsFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout layoutToolbar;
    public final TabLayout tabStudioItems;
    public final ViewPager viewpager;
    public StudioItemsViewModel viewModel;

    public StudioItemsFragmentBinding(View _root, ConstraintLayout layoutToolbar, TabLayout tabStudioItems, ViewPager viewpager) {
        // Zero here means the layout observes no fields, LiveData or observables.
        super(null, _root, 0);
        this.layoutToolbar = layoutToolbar;
        this.tabStudioItems = tabStudioItems;
        this.viewpager = viewpager;
    }
}
