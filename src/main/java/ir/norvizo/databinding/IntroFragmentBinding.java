/*
 * Abstract ViewDataBinding for the intro screen that passes only its root view upward.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntroFragmentBinding extends ViewDataBinding {
    public IntroFragmentBinding(View view) {
        super(null, view, 0);
    }
}
