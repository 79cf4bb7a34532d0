/*
 * Restores the home screen's scroll state from the view model's memory state, choosing the
 * behaviour by the action code given at construction. Action 0 sets the app bar's expansion from
 * the saved offsets and then queues the fragment's fade-in runnable on the list. Any other value
 * scrolls the layout manager back to the saved first visible position and top offset.
 */
package ir.norvizo.app.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HomeScrollRunnable implements Runnable {

    public final int action;
    public final HomeFragment fragment;

    public HomeScrollRunnable(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        boolean scrolled;
        int action = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (action) {
            case 0:
                // Does nothing while the fragment has no view.
                if (homeFragment.getView() != null) {
                    HomePageMemoryState homePageMemoryState = homeFragment.getViewModel().getMemoryState();
                    // The bar counts as scrolled if its offset is below 0 or the first visible row
                    // is past 0. For example, offset -40 or position 3 keeps it collapsed, while
                    // offset 0 with position 0 expands it.
                    if (homePageMemoryState.appBarVerticalOffset < 0 || homePageMemoryState.listFirstVisiblePosition > 0) {
                        scrolled = true;
                    } else {
                        scrolled = false;
                    }
                    // The false argument applies the change without animation.
                    homeFragment.getBinding().appBarLayout.setExpanded(!scrolled, false);
                    // Posting runs the fade-in after the current message, once the bar change has
                    // been applied.
                    homeFragment.getBinding().recyclerView.post(homeFragment.fadeInFilterRunnable);
                    return;
                }
                return;
            default:
                // Without a view or a layout manager, the saved position is left unused.
                if (homeFragment.getView() != null) {
                    LinearLayoutManager linearLayoutManager = homeFragment.layoutManager;
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(homeFragment.getViewModel().getMemoryState().listFirstVisiblePosition, homeFragment.getViewModel().getMemoryState().listTopOffset);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
