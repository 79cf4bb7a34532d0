/*
 * A Kotlin no-argument callback that passes null and one of the playlist-items view model's states
 * to CommonUtilsKt.setNoInternet. Mode 0 picks the loading state, and any other mode picks the
 * error state. Both branches return Unit.
 */
package app.playlists;

import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class UserPlayListItemsNoInternetCallback implements Function0 {
  public final UserPlayListItemsViewModel viewModel;
  public final int mode;

  public UserPlayListItemsNoInternetCallback(UserPlayListItemsViewModel viewModel, int mode) {
    this.viewModel = viewModel;
    this.mode = mode;
  }

  @Override public Object invoke() {
    switch (mode) {
      case 0: {
        CommonUtilsKt.setNoInternet(null, viewModel.getLoadingState());
        return Unit.INSTANCE;
      }
      default:{
        CommonUtilsKt.setNoInternet(null, viewModel.getErrorState());
        return Unit.INSTANCE;
      }
    }
  }
}
