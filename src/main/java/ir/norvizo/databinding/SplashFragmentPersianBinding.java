/*
 * Abstract base for the Persian splash screen's binding; its constructor only forwards field
 * count, root and component to ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashFragmentPersianBinding extends ViewDataBinding {
    public SplashFragmentPersianBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
