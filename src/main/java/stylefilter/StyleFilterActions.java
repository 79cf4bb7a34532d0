/*
 * Fires one of two signals on the held StyleFilterListViewModel when invoked. Action 0 fires the
 * no-internet signal, and any other value fires the error signal. Each call returns Unit.
 */
package stylefilter;

import app.errors.CommonUtilsKt;

import ir.norvizo.app.ui.poem_style.style.styleFilterList.StyleFilterListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyleFilterActions implements Function0 {

    public final int action;
    public final StyleFilterListViewModel viewModel;

    public StyleFilterActions(StyleFilterListViewModel styleFilterListViewModel, int action) {
        this.action = action;
        this.viewModel = styleFilterListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StyleFilterListViewModel styleFilterListViewModel = this.viewModel;
        // Only 0 selects the no-internet signal; for example, 1 or -1 both fire errorSignal.
        switch (this.action) {
            case 0:
                CommonUtilsKt.trigger(null, styleFilterListViewModel.noInternetSignal);
                return Unit.INSTANCE;
            default:
                CommonUtilsKt.trigger(null, styleFilterListViewModel.errorSignal);
                return Unit.INSTANCE;
        }
    }
}
