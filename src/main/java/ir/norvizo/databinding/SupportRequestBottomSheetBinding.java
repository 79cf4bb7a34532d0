package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.support.supportRequest.SupportRequestViewModel;

/**
 * Base binding for the support request sheet: the send label, the subject and description fields, and its view model.
 */
public abstract class SupportRequestBottomSheetBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatEditText subjectText;
    public final AppCompatEditText descriptionText;
    public SupportRequestViewModel viewModel;

    public SupportRequestBottomSheetBinding(View _root, AppCompatTextView titleText, AppCompatEditText subjectText, AppCompatEditText descriptionText) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.subjectText = subjectText;
        this.descriptionText = descriptionText;
    }
}
