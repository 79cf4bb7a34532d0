package support;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.norvizo.R;
import ir.norvizo.app.ui.support.NewSupportRequestBottomSheet;

/**
 * Action 0 only dismisses the sheet. Action 1 dismisses it and then opens the FAQ screen. Any other
 * value opens the support request sheet.
 */
public final class SupportSheetClickListener implements View.OnClickListener {

    public final int action;
    public final NewSupportRequestBottomSheet sheet;

    public SupportSheetClickListener(NewSupportRequestBottomSheet newSupportRequestBottomSheet, int action) {
        this.action = action;
        this.sheet = newSupportRequestBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.sheet.dismiss();
                break;
            case 1:
                BottomSheetDialogFragment bottomSheetDialogFragment = this.sheet;
                bottomSheetDialogFragment.dismiss();
                // The nav controller is looked up from the sheet itself, after dismiss has run.
                FragmentKt.findNavController(bottomSheetDialogFragment).navigate(R.id.faqFragment, null, null);
                break;
            default:
                FragmentKt.findNavController(this.sheet).navigate(R.id.supportRequestBottomSheet, null, null);
                break;
        }
    }
}
