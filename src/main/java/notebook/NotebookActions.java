package notebook;

import app.errors.CommonUtilsKt;

import ir.norvizo.app.ui.noteBooks.NotebookViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 reloads the notebooks with true. Action 1 marks the notebook list as offline; any other
 * value marks the status state as offline.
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
                notebookViewModel.loadNoteBooks(true);
                return Unit.INSTANCE;
            case 1:
                CommonUtilsKt.setNoInternet(null, notebookViewModel.getNoteBookList());
                return Unit.INSTANCE;
            default:
                // An unknown action index ends here, so it is reported on the status instead of
                // failing.
                CommonUtilsKt.setNoInternet(null, notebookViewModel.getStatusLiveData());
                return Unit.INSTANCE;
        }
    }
}
