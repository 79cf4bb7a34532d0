/*
 * Keeps a pager and its tab layout, both supplied by a subclass after it has located them.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContentStylePoemBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public FragmentContentStylePoemBinding(View _root, ViewPager2 pager, TabLayout tabLayout) {
        super(null, _root, 0);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

}
