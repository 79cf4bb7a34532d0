/*
 * Binds an about screen whose only behavior is a click on an image that pops the navigation back
 * stack. The constructor finds the views, builds one click callback and asks for a first rebind.
 * executeBindings then attaches that callback. The view model passed to setVariable is cast and
 * discarded, so no data ever reaches the views.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import ir.norvizo.R;
import ir.norvizo.app.ui.aboutUs.AboutUsViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view has an id here; slots 0 and 1 hold the root scroll view and the
        // clickable image.
        sViewsWithIds.put(R.id.txtAboutUs, 2);
    }

    public long mDirtyFlags = -1L;

    public final AppCompatImageView imageView;

    public final OnClickListener clickListener;

    public FragmentAboutUsBindingImpl(final View root) {
        // 3 slots: root, image and the txtAboutUs text.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FragmentAboutUsBindingImpl(final View root, final Object[] data) {
        super(root, (ScrollView) data[0], (TextView) data[2]);
        this.scrollView.setTag(null);

        this.imageView = (AppCompatImageView) data[1];
        this.imageView.setTag(null);

        setRootTag(root);
        // Source id 1 is passed to _internalCallbackOnClick when the image is clicked; only one
        // source exists, so that method ignores it.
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

        // Only the 0x2 bit set by the constructor or invalidateAll attaches the listener, so a
        // later setVariable never reattaches it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        Navigation.findNavController(callbackArg_0);
        Navigation.findNavController(callbackArg_0);
        // findNavController throws IllegalStateException when the clicked view has no
        // NavController above it. Otherwise the top destination is popped.
        Navigation.findNavController(callbackArg_0).popBackStack();
    }

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // Any variableId is accepted; a value that is not an AboutUsViewModel throws
        // ClassCastException, and the cast value is dropped.
        AboutUsViewModel viewModel = (AboutUsViewModel) value;
        return true;
    }
}
