/*
 * Clears one of the search view model's error events when invoked, then returns Unit so it can
 * serve as a Kotlin no-argument function.
 */
package app.search.callbacks;

import app.errors.CommonUtilsKt;
import ir.norvizo.app.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchRetryCallback implements Function0<Unit> {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchRetryCallback(SearchViewModel searchViewModel, int kind) {
        this.kind = kind;
        this.viewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Kind 0 resets the main error event to null, and any other kind resets the load-more
        // error event to null.
        switch (this.kind) {
            case 0:
                this.viewModel.getErrorEvent().setValue(null);
                return Unit.INSTANCE;
            default:
                this.viewModel.getLoadMoreErrorEvent().setValue(null);
                return Unit.INSTANCE;
        }
    }
}
