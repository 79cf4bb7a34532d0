/*
 * Fires one of two signals on the held PelsaTixViewModel when invoked. Action 0 fires the
 * no-internet signal, and any other value fires the error signal. Each call returns Unit.
 */
package pelsatix;

import app.errors.CommonUtilsKt;

import ir.norvizo.app.ui.support.pelsaTix.PelsaTixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PelsaTixActions implements Function0 {

    public final int action;
    public final PelsaTixViewModel viewModel;

    public PelsaTixActions(PelsaTixViewModel pelsaTixViewModel, int action) {
        this.action = action;
        this.viewModel = pelsaTixViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PelsaTixViewModel pelsaTixViewModel = this.viewModel;
        switch (this.action) {
            case 0:
                CommonUtilsKt.trigger(null, pelsaTixViewModel.noInternetSignal);
                return Unit.INSTANCE;
            // Any value other than 0, including negative ones, lands here and fires errorSignal.
            default:
                CommonUtilsKt.trigger(null, pelsaTixViewModel.errorSignal);
                return Unit.INSTANCE;
        }
    }
}
