package app.ui.listeners;

import android.view.View;

import ir.norvizo.app.ui.feature.DialogQuestion;

public final class QuestionClickListener implements View.OnClickListener {
    public final int id;
    public final DialogQuestion dialog;

    public QuestionClickListener(DialogQuestion dialogQuestion, int i) {
        this.id = i;
        this.dialog = dialogQuestion;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 fires onTrueClick and any other id fires onFalseClick. Neither branch dismisses the
        // dialog itself.
        switch (this.id) {
            case 0:
                DialogQuestion question = this.dialog;
                question.getOnActionClick().invoke();
                return;
            default:
                DialogQuestion question2 = this.dialog;
                question2.getOnCancelClick().invoke();
                return;
        }
    }
}
