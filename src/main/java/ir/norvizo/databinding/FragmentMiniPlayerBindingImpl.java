/*
 * Concrete mini player binding that locates the twelve views by id and stores them through the
 * base constructor, then makes no view updates of its own. The dirty flag only records whether a
 * pass is pending: construction and invalidateAll set bit 0, requestRebind schedules a pass, and
 * executeBindings just clears the flag.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class FragmentMiniPlayerBindingImpl extends FragmentMiniPlayerBinding {

    public FragmentMiniPlayerBindingImpl(View root) {
        // mapBindings walks the view tree into a 12-slot array: the tagged root goes to slot 0,
        // and each id in sViewsWithIds goes to its mapped slot.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private FragmentMiniPlayerBindingImpl(View root, Object[] bindings) {
        // Each slot is cast to its expected type, so a layout that has another view type at one of
        // these ids throws ClassCastException here. Arguments follow the base constructor order,
        // not slot order; for example, actionNext comes from slot 4 and avatarImage from slot 1.
        this(root, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (CircleImageView) bindings[1], (FrameLayout) bindings[0], (MaterialTextView) bindings[2], (MaterialTextView) bindings[8], (FrameLayout) bindings[5], (CircularProgressIndicator) bindings[7], (AppCompatImageView) bindings[9], (MaterialTextView) bindings[3], (CircularProgressIndicator) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        synchronized(this) {
            // mDirtyFlags has no initializer, so it is 0 until this line marks the first pass as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The avatarImage field is found through R.id.imgAvatar, not through an id of its own
        // name.
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.miniPlayerArtistName, 2);
        sViewsWithIds.put(R.id.miniPlayerTitle, 3);
        sViewsWithIds.put(R.id.actionNext, 4);
        sViewsWithIds.put(R.id.miniPlayerPlayArea, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.miniPlayerPlayBuffering, 7);
        sViewsWithIds.put(R.id.miniPlayerBufferPercent, 8);
        sViewsWithIds.put(R.id.miniPlayerPlayPauseButton, 9);
        sViewsWithIds.put(R.id.actionPrevious, 10);
        sViewsWithIds.put(R.id.btnCloseMiniPlayer, 11);
    }

    public long mDirtyFlags;

    public FragmentMiniPlayerBindingImpl(View root, AppCompatImageView actionNext,
            AppCompatImageView actionPrevious, AppCompatImageView btnCloseMiniPlayer,
            CircleImageView avatarImage, FrameLayout miniPlayerContainer,
            MaterialTextView miniPlayerArtistName, MaterialTextView miniPlayerBufferPercent,
            FrameLayout miniPlayerPlayArea, CircularProgressIndicator miniPlayerPlayBuffering,
            AppCompatImageView miniPlayerPlayPauseButton, MaterialTextView miniPlayerTitle,
            CircularProgressIndicator progressBar) {
        super(root
            , actionNext
            , actionPrevious
            , btnCloseMiniPlayer
            , avatarImage
            , miniPlayerContainer
            , miniPlayerArtistName
            , miniPlayerBufferPercent
            , miniPlayerPlayArea
            , miniPlayerPlayBuffering
            , miniPlayerPlayPauseButton
            , miniPlayerTitle
            , progressBar
            );
    }

    /**
     * Marks bit 0 again under the lock and schedules a pass, which here changes no view.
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
    public final boolean setVariable(int variableId, Object variable) {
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

}
