/*
 * Reloads the current page through the view model when the page held in the memory state is above
 * 1, using the home fragment given at construction.
 */
package ir.norvizo.app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomePageCheckAction implements Function0<Unit> {

    public final HomeFragment fragment;

    public HomePageCheckAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Unit invoke() {
        HomeFragment homeFragment = this.fragment;
        HomeViewModel homeViewModel = homeFragment.getViewModel();
        // Pages 1 and below are not requested here, so this only re-requests later pages.
        int page = homeViewModel.getMemoryState().page;
        if (page > 1) {
            homeViewModel.getMain(page);
        }
        return Unit.INSTANCE;
    }
}
