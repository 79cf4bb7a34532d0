/*
 * Abstract base for a course session screen's binding that holds a SessionViewModel and forwards
 * field count, root and component to ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.training.courseDetail.sessions.SessionViewModel;

public abstract class SessionFragmentBinding extends ViewDataBinding {
    public SessionViewModel mViewModel;

    public SessionFragmentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
