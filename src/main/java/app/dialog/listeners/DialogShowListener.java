/*
 * Adjusts a bottom sheet dialog once it is shown. It adds the same horizontal margin on both sides
 * of the sheet view and opens the sheet fully expanded. The margin is read from the
 * DialogActivity's resources, so it follows that activity's configuration.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.myket.billingclient.util.DialogActivity;
import ir.norvizo.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogActivity dialog;

    public DialogShowListener(DialogActivity dialogActivity) {
        this.dialog = dialogActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The cast throws ClassCastException if this listener is attached to any dialog that is
        // not a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        View findViewById = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            int dimensionPixelOffset = this.dialog.getResources().getDimensionPixelOffset(R.dimen.bottom_dialog_horizontal_margin);
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            // Assumes the sheet's parent is a CoordinatorLayout; the top and bottom margins are
            // reset to 0.
            ViewGroup.MarginLayoutParams marginLayoutParams = (CoordinatorLayout.LayoutParams) layoutParams;
            marginLayoutParams.setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
            // Reassigning the params requests a new layout, which is what makes the changed
            // margins take effect.
            findViewById.setLayoutParams(layoutParams);
            BottomSheetBehavior.from(findViewById).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
