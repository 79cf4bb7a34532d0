/*
 * Handles clicks on the row filter dialog's options. Every click dismisses the dialog first. Type
 * 0 does nothing more, while types 1, 2 and 3 and any other type then send the codes 3, 1, 2 and 4
 * to the dialog's callback.
 */
package torralio;

import android.view.View;

import ir.norvizo.app.ui.rows.RowFilterDialog;

public final class RowFilterClickListener implements View.OnClickListener {
    public final RowFilterDialog dialog;
    public final int type;

    public RowFilterClickListener(RowFilterDialog rowFilterDialog, int type) {
        this.type = type;
        this.dialog = rowFilterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        RowFilterDialog rowFilterDialog = this.dialog;
        switch (i) {
            case 0:
                rowFilterDialog.dismiss();
                return;
            case 1:
                rowFilterDialog.dismiss();
                // The code sent is not the type itself: type 1 sends 3, type 2 sends 1 and type 3
                // sends 2.
                rowFilterDialog.getCallback().invoke(3);
                return;
            case 2:
                rowFilterDialog.dismiss();
                rowFilterDialog.getCallback().invoke(1);
                return;
            case 3:
                rowFilterDialog.dismiss();
                rowFilterDialog.getCallback().invoke(2);
                return;
            // Every type above 3, and any negative type, lands here and sends 4.
            default:
                rowFilterDialog.dismiss();
                rowFilterDialog.getCallback().invoke(4);
                return;
        }
    }
}
