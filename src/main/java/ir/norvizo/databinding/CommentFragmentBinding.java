/*
 * Holds the comment screen's send and cancel buttons, comment input and root ConstraintLayout,
 * plus a public CommentViewModel slot; a concrete subclass supplies the views in the constructor's
 * parameter order.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.comments.CommentViewModel;

public abstract class CommentFragmentBinding extends ViewDataBinding {
   public final Button cancelButton;
   public final EditText commentInput;
   public final ConstraintLayout rootLayout;
   public final Button sendButton;
   public CommentViewModel viewModel;

   /**
    * sendButton and cancelButton share a type, so swapping them in a subclass call compiles
    * silently.
    */
   public CommentFragmentBinding(View view, Button sendButton, Button cancelButton, EditText commentInput, ConstraintLayout rootLayout) {
      // One local observable field slot is reserved.
      super(null, view, 1);
      this.sendButton = sendButton;
      this.cancelButton = cancelButton;
      this.commentInput = commentInput;
      this.rootLayout = rootLayout;
   }
}
