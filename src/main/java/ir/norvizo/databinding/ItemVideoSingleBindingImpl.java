/*
 * Concrete binding for a video item that locates eight views by id plus the root, and hands five
 * of them to ItemVideoSingleBinding. The root slot doubles as rootLayout, so its tag is cleared
 * before setRootTag attaches this binding to the root. With no variables, a rebind just clears
 * dirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;

import ir.norvizo.R;

public class ItemVideoSingleBindingImpl extends ItemVideoSingleBinding  {

    public static final  SparseIntArray viewIds;
    static {
        // The mapping array has nine slots. The root is slot 0, then 1 is the player frame, 2 the
        // thumbnail, 3 the volume control, 4 the progress bar, 5 the play icon, 6 the download
        // button, 7 the share button and 8 the name text.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutPlayer, 1);
        viewIds.put(R.id.thumbnailSrc, 2);
        viewIds.put(R.id.volume_control, 3);
        viewIds.put(R.id.progressBar, 4);
        viewIds.put(R.id.imgPlay, 5);
        viewIds.put(R.id.btnDownloadVideo, 6);
        viewIds.put(R.id.btnShare, 7);
        viewIds.put(R.id.txtName, 8);
    }
    public long dirtyFlags = -1L;

    public ItemVideoSingleBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
    }
    private ItemVideoSingleBindingImpl(View root, Object[] bindings) {
        // bindings[0] is the root and becomes rootLayout, and thumbnail comes from the
        // thumbnailSrc slot 2. The field names therefore differ from the layout ids.
        super(root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        AppCompatImageView imgPlay = (AppCompatImageView) bindings[5];
        AspectRatioFrameLayout layoutPlayer = (AspectRatioFrameLayout) bindings[1];
        ProgressBar progressBar = (ProgressBar) bindings[4];
        ImageView volumeControl = (ImageView) bindings[3];
        // This is the field set by the superclass constructor, the same object as bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
