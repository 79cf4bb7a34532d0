/*
 * Concrete binding for a screen whose navigation button pops the back stack. Construction maps the
 * root, the button and a title out of the inflated tree, then creates an OnClickListener wrapper
 * with source id 1 around this object. It sets dirty bit 0x2 and schedules a rebind. The next
 * executeBindings takes and clears the flags under the lock and, while bit 0x2 is set, attaches
 * that wrapper to the button. A click then reaches _internalCallbackOnClick, the Listener method
 * this class implements.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.content.filterList.ContentFilterListViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class ContentFilterListFragmentBindingImpl extends ContentFilterListFragmentBinding implements OnClickListener.Listener {

    /**
     * Only txtTitle is listed here. The navigate button sits in slot 1 without an entry and has
     * its tag cleared in the constructor, just like the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.txtTitle, 2);
    }

    public ContentFilterListFragmentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ContentFilterListFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1]);
        TextView titleText = (TextView) bindings[2];
        this.navigateButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Created before the flags are set and requestRebind() runs, because b() attaches this listener to
        // navigateButton.
        mCallback1 = new OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Navigation.findNavController(callbackArg_0);
        Navigation.findNavController(callbackArg_0);
        // Each call looks up the NavController from the clicked view, but only this last one acts,
        // popping one destination. The source id is ignored, and findNavController throws
        // IllegalStateException when the view has no NavController.
        Navigation
            .findNavController(callbackArg_0)
            .popBackStack();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked block means that flags set by another thread
            // after this point are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x2 comes from the constructor and from invalidateAll's all-ones value, since
        // 0xFFFFFFFFFFFFFFFF & 0x2 = 0x2. The listener is therefore attached on the first pass and
        // after every invalidation.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.navigateButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0xffffffffffffffffL;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is only type-checked; nothing in this layout binds to it.
        ContentFilterListViewModel viewModel = (ContentFilterListViewModel) variable;
        // Reports success for any id. A non-null value that is not a ContentFilterListViewModel
        // throws ClassCastException.
        return true;
    }
}
