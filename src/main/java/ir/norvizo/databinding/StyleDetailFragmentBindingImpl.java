/*
 * Concrete data binding for the style detail layout: the constructor maps the back, save, share,
 * title and input views, creates two click callbacks numbered 1 and 2, and schedules a first bind.
 * That first executeBindings attaches the callbacks to back and save. Each click comes back
 * through _internalCallbackOnClick, which reads mViewModel at click time, so a view model set
 * later still takes effect without rebinding. Back pops the navigation stack, and save hands the
 * clicked view and the input field to submitEditContent.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import ir.norvizo.BR;
import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.style.styleDetail.StyleDetailViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class StyleDetailFragmentBindingImpl extends MilaZoFragmentBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
        sViewsWithIds.put(R.id.btnShare, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtInput, 5);
    }

    // MilaZoFragmentBinding types its viewModel for the poem screen; this layout holds a style's.
    public StyleDetailViewModel mViewModel;
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback2;

    // bit 0x1: view model set, bit 0x2: initial binding
    private long mDirtyFlags = -1L;

    public StyleDetailFragmentBindingImpl(View root) {
        // Slot 0 is the root; the ids in sViewsWithIds take slots 1 to 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private StyleDetailFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatEditText) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The number given to each callback is the sourceId that _internalCallbackOnClick switches
        // on: 1 for back, 2 for save.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Setting it raises only bit 0x1, which executeBindings ignores; the listeners stay as
            // attached and read this field when clicked.
            this.mViewModel = (StyleDetailViewModel) variable;
            synchronized(this) {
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
            // The flags are copied and reset under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached on the first pass only.
        if ((dirtyFlags & 0x2L) != 0) {
            btnBack.setOnClickListener(mCallback1);
            btnSave.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        StyleDetailViewModel viewModel = this.mViewModel;
        // Clicks do nothing until a view model is set.
        if (viewModel == null) return;
        // Ids other than 1 and 2 fall through and do nothing.
        switch (sourceId) {
            case 1:
                Navigation.findNavController(callbackArg_0).popBackStack();
                break;
            case 2:
                // txtInput is the base class's input view from slot 5.
                viewModel.submitEditContent(callbackArg_0, txtInput);
                break;
        }
    }
}
