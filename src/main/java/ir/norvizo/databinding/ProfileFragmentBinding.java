/*
 * Abstract base for the profile screen's binding that exposes its image view, pager and tab layout
 * and holds a ProfileViewModel field.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.profile.profile.ProfileViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public ProfileViewModel mViewModel;

    public ProfileFragmentBinding(View _root, AppCompatImageView imageView, ViewPager2 pager, TabLayout tabLayout) {
        // Zero local field slots, so no observable field or LiveData is registered through this
        // binding.
        super(null, _root, 0);
        this.imageView = imageView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
