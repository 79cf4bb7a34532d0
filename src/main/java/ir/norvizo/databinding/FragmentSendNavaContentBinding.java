/*
 * Holds the send button and content input of one layout, with a public AddContentViewModel field
 * that the base class does not observe, since zero local fields are registered.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.musicPlayer.addContent.AddContentViewModel;

public abstract class FragmentSendNavaContentBinding extends ViewDataBinding {

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText contentInput;

  public AddContentViewModel viewModel;

  public FragmentSendNavaContentBinding(View _root,
      Button sendButton, EditText contentInput) {
    super(null, _root, 0);
    this.sendButton = sendButton;
    this.contentInput = contentInput;
  }
}
