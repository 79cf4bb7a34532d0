/*
 * A Kotlin no-argument callback that passes null and one of the view model's holders to
 * CommonUtilsKt.setNoInternet. Mode 0 applies it to the sound result, and any other mode applies
 * it to the loading state. Both branches return Unit.
 */
package app.randomsound;

import ir.norvizo.app.ui.appUpdate.RandomSoundViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class RandomSoundStateCallback implements Function0 {
  public final int mode;
  public final RandomSoundViewModel viewModel;

  public RandomSoundStateCallback(RandomSoundViewModel viewModel,int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke() {
    switch(mode){
      case 0: {
        CommonUtilsKt.setNoInternet(null, viewModel.getSoundResult());
        return Unit.INSTANCE;
      }
      default:{
        CommonUtilsKt.setNoInternet(null, viewModel.getLoadingState());
        return Unit.INSTANCE;
      }
    }
  }

}
