/*
 * Base binding for the eulogist profile screen. It stores seventeen views that a subclass finds in
 * the layout as final public fields, plus a mutable mViewModel. The null binding component and the
 * 3 passed to the parent reserve three observable field slots for a subclass to register.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel;
import ir.norvizo.app.utils.CircleImageView;

public abstract class EulogistInformationFragmentBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final CircleImageView avatarImage;

  public final TextView bioText;

  public final TextView dateText;

  public final FrameLayout frameContainer;

  public final LinearLayout headerLayout;

  public final LinearLayout infoLayout;

  public final LottieAnimationView loadingAnimation;

  public final TextView nameText;

  public final LottieAnimationView emptyAnimation;

  public final ViewPager2 pager;

  public final ContentLoadingProgressBar progressBar;

  public final ImageButton menuButton;

  public final TextView subtitleText;

  public final TextView summaryText;

  public final TabLayout tabs;

  public final TextView titleText;

  /**
   * Not final, and nothing in this class reacts when it is assigned, so writing it causes no
   * rebind by itself.
   */
  public EulogistInformationViewModel mViewModel;

  /**
   * Parameter order differs from field declaration order, and the six TextView and two
   * LottieAnimationView parameters share types. Swapping same-typed arguments would still compile
   * but would store the wrong view in each field.
   */
  public EulogistInformationFragmentBinding(View _root, AppCompatImageButton backButton,
      LinearLayout headerLayout, FrameLayout frameContainer, ImageButton menuButton,
      TextView nameText, CircleImageView avatarImage, LinearLayout infoLayout, TextView bioText,
      LottieAnimationView loadingAnimation, ViewPager2 pager, ContentLoadingProgressBar progressBar,
      LottieAnimationView emptyAnimation, TabLayout tabs, TextView titleText, TextView subtitleText,
      TextView summaryText, TextView dateText) {
    super(null, _root, 3);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.menuButton = menuButton;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.bioText = bioText;
    this.loadingAnimation = loadingAnimation;
    this.pager = pager;
    this.progressBar = progressBar;
    this.emptyAnimation = emptyAnimation;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.dateText = dateText;
  }
}
