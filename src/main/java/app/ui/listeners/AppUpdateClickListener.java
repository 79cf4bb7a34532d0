/*
 * Handles the two buttons of an update dialog, with the id choosing install or later.
 */
package app.ui.listeners;

import android.view.View;

import ir.norvizo.app.ui.feature.DialogAppUpdate;

public final class AppUpdateClickListener implements View.OnClickListener {
    public final int id;
    public final DialogAppUpdate dialog;

    public AppUpdateClickListener(DialogAppUpdate dialogAppUpdate, int id) {
        this.id = id;
        this.dialog = dialogAppUpdate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch runs the dialog's callback before any dismiss, so the callback still sees
        // the dialog showing.
        switch (this.id) {
            case 0:
                DialogAppUpdate dialogAppUpdate = this.dialog;
                dialogAppUpdate.getOnInstall().invoke();
                // A forced update keeps the dialog open.
                if (!dialogAppUpdate.getApplicationUpdate().getForceUpdate()) {
                    dialogAppUpdate.dismiss();
                    return;
                }
                return;
            // Any id other than 0 counts as later: it runs onLater and then always dismisses, even
            // when the update is forced.
            default:
                DialogAppUpdate cancelledDialog = this.dialog;
                cancelledDialog.getOnLater().invoke();
                cancelledDialog.dismiss();
                return;
        }
    }
}
