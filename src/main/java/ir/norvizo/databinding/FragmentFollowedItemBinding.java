/*
 * Holds only a view model slot for a followed-item screen. The subclass chooses the local field
 * count, root and binding component.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemViewModel;

public abstract class FragmentFollowedItemBinding extends ViewDataBinding {
    public FollowedItemViewModel viewModel;

    public FragmentFollowedItemBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        // The parameters are passed on in the order ViewDataBinding expects: component, root,
        // count.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
