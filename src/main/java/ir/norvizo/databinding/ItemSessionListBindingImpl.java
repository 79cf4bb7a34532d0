/*
 * Builds a session list row binding from an inflated view. mapBindings finds the views listed in
 * the static table and returns them in a 15-slot array. The private constructor casts the slots,
 * passes eight of them up as fields, tags the root with this binding and asks for a first rebind.
 * With no variables or observable fields, that rebind only clears dirtyFlags, and each
 * invalidateAll call repeats the same cycle.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class ItemSessionListBindingImpl extends ItemSessionListBinding {

    /**
     * Maps each view id to its slot: 14 ids fill slots 1 to 14 and the root takes slot 0, which
     * gives the count of 15 below. Adding a view needs a new slot and a larger count.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.layoutZaker, 1);
        viewIdToIndex.put(R.id.frmZaker, 2);
        viewIdToIndex.put(R.id.imgZaker, 3);
        viewIdToIndex.put(R.id.txtTitle, 4);
        viewIdToIndex.put(R.id.txtZakerName, 5);
        viewIdToIndex.put(R.id.txtSessionCount, 6);
        viewIdToIndex.put(R.id.txtYear, 7);
        viewIdToIndex.put(R.id.parentSeen, 8);
        viewIdToIndex.put(R.id.txtSeen, 9);
        viewIdToIndex.put(R.id.imgSeen, 10);
        viewIdToIndex.put(R.id.btnShare, 11);
        viewIdToIndex.put(R.id.layoutTime, 12);
        viewIdToIndex.put(R.id.txtTime, 13);
        viewIdToIndex.put(R.id.imgAudio, 14);
    }

    public long dirtyFlags = -1;
    public ItemSessionListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewIdToIndex));
    }

    private ItemSessionListBindingImpl(View root, Object[] bindings) {
        // Each argument's slot comes from the table: btnShare in slot 11 goes first as
        // shareButton, imgZaker in slot 3 becomes zakerImage, and so on down to txtZakerName in
        // slot 5 as zakerNameText.
        super(root, (AppCompatImageButton) bindings[11],
                (CircleImageView) bindings[3],
                (AppCompatTextView) bindings[9],
                (TextView) bindings[6],
                (AppCompatTextView) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[5]);
        
        // Views without a field are still checked for their expected type
        FrameLayout zakerFrame = (FrameLayout) bindings[2];
        AppCompatImageView audioImage = (AppCompatImageView) bindings[14];
        AppCompatImageView seenImage = (AppCompatImageView) bindings[10];
        LinearLayout timeLayout = (LinearLayout) bindings[12];
        ConstraintLayout zakerLayout = (ConstraintLayout) bindings[1];
        LinearLayout seenParent = (LinearLayout) bindings[8];
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag was cleared just above. setRootTag stores this binding on the root
        // under a separate keyed tag, so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final boolean onFieldChange(int index, Object dependency, int rebindMask) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
