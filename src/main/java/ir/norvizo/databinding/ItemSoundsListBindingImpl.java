/*
 * Creates the sound list row binding from an inflated view. The static table gives each of 31 view
 * ids a slot, and mapBindings returns the views in a 32-slot array with the root at slot 0. The
 * private constructor casts 25 slots into the superclass fields and casts six more into locals. It
 * ends by tagging the root with this binding and scheduling a rebind, which binds nothing and only
 * moves dirtyFlags from 1 to 0.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class ItemSoundsListBindingImpl extends ItemSoundsListBinding {

    /**
     * Slot numbers are positions in the array from mapBindings, not view ids. The count of 32
     * below is the highest slot, 31 for txtTime, plus one.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.txtCategoryName, 1);
        viewIdToIndex.put(R.id.viewLineTop, 2);
        viewIdToIndex.put(R.id.layoutNumber, 3);
        viewIdToIndex.put(R.id.txtNumber, 4);
        viewIdToIndex.put(R.id.layoutZaker, 5);
        viewIdToIndex.put(R.id.btnMore, 6);
        viewIdToIndex.put(R.id.spnNavaOption, 7);
        viewIdToIndex.put(R.id.frmPlay, 8);
        viewIdToIndex.put(R.id.imgPlay, 9);
        viewIdToIndex.put(R.id.frmLike, 10);
        viewIdToIndex.put(R.id.imgLike, 11);
        viewIdToIndex.put(R.id.likeAnimView, 12);
        viewIdToIndex.put(R.id.progressSoundPlay, 13);
        viewIdToIndex.put(R.id.btnDownload, 14);
        viewIdToIndex.put(R.id.imgDownload, 15);
        viewIdToIndex.put(R.id.frmZaker, 16);
        viewIdToIndex.put(R.id.imgZaker, 17);
        viewIdToIndex.put(R.id.txtPoemFirst, 18);
        viewIdToIndex.put(R.id.txtZakerName, 19);
        viewIdToIndex.put(R.id.txtPoemDescription, 20);
        viewIdToIndex.put(R.id.viewLine, 21);
        viewIdToIndex.put(R.id.layoutOption, 22);
        viewIdToIndex.put(R.id.parentSeen, 23);
        viewIdToIndex.put(R.id.txtSeen, 24);
        viewIdToIndex.put(R.id.imgSeen, 25);
        viewIdToIndex.put(R.id.parentLike, 26);
        viewIdToIndex.put(R.id.txtLike, 27);
        viewIdToIndex.put(R.id.likeImage, 28);
        viewIdToIndex.put(R.id.imgContent, 29);
        viewIdToIndex.put(R.id.imgAudio, 30);
        viewIdToIndex.put(R.id.txtTime, 31);
    }

    /**
     * Holds 1 after construction or invalidateAll until executeBindings sets it to 0;
     * hasPendingBindings tests only whether it is non-zero.
     */
    public long dirtyFlags = -1;
    public ItemSoundsListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 32, null, viewIdToIndex));
    }

    private ItemSoundsListBindingImpl(View root, Object[] bindings) {
        // Argument order follows the superclass constructor: btnDownload in slot 14 becomes
        // downloadButton, btnMore in slot 6 becomes moreButton, and so on. spnNavaOption in slot 7
        // arrives as the overFlowSpinner parameter and is kept as optionSpinner.
        super(root, (FrameLayout) bindings[14],
                (AppCompatImageView) bindings[6],
                (FrameLayout) bindings[10],
                (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[29],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[9],
                (CircleImageView) bindings[17],
                (FrameLayout) bindings[3],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[5],
                (LottieAnimationView) bindings[12],
                (AppCompatImageView) bindings[28],
                (ContentLoadingProgressBar) bindings[13],
                (AppCompatSpinner) bindings[7],
                (AppCompatTextView) bindings[27],
                (TextView) bindings[4],
                (TextView) bindings[20],
                (TextView) bindings[18],
                (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[31],
                (TextView) bindings[19],
                (View) bindings[21],
                (View) bindings[2]);
        
        // Views without a field are still checked for their expected type
        FrameLayout playFrame = (FrameLayout) bindings[8];
        FrameLayout zakerFrame = (FrameLayout) bindings[16];
        AppCompatImageView seenImage = (AppCompatImageView) bindings[25];
        LinearLayout likeParent = (LinearLayout) bindings[26];
        LinearLayout seenParent = (LinearLayout) bindings[23];
        TextView categoryNameText = (TextView) bindings[1];
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag was cleared just above. setRootTag then keeps this binding on the
        // root under a separate key, so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
        // returns true.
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
