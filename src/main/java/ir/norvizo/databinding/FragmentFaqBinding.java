/*
 * Holds only a view model slot; the subclass supplies the binding component, the root and the
 * local field count.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.faq.FaqViewModel;

public abstract class FragmentFaqBinding extends ViewDataBinding {
    public FaqViewModel viewModel;

    /**
     * The arguments are reordered to match the ViewDataBinding constructor: component, root,
     * count.
     */
    public FragmentFaqBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
