/*
 * Base binding for a detail screen holding two separators, primary and secondary images, and four
 * text views for title, subtitle, detail and footer. The constructor reserves one local field slot
 * with ViewDataBinding, the slot used to observe one value. mViewModel starts as null until it is
 * assigned.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.training.masterDetail.MasterDetailViewModel;

public abstract class MasterDetailFragmentBinding extends ViewDataBinding {
  public final View separator;

  public final AppCompatImageView primaryImage;

  public final AppCompatImageView secondaryImage;

  public final View secondSeparator;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

    public MasterDetailViewModel mViewModel;

  public MasterDetailFragmentBinding(View _root,
      View separator, AppCompatImageView primaryImage,
      AppCompatImageView secondaryImage, View secondSeparator, TextView titleText,
      TextView subtitleText, TextView detailText, TextView footerText) {
    super(null, _root, 1);
    this.separator = separator;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.secondSeparator = secondSeparator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
