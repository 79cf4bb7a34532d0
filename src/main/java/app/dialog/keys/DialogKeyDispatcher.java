/*
 * Lets key-event dispatch code treat an AppCompat dialog as a component: each
 * superDispatchKeyEvent call is handed unchanged to the wrapped dialog's d method, and its result
 * is returned.
 */
package app.dialog.keys;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
    public final AppCompatDialog dialog;

    public DialogKeyDispatcher(AppCompatDialog appCompatDialog) {
        this.dialog = appCompatDialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.d(keyEvent);
    }
}
