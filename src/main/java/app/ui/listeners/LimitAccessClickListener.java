/*
 * Handles the buttons of an access-limit bottom sheet: one leads to login and the other only
 * closes the sheet.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.norvizo.R;
import ir.norvizo.app.ui.feature.LimitAccessBottomSheet;

public final class LimitAccessClickListener implements View.OnClickListener {
    public final int id;
    public final LimitAccessBottomSheet sheet;

    public LimitAccessClickListener(LimitAccessBottomSheet limitAccessBottomSheet, int id) {
        this.id = id;
        this.sheet = limitAccessBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 dismisses first and then finds the navigation controller from the sheet to open
        // loginFragment with no arguments or options. Every other id only dismisses.
        switch (this.id) {
            case 0:
                BottomSheetDialogFragment bottomSheet = this.sheet;
                bottomSheet.dismiss();
                NavHostFragment.findNavController(bottomSheet).navigate(R.id.loginFragment, null, null);
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
