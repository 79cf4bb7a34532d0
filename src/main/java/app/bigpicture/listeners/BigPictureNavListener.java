/*
 * Moves the dialog's image pager one page per click, backwards or forwards depending on the
 * direction given at construction. It reads the current page from the dialog's binding on every
 * click, so it stays in step after the user swipes.
 */
package app.bigpicture.listeners;

import android.view.View;

import ir.norvizo.app.base.BaseDialog;
import ir.norvizo.app.ui.feature.bigPicture.ShowBigPictureDialog;
import ir.norvizo.databinding.DialBigPictureBinding;

public final class BigPictureNavListener implements View.OnClickListener {
    public final int direction;
    public final ShowBigPictureDialog dialog;

    public BigPictureNavListener(ShowBigPictureDialog showBigPictureDialog, int direction) {
        this.direction = direction;
        this.dialog = showBigPictureDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Direction 0 steps back by one and every other value steps forward by one; for example,
        // page 2 becomes 1 or 3.
        switch (this.direction) {
            case 0: {
                BaseDialog baseDialog = this.dialog;
                ((DialBigPictureBinding) baseDialog.getBinding()).imagesPager
                        .setCurrentItem(((DialBigPictureBinding) baseDialog.getBinding()).imagesPager.getCurrentItem() - 1);
                return;
            }
            default: {
                BaseDialog baseDialog = this.dialog;
                ((DialBigPictureBinding) baseDialog.getBinding()).imagesPager
                        .setCurrentItem(((DialBigPictureBinding) baseDialog.getBinding()).imagesPager.getCurrentItem() + 1);
                return;
            }
        }
    }
}
