/*
 * Holds direct references to the title text, submit button, message input and reason spinner of
 * one inflated layout, plus a public CalbeRiaViewModel field that callers assign themselves.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.musicPlayer.calbeRia.CalbeRiaViewModel;

public abstract class FragmentCalbeRiaBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final AppCompatSpinner reasonSpinner;

  public CalbeRiaViewModel viewModel;

  public FragmentCalbeRiaBinding(View _root,
      TextView titleText, Button submitButton, EditText messageInput,
      AppCompatSpinner reasonSpinner) {
    // The third argument tells the base class to watch one observable local field; null means no
    // binding component is supplied.
    super(null, _root, 1);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.messageInput = messageInput;
    this.reasonSpinner = reasonSpinner;
  }
}
