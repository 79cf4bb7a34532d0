/*
 * Copies each new vertical offset of the app bar into the home view model's memory state, where
 * HomeScrollRunnable later reads it to decide whether to expand the bar.
 */
package ir.norvizo.app.ui.home;

import com.google.android.material.appbar.AppBarLayout;

public final class HomeAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final HomeFragment fragment;

    public HomeAppBarOffsetListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.fragment.getViewModel().getMemoryState().appBarVerticalOffset = verticalOffset;
    }
}
