package app.home.debug;

import android.util.Log;

import app.errors.CommonUtilsKt;

import ir.norvizo.app.base.NoInternetState;
import ir.norvizo.app.ui.home.HomeViewModel;
import ir.norvizo.app.utils.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Called when the main page request fails for lack of a connection.
public final class NoInternetHandler implements Function0<Unit> {

    public final HomeViewModel viewModel;
    public final int page;

    public NoInternetHandler(HomeViewModel homeViewModel, int page) {
        this.viewModel = homeViewModel;
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        HomeViewModel homeViewModel = this.viewModel;
        String slug = homeViewModel.getSlug();
        int page = this.page;
        // Logged before the branch, so both outcomes leave one trace line with the slug and page.
        Log.d("HomeCacheDebug", "getMain <- NO_INTERNET slug=" + slug + " page=" + page);
        // Later pages only signal the failure; the first page shows the no-internet state.
        if (page > 1) {
            CommonUtilsKt.setNoInternet(null, homeViewModel.getPagingLiveData());
        } else {
            homeViewModel.getStateLiveData().setValue(new Event<>(new NoInternetState<>(null)));
        }
        return Unit.INSTANCE;
    }
}
