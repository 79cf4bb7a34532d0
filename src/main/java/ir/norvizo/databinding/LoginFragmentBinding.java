/*
 * Base binding for a login screen holding the root LinearLayout, a button, a plain EditText, and a
 * TextInputEditText inside a TextInputLayout. The constructor stores the views in argument order
 * and passes zero local fields. mViewModel is a public mutable field that starts as null.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norvizo.app.ui.login.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button button;

  public final EditText editText;

  public final TextInputEditText textInputEditText;

  public final TextInputLayout textInputLayout;

    public LoginViewModel mViewModel;

  public LoginFragmentBinding(View _root,
      LinearLayout rootLayout, Button button, EditText editText,
      TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    this.button = button;
    this.editText = editText;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }
}
