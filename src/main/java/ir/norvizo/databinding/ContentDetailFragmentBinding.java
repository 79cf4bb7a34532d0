/*
 * Abstract binding exposing two image views and a title text, plus a public ContentDetailViewModel
 * field that callers or subclasses fill in.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.content.contentDetail.ContentDetailViewModel;

public abstract class ContentDetailFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final TextView titleText;

  public ContentDetailViewModel viewModel;

  public ContentDetailFragmentBinding(View _root, AppCompatImageView firstImage,
      AppCompatImageView secondImage, TextView titleText) {
    // The third argument registers one observable local field with the base class, where most
    // sibling bindings register zero.
    super(null, _root, 1);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }
}
