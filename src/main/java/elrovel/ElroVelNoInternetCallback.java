/*
 * Reports a no-internet state to one of three result holders of the list view model. The type
 * chosen at construction picks the holder: 0 for poetry formats, 1 for subjects and any other
 * value for eulogists. Each branch passes null as the first argument to
 * CommonUtilsKt.setNoInternet and returns Unit.INSTANCE.
 */
package elrovel;

import ir.norvizo.app.ui.poem_style.poem.elrovelList.ElroVelListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class ElroVelNoInternetCallback implements Function0<Unit> {
    public final ElroVelListViewModel viewModel;
    public final int type;

    public ElroVelNoInternetCallback(ElroVelListViewModel elroVelListViewModel, int type) {
        this.type = type;
        this.viewModel = elroVelListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.type;
        ElroVelListViewModel elroVelListViewModel = this.viewModel;
        switch (i) {
            case 0:
                CommonUtilsKt.setNoInternet(null, elroVelListViewModel.getPoetryFormatsResult());
                return Unit.INSTANCE;
            case 1:
                CommonUtilsKt.setNoInternet(null, elroVelListViewModel.getSubjectsResult());
                return Unit.INSTANCE;
            default:
                CommonUtilsKt.setNoInternet(null, elroVelListViewModel.getEulogistsResult());
                return Unit.INSTANCE;
        }
    }
}
