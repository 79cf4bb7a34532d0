/*
 * A Kotlin no-argument callback that passes null and one of the comment view model's results to
 * CommonUtilsKt.setNoInternet. Mode 0 picks getLikeResult(), and any other value picks
 * getAddCommentResult(). Both branches return Unit.
 */
package app.comments;

import ir.norvizo.app.ui.comments.CommentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class CommentViewModelCallback implements Function0 {
  public final CommentViewModel viewModel;
  public final int mode;

  public CommentViewModelCallback(CommentViewModel viewModel, int mode) {
    this.viewModel = viewModel;
    this.mode = mode;
  }

  @Override public Object invoke() {
    switch (mode) {
      case 0: {
        CommonUtilsKt.setNoInternet(null, viewModel.getLikeResult());
        return Unit.INSTANCE;
      }
      default:{
        CommonUtilsKt.setNoInternet(null, viewModel.getAddCommentResult());
        return Unit.INSTANCE;
      }
    }
  }
}
