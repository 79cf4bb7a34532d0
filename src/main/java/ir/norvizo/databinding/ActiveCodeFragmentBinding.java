/*
 * Holds the views of an activation-code screen (title, description, code input, activate button,
 * resend and message texts) plus a public ActiveCodeViewModel slot. A concrete binding subclass
 * supplies these views in the constructor's parameter order.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.login.activation.ActiveCodeViewModel;

public abstract class ActiveCodeFragmentBinding extends ViewDataBinding {
   public final Button activeButton;
   public final EditText codeInput;
   public final TextView descriptionText;
   public final TextView messageText;
   public final TextView resendText;
   public final TextView titleText;
   public ActiveCodeViewModel viewModel;

   public ActiveCodeFragmentBinding(View view, TextView titleText, Button activeButton, TextView resendText, EditText codeInput, TextView messageText, TextView descriptionText) {
      // No binding component is passed, and one local observable field slot is reserved for
      // tracking changes.
      super(null, view, 1);
      this.titleText = titleText;
      this.activeButton = activeButton;
      this.resendText = resendText;
      this.codeInput = codeInput;
      this.messageText = messageText;
      this.descriptionText = descriptionText;
   }
}
