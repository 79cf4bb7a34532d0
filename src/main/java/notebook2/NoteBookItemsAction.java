/*
 * Zero-argument Kotlin callback that passes one of the view model's states to setNoInternet with a
 * null first argument, then returns Unit.
 */
package notebook2;

import ir.norvizo.app.ui.noteBooks.userNoteBookItems.UserNoteBookItemsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class NoteBookItemsAction implements Function0 {
    public final int action;
    public final UserNoteBookItemsViewModel viewModel;

    public NoteBookItemsAction(UserNoteBookItemsViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Action 0 targets the loading state; any other action, such as 1, targets the content
        // state.
        return switch (this.action) {
            case 0 -> {
                CommonUtilsKt.setNoInternet(null, this.viewModel.getLoadingState());
                yield Unit.INSTANCE;
            }
            default -> {
                CommonUtilsKt.setNoInternet(null, this.viewModel.getContentState());
                yield Unit.INSTANCE;
            }
        };
    }
}
