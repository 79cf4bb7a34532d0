/*
 * Kotlin no-argument callback that resets one loading state on the eulogist view model. Variant 0
 * passes its stream loading value and any other variant passes its person loading value to
 * CommonUtilsKt.setNoInternet, with a null first argument. It then returns Unit.
 */
package app.ui.callbacks;

import app.errors.CommonUtilsKt;

import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EulogistActionFunction implements Function0 {
    public final int variant;
    public final EulogistInformationViewModel viewModel;

    public EulogistActionFunction(EulogistInformationViewModel eulogistInformationViewModel, int variant) {
        this.variant = variant;
        this.viewModel = eulogistInformationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CommonUtilsKt.setNoInternet(null, this.viewModel.getStreamLoading());
                return Unit.INSTANCE;
            default:
                CommonUtilsKt.setNoInternet(null, this.viewModel.getPersonLoading());
                return Unit.INSTANCE;
        }
    }
}
