/*
 * A no-argument callback that passes null and one of the main view model's holders to
 * CommonUtilsKt.setNoInternet. Mode 0 targets the update data, 1 the navigation data, 2 the
 * navigation list, and any other value the error data. Every branch returns Unit.
 */
package app.main;

import ir.norvizo.app.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class MainNoInternetCallback implements Function0<Unit> {
  public final MainViewModel viewModel;
  public final int mode;

  public MainNoInternetCallback(MainViewModel viewModel, int mode) {
    this.viewModel = viewModel;
    this.mode = mode;
  }

  @Override
  public Unit invoke() {
    switch (mode) {
      case 0: {
        CommonUtilsKt.setNoInternet(null, viewModel.getUpdateLiveData());
        return Unit.INSTANCE;
      }
      case 1: {
        CommonUtilsKt.setNoInternet(null, viewModel.getNavLiveData());
        return Unit.INSTANCE;
      }
      case 2: {
        CommonUtilsKt.setNoInternet(null, viewModel.getNavListLiveData());
        return Unit.INSTANCE;
      }
      default: {
        CommonUtilsKt.setNoInternet(null, viewModel.getErrorLiveData());
        return Unit.INSTANCE;
      }
    }
  }
}
