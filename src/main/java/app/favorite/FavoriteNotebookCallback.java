/*
 * Wraps a notebook view model action in a no-argument Kotlin callback, with the type fixed at
 * construction choosing the action on each invoke. Type 0 reloads the notebook list, passing true.
 * Type 1 hands the notebook list holder to CommonUtilsKt.setNoInternet with a null first argument.
 */
package app.favorite;

import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class FavoriteNotebookCallback implements Function0 {
    public final FavoriteNotebookViewModel viewModel;
    public final int type;

    public FavoriteNotebookCallback(FavoriteNotebookViewModel favoriteNotebookViewModel, int type) {
        this.type = type;
        this.viewModel = favoriteNotebookViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        FavoriteNotebookViewModel favoriteNotebookViewModel = this.viewModel;
        switch (i) {
            case 0:
                favoriteNotebookViewModel.loadNoteBookList(true);
                return Unit.INSTANCE;
            case 1:
                CommonUtilsKt.setNoInternet(null, favoriteNotebookViewModel.getNoteBookList());
                return Unit.INSTANCE;
            // Any type other than 0 or 1, for example 2 or -1, reports no internet on the favorite
            // result instead.
            default:
                CommonUtilsKt.setNoInternet(null, favoriteNotebookViewModel.getFavoriteResult());
                return Unit.INSTANCE;
        }
    }
}
