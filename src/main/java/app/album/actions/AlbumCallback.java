/*
 * Zero-argument callback that passes the view model's filter state or its albums state to
 * setNoInternet with a null first argument, depending on the variant given at construction, and
 * then returns Unit.
 */
package app.album.actions;

import ir.norvizo.app.ui.eulogist.album.PersonAlbumViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class AlbumCallback implements Function0 {
    public final int variant;
    public final PersonAlbumViewModel viewModel;

    public AlbumCallback(PersonAlbumViewModel personAlbumViewModel, int variant) {
        this.variant = variant;
        this.viewModel = personAlbumViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CommonUtilsKt.setNoInternet(null, this.viewModel.getFilterState());
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, so 1 or any other value targets the albums
            // state.
            default:
                CommonUtilsKt.setNoInternet(null, this.viewModel.getAlbumsState());
                return Unit.INSTANCE;
        }
    }
}
