/*
 * Concrete binding for a media player controller layout that includes androidx.media3's
 * DefaultTimeBar. It maps a sixteen-slot array, with the root at 0 and fifteen view ids at 1 to
 * 15, casts each entry to its widget type and then drops it, so the binding exposes none of those
 * views. The constructor stores this binding as the root's tag, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings only clears the flag, invalidateAll sets bit 0x1 again, and setVariable
 * and onFieldChange change nothing.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

import ir.norvizo.R;

public class CustomExoPlayerControllerBindingImpl extends CustomExoPlayerControllerBinding {

    /**
     * Each id's slot equals its position in the static block, 1 through 15. Adding the root's slot
     * 0 gives the 16 slots requested from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.exo_close, 1);
        sViewsWithIds.put(R.id.btnShare, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.layoutOption, 4);
        sViewsWithIds.put(R.id.btnLock, 5);
        sViewsWithIds.put(R.id.btnDownload, 6);
        sViewsWithIds.put(R.id.spnNavaDownload, 7);
        sViewsWithIds.put(R.id.exo_next, 8);
        sViewsWithIds.put(R.id.exo_play_pause, 9);
        sViewsWithIds.put(R.id.exo_prev, 10);
        sViewsWithIds.put(R.id.exo_collapse, 11);
        sViewsWithIds.put(R.id.layoutProgress, 12);
        sViewsWithIds.put(R.id.exo_duration, 13);
        sViewsWithIds.put(R.id.exo_progress, 14);
        sViewsWithIds.put(R.id.exo_position, 15);
    }

    public CustomExoPlayerControllerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private CustomExoPlayerControllerBindingImpl(View root, Object[] bindings) {
        // Zero observable fields and no binding component, given in the abstract class's argument
        // order.
        super(0, root, null);
        // The mapped views are only type-checked; this binding keeps no reference to them.
        AppCompatImageView downloadButton = (AppCompatImageView) bindings[6];
        AppCompatImageView lockButton = (AppCompatImageView) bindings[5];
        AppCompatImageView shareButton = (AppCompatImageView) bindings[2];
        AppCompatImageView closeButton = (AppCompatImageView) bindings[1];
        AppCompatImageView collapseButton = (AppCompatImageView) bindings[11];
        TextView durationText = (TextView) bindings[13];
        AppCompatImageView nextButton = (AppCompatImageView) bindings[8];
        AppCompatImageView playPauseButton = (AppCompatImageView) bindings[9];
        TextView positionText = (TextView) bindings[15];
        AppCompatImageView previousButton = (AppCompatImageView) bindings[10];
        // Each cast checks the mapped view's type. If the view with that id is not the expected
        // widget, construction fails with ClassCastException.
        DefaultTimeBar timeBar = (DefaultTimeBar) bindings[14];
        LinearLayout optionLayout = (LinearLayout) bindings[4];
        LinearLayout progressLayout = (LinearLayout) bindings[12];
        AppCompatSpinner downloadSpinner = (AppCompatSpinner) bindings[7];
        TextView titleText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root sits in slot 0. Its tag is cleared first, so afterwards it holds this binding.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            // Resets to 0x1 rather than all ones. Any non-zero value makes hasPendingBindings true
            // until the next executeBindings.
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
        // Reports success for every id without reading the value.
        return true;
    }
}
