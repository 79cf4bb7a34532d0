/*
 * Binds a layout with an image view, a list and a text view to a view model, and turns a click on
 * the image view into a back navigation. mCallback1 is built once in the constructor with source
 * id 1 and forwards clicks to _internalCallbackOnClick, which pops the navigation back stack.
 * executeBindings attaches that listener only on passes where bit 0x2 is set, which construction
 * and invalidateAll produce.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import ir.norvizo.BR;
import ir.norvizo.R;
import ir.norvizo.app.ui.noteBooks.userNoteBookItems.UserNoteBookItemsViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class UserNotebookItemsFragmentBindingImpl extends UserNotebookItemsFragmentBinding implements OnClickListener.Listener {

    /**
     * Slots 1 to 3 feed the base constructor in order: the image view, the list and the text view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.recyclerSounds, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
    }
    private final OnClickListener mCallback1;

    // bit 0x1: view model set, bit 0x2: initial binding
    private long mDirtyFlags = -1L;

    public UserNotebookItemsFragmentBindingImpl(View root) {
        // Slot 0 is the root; the ids in sViewsWithIds take slots 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private UserNotebookItemsFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This is created before invalidateAll, so the listener exists by the first
        // executeBindings. Its source id 1 selects the case in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting exactly 0x2 guarantees the next pass re-attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (UserNoteBookItemsViewModel) variable;
            synchronized(this) {
                // This sets only 0x1, so a later pass with flags 0x1 skips the listener step,
                // because 0x1 & 0x2 is zero.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so no bit set in between is
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached on the first pass only.
        if ((dirtyFlags & 0x2L) != 0) {
            imageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UserNoteBookItemsViewModel viewModel = this.viewModel;
        // Clicks do nothing until a view model is set.
        if (viewModel == null) return;
        // Only source id 1 exists, and any other id falls through and does nothing.
        switch (sourceId) {
            case 1:
                // The clicked view is used to find its NavController, and Navigation throws if the
                // view has none.
                Navigation.findNavController(callbackArg_0).popBackStack();
                break;
        }
    }
}
