/*
 * Exposes the top and bottom containers and title text of its layout as final fields, with a view
 * model slot for a subclass to read.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationViewModel;

public abstract class IntroductionFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutTop;

  public final TextView txtTitle;

  public PresentationViewModel mViewModel;

  public IntroductionFragmentBinding(View _root,
      ConstraintLayout layoutBottom, ConstraintLayout layoutTop, TextView txtTitle) {
    // Reserves one observed field slot for following one LiveData or observable while binding.
    super(null, _root, 1);
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.txtTitle = txtTitle;
  }
}
