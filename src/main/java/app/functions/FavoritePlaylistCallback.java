/*
 * Wraps a personal playlist view model action in a no-argument Kotlin callback, with the type set
 * at construction choosing the action on each invoke. Type 0 calls getPlayListItems with true.
 * Type 1 passes the refresh trigger to CommonUtilsKt.setNoInternet with a null first argument.
 */
package app.functions;

import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class FavoritePlaylistCallback implements Function0 {
    public final FavoritePersonalPlayListViewModel viewModel;
    public final int type;

    public FavoritePlaylistCallback(FavoritePersonalPlayListViewModel favoritePersonalPlayListViewModel, int type) {
        this.type = type;
        this.viewModel = favoritePersonalPlayListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        FavoritePersonalPlayListViewModel favoritePersonalPlayListViewModel = this.viewModel;
        switch (i) {
            case 0:
                favoritePersonalPlayListViewModel.getPlayListItems(true);
                return Unit.INSTANCE;
            case 1:
                CommonUtilsKt.setNoInternet(null, favoritePersonalPlayListViewModel.getRefreshTrigger());
                return Unit.INSTANCE;
            // Every type except 0 and 1 marks the playlist live data as having no internet the
            // same way.
            default:
                CommonUtilsKt.setNoInternet(null, favoritePersonalPlayListViewModel.getPlayListLiveData());
                return Unit.INSTANCE;
        }
    }
}
