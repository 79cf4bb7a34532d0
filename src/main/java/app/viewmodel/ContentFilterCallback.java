/*
 * Kotlin no-argument callback that calls CommonUtilsKt.setNoInternet with null and one LiveData
 * from its view model, chosen by mode: 0 passes the subjects LiveData and any other value passes
 * the contents LiveData. Both branches return Unit.INSTANCE.
 */
package app.viewmodel;

import ir.norvizo.app.ui.poem_style.content.filterList.ContentFilterListViewModel;

import app.errors.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentFilterCallback implements Function0<Unit> {
    public final int mode;
    public final ContentFilterListViewModel viewModel;

    public ContentFilterCallback(ContentFilterListViewModel contentFilterListViewModel, int mode) {
        this.mode = mode;
        this.viewModel = contentFilterListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                CommonUtilsKt.setNoInternet(null, this.viewModel.getSubjectsLiveData());
                return Unit.INSTANCE;
            default:
                CommonUtilsKt.setNoInternet(null, this.viewModel.getContentsLiveData());
                return Unit.INSTANCE;
        }
    }
}
