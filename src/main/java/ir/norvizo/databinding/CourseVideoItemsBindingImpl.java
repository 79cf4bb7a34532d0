/*
 * Concrete binding that maps a seven-slot view array and forwards six of its entries, through a
 * second public constructor, to the base class's fields. Once those fields are set, the private
 * constructor clears the root's tag, stores this binding as the root tag, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings clears the flag, and invalidateAll sets it again.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ir.norvizo.R;

public class CourseVideoItemsBindingImpl extends CourseVideoItemsBinding {

    public CourseVideoItemsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private CourseVideoItemsBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base constructor's order. masterImage gets slot 2, eulogistLayout
        // slot 0 (the root), titleText slot 5, minText slot 4, amountText slot 6 and moneyUnitText
        // slot 3. Slot 1 is not kept.
        this(root, (AppCompatImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Although declared after the constructors, this static field is initialized with the class,
     * so the static block below fills it before any constructor calls mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Has no initializer, so it reads 0 until the private constructor sets 0x1. A binding built
     * with the public six-view constructor therefore reports no pending bindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.btnEulogist, 1);
        sViewsWithIds.put(R.id.imgMaster, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtMin, 4);
        sViewsWithIds.put(R.id.txtAmount, 5);
        sViewsWithIds.put(R.id.txtMoneyUnit, 6);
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

    public CourseVideoItemsBindingImpl(View root, AppCompatImageView masterImage, LinearLayout eulogistLayout,
            TextView titleText, TextView minText, TextView amountText, TextView moneyUnitText) {
        super(root, masterImage, eulogistLayout, titleText, minText, amountText, moneyUnitText);
    }
}
