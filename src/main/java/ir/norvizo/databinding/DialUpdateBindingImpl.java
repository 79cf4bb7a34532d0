/*
 * Binds the update dialog layout with no model values. A fixed table maps eight view ids to slots
 * 1 to 8, and the constructor pulls those views out of the inflated tree and passes the slot-4
 * view to the parent class. The dirty-flag methods then drive the rebind cycle, but each bind pass
 * only clears the flag word. Every read or write of mDirtyFlags holds the instance lock.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.ui.feature.updateApp.UpdateDialogViewModel;

public class DialUpdateBindingImpl extends DialUpdateBinding  {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.txtUpdate, 2);
        sViewsWithIds.put(R.id.txtLastUpdateVersion, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
        sViewsWithIds.put(R.id.txtUpdateItem, 5);
        sViewsWithIds.put(R.id.btnInstall, 6);
        sViewsWithIds.put(R.id.progressDownload, 7);
        sViewsWithIds.put(R.id.btnLater, 8);
    }

    public DialUpdateBindingImpl(View root) {
        // Nine slots: the root LinearLayout at 0 plus the eight ids in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private DialUpdateBindingImpl(View root, Object[] bindings) {
        super(root
            , (View) bindings[4]
            );
        TextView btnInstall = (TextView) bindings[6];
        TextView btnLater = (TextView) bindings[8];
        ConstraintLayout layoutMain = (ConstraintLayout) bindings[1];
        ProgressBar progressDownload = (ProgressBar) bindings[7];
        TextView txtLastUpdateVersion = (TextView) bindings[3];
        TextView txtUpdate = (TextView) bindings[2];
        AppCompatTextView txtUpdateItem = (AppCompatTextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x2 is the full-rebind bit; it replaces the all-ones field initializer, because
                // initializers run before this constructor body.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Clears every flag without writing to any view, so hasPendingBindings turns false after the
     * first scheduled pass.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Throws ClassCastException if variable is not an UpdateDialogViewModel; null passes the
        // cast, and true is returned for any variableId.
        UpdateDialogViewModel viewModel = (UpdateDialogViewModel) variable;
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
