/*
 * Concrete binding that maps a four-slot view array and forwards the pager, both buttons and the
 * root to the base class through a second public constructor. The private constructor then clears
 * the root's tag, stores this binding as the root tag, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings clears the flag, and invalidateAll sets it again.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import ir.norvizo.R;

public class DialBigPictureBindingImpl extends DialBigPictureBinding {

    public DialBigPictureBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private DialBigPictureBindingImpl(View root, Object[] bindings) {
        // Slots follow the static id table: 2 is btnNext, 3 is btnPrevious, 0 is the root and 1 is
        // viewPagerImages, reordered to match the base constructor's parameters.
        this(root, (AppCompatImageButton) bindings[2], (AppCompatImageButton) bindings[3], (ConstraintLayout) bindings[0], (ViewPager) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 and becomes 0x1 only in the private constructor. A binding built with the public
     * view constructor therefore reports no pending bindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewPagerImages, 1);
        sViewsWithIds.put(R.id.btnNext, 2);
        sViewsWithIds.put(R.id.btnPrevious, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    public DialBigPictureBindingImpl(View root, AppCompatImageButton nextButton, AppCompatImageButton previousButton,
            ConstraintLayout rootLayout, ViewPager imagesPager) {
        super(root, nextButton, previousButton, rootLayout, imagesPager);
    }
}
