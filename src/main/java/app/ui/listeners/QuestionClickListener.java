package app.ui.listeners;

import android.view.View;

import ir.norvizo.app.ui.feature.DialogQuestion;

public final class QuestionClickListener implements View.OnClickListener {
    public final int id;
    public final DialogQuestion dialog;

    public QuestionClickListener(DialogQuestion dialogQuestion, int id) {
        this.id = id;
        this.dialog = dialogQuestion;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 fires onActionClick and any other id fires onCancelClick. Neither branch dismisses the
        // dialog itself.
        switch (this.id) {
            case 0:
                this.dialog.getOnActionClick().invoke();
                return;
            default:
                this.dialog.getOnCancelClick().invoke();
                return;
        }
    }
}
