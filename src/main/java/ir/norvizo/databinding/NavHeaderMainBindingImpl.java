/*
 * Binding for a navigation header whose root ConstraintLayout has seven children with ids; it
 * binds no expressions. The constructor maps eight slots, clears the root tag, sets bit 0x2 and
 * schedules a pass. executeBindings only clears mDirtyFlags, so hasPendingBindings is true just
 * between a constructor or invalidateAll call and the next pass.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.ui.main.MainViewModel;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding  {

    /**
     * Ids 1 to 7 map each header child to its slot; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnNightMode, 1);
        sViewsWithIds.put(R.id.btnChangeLanguage, 2);
        sViewsWithIds.put(R.id.languageSpinner, 3);
        sViewsWithIds.put(R.id.txtLanguageName, 4);
        sViewsWithIds.put(R.id.layoutImage, 5);
        sViewsWithIds.put(R.id.imgProfile, 6);
        sViewsWithIds.put(R.id.txtUserName, 7);
    }

    public NavHeaderMainBindingImpl(View root) {
        // Eight slots: the root plus the seven ids listed above.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private NavHeaderMainBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        AppCompatImageView btnChangeLanguage = (AppCompatImageView) bindings[2];
        AppCompatImageView btnNightMode = (AppCompatImageView) bindings[1];
        AppCompatImageView imgProfile = (AppCompatImageView) bindings[6];
        AppCompatSpinner languageSpinner = (AppCompatSpinner) bindings[3];
        CardView layoutImage = (CardView) bindings[5];
        TextView txtLanguageName = (TextView) bindings[4];
        TextView txtUserName = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Field initializers have already set -1 by this point; 2 is the single dirty bit this
            // class uses.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags under the lock is the
            // whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Casts the argument, so a non-null value that is not a MainViewModel throws
        // ClassCastException; every variableId gets true.
        MainViewModel viewModel = (MainViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
