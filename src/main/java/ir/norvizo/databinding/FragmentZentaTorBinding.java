/*
 * Holds the video text view and a ZentaTorViewModel slot for subclasses to bind.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.eulogist.video.ZentaTorViewModel;

public abstract class FragmentZentaTorBinding extends ViewDataBinding {
  public final AppCompatTextView videoText;

  /**
   * Null until assigned.
   */
  public ZentaTorViewModel mZentaTorViewModel;

  public FragmentZentaTorBinding(View view, AppCompatTextView videoText) {
    // Two observable local fields are reserved.
    super(null, view, 2);
    this.videoText = videoText;
  }
}
