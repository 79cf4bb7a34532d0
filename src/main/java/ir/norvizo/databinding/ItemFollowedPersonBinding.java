/*
 * Declares the views of a followed-person row as public final fields that a subclass fills once
 * through the constructor, with no observable data fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.utils.CircleImageView;

public abstract class ItemFollowedPersonBinding extends ViewDataBinding {

  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant and
   * other classes read it at run time.
   */
  public static final int DEFAULT_VALUE;
  public final TextView followButton;
  public final ImageButton notificationButton;
  public final ConstraintLayout rootLayout;
  public final CircleImageView personImage;
  public final TextView nameText;
  public final View lineView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemFollowedPersonBinding(View _root, TextView followButton,
      ImageButton notificationButton, ConstraintLayout rootLayout, CircleImageView personImage,
      TextView nameText, View lineView) {
    // Passes a null binding component and zero observable local fields.
    super(null, _root, 0);
    this.followButton = followButton;
    this.notificationButton = notificationButton;
    this.rootLayout = rootLayout;
    this.personImage = personImage;
    this.nameText = nameText;
    this.lineView = lineView;
  }

}
