/*
 * Wires the playback-controls layout. A static table gives each mapped view a slot from 1 to 39,
 * mapBindings fills a 40-slot array from the inflated root, and the private constructor casts
 * chosen slots into the superclass fields. The dirty state is one bit, 0x2, set at construction
 * and by invalidateAll and cleared by executeBindings, which binds no data.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.ui.musicPlayer.normal.PlayerPlaybackControlsViewModel;

public class FragmentPlayerPlaybackControlsBindingImpl extends FragmentPlayerPlaybackControlsBinding  {

    /**
     * Slot numbers follow the layout's view order and are the indexes the private constructor
     * reads. A new entry needs a slot below 40, or the length passed to mapBindings must be
     * raised.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ir.norvizo.R.id.layoutTitle, 1);
        sViewsWithIds.put(ir.norvizo.R.id.titleContainer, 2);
        sViewsWithIds.put(ir.norvizo.R.id.title, 3);
        sViewsWithIds.put(ir.norvizo.R.id.text, 4);
        sViewsWithIds.put(ir.norvizo.R.id.txtDescription, 5);
        sViewsWithIds.put(ir.norvizo.R.id.txtOccasion, 6);
        sViewsWithIds.put(ir.norvizo.R.id.layoutLikeCount, 7);
        sViewsWithIds.put(ir.norvizo.R.id.imgSeen, 8);
        sViewsWithIds.put(ir.norvizo.R.id.txtSeen, 9);
        sViewsWithIds.put(ir.norvizo.R.id.imgLike, 10);
        sViewsWithIds.put(ir.norvizo.R.id.txtLike, 11);
        sViewsWithIds.put(ir.norvizo.R.id.equalizer, 12);
        sViewsWithIds.put(ir.norvizo.R.id.layoutNavaOption, 13);
        sViewsWithIds.put(ir.norvizo.R.id.btnNava, 14);
        sViewsWithIds.put(ir.norvizo.R.id.likeAnimView, 15);
        sViewsWithIds.put(ir.norvizo.R.id.btnLike, 16);
        sViewsWithIds.put(ir.norvizo.R.id.btnDownloadNava, 17);
        sViewsWithIds.put(ir.norvizo.R.id.imgDownload, 18);
        sViewsWithIds.put(ir.norvizo.R.id.progressDownload, 19);
        sViewsWithIds.put(ir.norvizo.R.id.layoutProgress, 20);
        sViewsWithIds.put(ir.norvizo.R.id.songCurrentProgress, 21);
        sViewsWithIds.put(ir.norvizo.R.id.progressSlider, 22);
        sViewsWithIds.put(ir.norvizo.R.id.songTotalTime, 23);
        sViewsWithIds.put(ir.norvizo.R.id.layoutControl, 24);
        sViewsWithIds.put(ir.norvizo.R.id.layoutPrevious, 25);
        sViewsWithIds.put(ir.norvizo.R.id.frmSeek15Previous, 26);
        sViewsWithIds.put(ir.norvizo.R.id.btnSeek15Previous, 27);
        sViewsWithIds.put(ir.norvizo.R.id.btnShuffle, 28);
        sViewsWithIds.put(ir.norvizo.R.id.previousButton, 29);
        sViewsWithIds.put(ir.norvizo.R.id.playPauseContainer, 30);
        sViewsWithIds.put(ir.norvizo.R.id.playPauseButton, 31);
        sViewsWithIds.put(ir.norvizo.R.id.playPauseLoading, 32);
        sViewsWithIds.put(ir.norvizo.R.id.txtBufferPercent, 33);
        sViewsWithIds.put(ir.norvizo.R.id.nextButton, 34);
        sViewsWithIds.put(ir.norvizo.R.id.layoutForward, 35);
        sViewsWithIds.put(ir.norvizo.R.id.frmSeek15Forward, 36);
        sViewsWithIds.put(ir.norvizo.R.id.btnSeek15Forward, 37);
        sViewsWithIds.put(ir.norvizo.R.id.btnRepeat, 38);
        sViewsWithIds.put(ir.norvizo.R.id.volumeFragmentContainer, 39);
    }

    public FragmentPlayerPlaybackControlsBindingImpl(View root) {
        // 40 is one more than the highest slot, 39, so every mapped view has a place; slot 0 holds
        // the root.
        this(root, ViewDataBinding.mapBindings(null, root, 40, null, sViewsWithIds));
    }
    private FragmentPlayerPlaybackControlsBindingImpl(View root, Object[] bindings) {
        // Each slot is cast to the type its superclass parameter expects; for example, slot 17
        // (btnDownloadNava) becomes a FrameLayout. A layout view of another type would throw
        // ClassCastException here during construction.
        super(root
            , (FrameLayout) bindings[17]
            , (AppCompatImageButton) bindings[16]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageButton) bindings[38]
            , (AppCompatImageButton) bindings[37]
            , (AppCompatImageButton) bindings[27]
            , (AppCompatImageButton) bindings[28]
            , (LottieAnimationView) bindings[12]
            , (FrameLayout) bindings[36]
            , (FrameLayout) bindings[26]
            , (AppCompatImageButton) bindings[18]
            , (ConstraintLayout) bindings[7]
            , (LottieAnimationView) bindings[15]
            , (AppCompatImageButton) bindings[34]
            , (AppCompatImageView) bindings[31]
            , (FrameLayout) bindings[30]
            , (CircularProgressIndicator) bindings[32]
            , (AppCompatImageButton) bindings[29]
            , (AppCompatSeekBar) bindings[22]
            , (MaterialTextView) bindings[21]
            , (MaterialTextView) bindings[23]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[33]
            , (MaterialTextView) bindings[5]
            , (TextView) bindings[11]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, after slot 0's tag was cleared just above.
        setRootTag(root);
        synchronized(this) {
                // The same 0x2 bit is set by invalidateAll; hasPendingBindings reports true until
                // executeBindings zeroes the field.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than binding inside the constructor.
        requestRebind();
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
        // Reads under the same lock the writers take, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The cast throws ClassCastException for any non-null argument that is not a
        // PlayerPlaybackControlsViewModel; otherwise the method returns true without keeping the
        // value.
        PlayerPlaybackControlsViewModel viewModel = (PlayerPlaybackControlsViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report and no rebind is asked for.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing under the lock pairs with invalidateAll; with no expressions to evaluate, this
        // is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
