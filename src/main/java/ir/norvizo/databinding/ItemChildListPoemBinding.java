/*
 * Exposes three text views of its layout as final fields, with a shared integer constant and no
 * observed field slots.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChildListPoemBinding extends ViewDataBinding {
  /**
   * Because it is assigned in a static block rather than in its declaration, this is not a
   * compile-time constant; callers read it when the class initialises.
   */
  public static final int DEFAULT_VALUE;

  public final TextView txtFirst;

  public final TextView txtSecond;

  public final TextView txtThird;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemChildListPoemBinding(View _root,
      TextView txtFirst, TextView txtSecond, TextView txtThird) {
    // Zero observed field slots: this binding follows no data.
    super(null, _root, 0);
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
  }
}
