package notebook;

import app.errors.CommonUtilsKt;

import ir.norvizo.app.ui.noteBooks.NotebookViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 reloads data with true. Action 1 raises the no-internet signal. Any other value raises
 * the error signal.
 */
public final class NotebookActions implements Function0 {

    public final int action;
    public final NotebookViewModel viewModel;

    public NotebookActions(NotebookViewModel notebookViewModel, int action) {
        this.action = action;
        this.viewModel = notebookViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NotebookViewModel notebookViewModel = this.viewModel;
        switch (this.action) {
            case 0:
                notebookViewModel.loadData(true);
                return Unit.INSTANCE;
            case 1:
                CommonUtilsKt.trigger(null, notebookViewModel.noInternetSignal);
                return Unit.INSTANCE;
            default:
                // An unknown action index ends here, so it is reported as an error instead of
                // failing.
                CommonUtilsKt.trigger(null, notebookViewModel.errorSignal);
                return Unit.INSTANCE;
        }
    }
}
