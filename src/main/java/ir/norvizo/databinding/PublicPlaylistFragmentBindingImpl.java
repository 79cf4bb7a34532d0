/*
 * Binds the public playlist screen to a PlaylistViewModel: the loading-state LiveData drives the
 * progress bar together with the layout, and a tap on the layout asks the view model to fetch the
 * playlist again. Changes set bits in mDirtyFlags (0x1 LiveData, 0x2 view model, 0x4 full pass)
 * and request a rebind. executeBindings clears those bits under the lock and applies them. Clicks
 * go through mClickCallback into _internalCallbackOnClick, which reads mViewModel only at click
 * time.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.home.HomeViewModel;
import ir.norvizo.app.ui.publicPlayList.PlaylistViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class PublicPlaylistFragmentBindingImpl extends PublicPlaylistFragmentBinding implements OnClickListener.Listener {

    /**
     * Slots 3 to 5 come from view ids; slots 0 to 2 (root, progress bar, layout) are not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutPLayList, 3);
        sViewsWithIds.put(R.id.recyclerPlayListItems, 4);
        sViewsWithIds.put(R.id.btnSubject, 5);
    }

    public final ContentLoadingProgressBar mProgressBar;
    public final OnClickListener mClickCallback;

    public PublicPlaylistFragmentBindingImpl(View root) {
        // Six slots, one past the highest index (5).
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private PublicPlaylistFragmentBindingImpl(View root, Object[] bindings) {
        super(root
                , (RecyclerView) bindings[4]
                , (LinearLayoutCompat) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mProgressBar = (ContentLoadingProgressBar) bindings[1];
        this.mProgressBar.setTag(null);
        this.layout.setTag(null);

        setRootTag(root);
        // Built once with source id 1 and reused. It is attached to the layout in executeBindings,
        // not here.
        mClickCallback = new OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, and the value is cast to PlaylistViewModel.
        mViewModel = (PlaylistViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaylistViewModel viewModel = mViewModel;
        ViewState viewModelLoadingStateGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.loadingState
            MutableLiveData viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            }
            // Keeps the observer on the current view model's LiveData, whose callbacks
            // onFieldChange turns into bit 0x1.
            updateLiveDataRegistration(0, viewModelLoadingState);

            if (viewModelLoadingState != null) {
                viewModelLoadingStateGetValue = (ViewState) viewModelLoadingState.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits. The layout goes along with the progress bar and the
            // current ViewState, which is null without a view model or a value.
            HomeViewModel.bindLoadingState(this.mProgressBar, viewModelLoadingStateGetValue, this.layout);
        }
        // Only the full-pass bit attaches the listener: after construction or invalidateAll the
        // flags are 0x4, while a view model swap alone (0x2) skips this, since the callback reads
        // mViewModel itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layout.setOnClickListener(mClickCallback);
        }
    }

    /**
     * sourceId is not consulted, and a click before any view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        PlaylistViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The view model's current search query is read and passed straight back to
            // fetchPlayList.
            viewModel.fetchPlayList(viewModel.getSearchQuery());
        }
    }

    // 0x1: viewModel.loadingState, 0x2: viewModel, 0x4: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
