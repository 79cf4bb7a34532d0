/*
 * Abstract base for the poet-format binding that holds a PoetFormatViewModel. Its constructor
 * reorders its arguments into ViewDataBinding's order: component, root, field count.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.poem.poetFormat.PoetFormatViewModel;

public abstract class PoetFormatFragmentBinding extends ViewDataBinding {
    public PoetFormatViewModel mViewModel;

    public PoetFormatFragmentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
