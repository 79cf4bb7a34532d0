/*
 * Concrete notification view binding that maps seven slots from the layout and passes five views
 * to the base class. It reacts to no data: setVariable keeps nothing in a field, onFieldChange
 * never marks a bit, and executeBindings only clears the pending flags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.R;
import ir.norvizo.app.ui.musicPlayer.notificationView.NotificationViewViewModel;
import ir.norvizo.app.utils.CircleImageView;

public class FragmentNotificationViewBindingImpl extends FragmentNotificationViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtName, 1);
        sViewsWithIds.put(R.id.txtSoundTitle, 2);
        // btnPlay is found through R.id.btnPLay, spelled with a capital L.
        sViewsWithIds.put(R.id.btnPLay, 3);
        sViewsWithIds.put(R.id.serviceConnectionProgress, 4);
        sViewsWithIds.put(R.id.imgAvatar, 5);
        sViewsWithIds.put(R.id.guidelineImage, 6);
    }

    public FragmentNotificationViewBindingImpl(View root) {
        // Seven slots: the ConstraintLayout root at 0, then the six ids mapped above.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private FragmentNotificationViewBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the base parameter order: button 3, avatar 5, progress 4, name 1,
        // title 2.
        super(root
            , (MaterialTextView) bindings[3]
            , (CircleImageView) bindings[5]
            , (ContentLoadingProgressBar) bindings[4]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        Guideline guideline = (Guideline) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // This runs after the field initializer declared below. The all-ones start value
                // is therefore replaced by bit 1 before requestRebind() runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Sets bit 0 and schedules a pass; hasPendingBindings then reports true until executeBindings
     * clears the flags.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        NotificationViewViewModel viewModel = (NotificationViewViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
