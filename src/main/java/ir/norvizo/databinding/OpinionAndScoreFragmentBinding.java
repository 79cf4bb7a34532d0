/*
 * Abstract binding with no view fields; its int argument reaches ViewDataBinding as the
 * local-field count.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OpinionAndScoreFragmentBinding extends ViewDataBinding {

    public OpinionAndScoreFragmentBinding(int viewId, View root, Object bindingComponent) {

        super(bindingComponent, root, viewId);

    }
}
