/*
 * Holds the app-update screen's close button, image, button container, bottom shadow, Lottie
 * animation and root LinearLayout, supplied by AppUpdateFragmentBindingImpl from its bindings
 * array.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AppUpdateFragmentBinding extends ViewDataBinding {
   public final AppCompatImageView btnClose;
   /**
    * Filled from the layout id image; frmBtnLayout comes from frmBtn and streamAnimation from
    * stream.
    */
   public final AppCompatImageView imageView;
   public final LinearLayout rootLayout;
   public final View shadowBottom;
   public final ConstraintLayout frmBtnLayout;
   public final LottieAnimationView streamAnimation;

   /**
    * btnClose and imageView share a type, so their positions must be kept when the subclass passes
    * arguments.
    */
   public AppUpdateFragmentBinding(View view, AppCompatImageView btnClose, LinearLayout rootLayout, ConstraintLayout frmBtnLayout, AppCompatImageView imageView, View shadowBottom, LottieAnimationView streamAnimation) {
      // Zero local observable fields are tracked.
      super(null, view, 0);
      this.btnClose = btnClose;
      this.rootLayout = rootLayout;
      this.frmBtnLayout = frmBtnLayout;
      this.imageView = imageView;
      this.shadowBottom = shadowBottom;
      this.streamAnimation = streamAnimation;
   }
}
