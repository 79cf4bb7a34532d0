/*
 * Binds a contact screen where a click on one image pops the navigation back stack, and the other
 * views are only exposed as fields. The constructor locates every view, creates one click callback
 * and requests a first rebind. executeBindings attaches the listener once flag 0x2 is set.
 * setVariable checks the view model's type and then discards it.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import ir.norvizo.R;
import ir.norvizo.app.ui.contactUs.ContactUsViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root scroll view and slot 1 the clickable image, so the ids with names
        // start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSupport, 2);
        sViewsWithIds.put(R.id.layoutCode, 3);
        sViewsWithIds.put(R.id.edtTxtCode, 4);
        sViewsWithIds.put(R.id.btnSubmitCode, 5);
    }

    public long mDirtyFlags = -1L;

    public final AppCompatImageView imageView2;

    public final OnClickListener clickListener;

    public FragmentContactUsBindingImpl(final View root) {
        // 6 slots: the root, the clickable image and the four ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private FragmentContactUsBindingImpl(final View root, final Object[] data) {
        // The superclass takes slots in a different order from the map: button 5, edit text 4,
        // image 2, layout 3.
        super(root, (Button) data[5], (EditText) data[4], (AppCompatImageView) data[2], (LinearLayout) data[3]);
        final ScrollView scrollView = (ScrollView) data[0];
        scrollView.setTag(null);

        this.imageView2 = (AppCompatImageView) data[1];
        this.imageView2.setTag(null);

        setRootTag(root);
        // The only click source, id 1, comes back to _internalCallbackOnClick, which does not
        // branch on it.
        this.clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return true if the data binding already has pending changes.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The listener is attached only on a full rebind (0x2), which the constructor and
        // invalidateAll trigger.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView2.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        Navigation.findNavController(callbackArg_0);
        Navigation.findNavController(callbackArg_0);
        // Throws IllegalStateException if no NavController can be found from the clicked view;
        // otherwise it pops the current destination.
        Navigation.findNavController(callbackArg_0).popBackStack();
    }

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // variableId is not checked; a value of the wrong type throws ClassCastException, and the
        // cast result is dropped.
        ContactUsViewModel viewModel = (ContactUsViewModel) value;
        return true;
    }
}
