/*
 * Finishes the DialogActivity it was built with whenever the dialog it is attached to is
 * dismissed, so closing the dialog in any way also closes that activity.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import ir.myket.billingclient.util.DialogActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogActivity dialog;

    public DialogDismissListener(DialogActivity dialogActivity) {
        this.dialog = dialogActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.finish();
    }
}
