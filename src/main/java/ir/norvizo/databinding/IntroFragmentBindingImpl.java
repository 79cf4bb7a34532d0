/*
 * Binding for the intro layout. A static table maps the pager, dots indicator and skip button ids
 * to slots 1 to 3, and the constructor resolves views with mapBindings, tags the root, marks
 * itself dirty and requests a rebind. executeBindings does nothing but clear dirtyFlags,
 * invalidateAll sets it back to 2, and hasPendingBindings reports whether it is non-zero. Every
 * access to dirtyFlags is synchronized on the instance.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ir.norvizo.R;
import ir.norvizo.app.ui.firstStart.intro.IntroViewModel;

public class IntroFragmentBindingImpl extends IntroFragmentBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Non-zero means a rebind is pending.
     */
    public long dirtyFlags;

    static {
        // Slot 0 is left for the root view, which is why mapBindings is asked for 4 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.pager, 1);
        sparseIntArray.put(R.id.dots_indicator, 2);
        sparseIntArray.put(R.id.btnSkip, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public IntroFragmentBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_IDS));
    }

    // Views are looked up once and handed over so the superclass can be constructed first.
    private IntroFragmentBindingImpl(View view, Object[] bindings) {
        super(view);
        TextView skipButton = (TextView) bindings[3];
        DotsIndicator dotsIndicator = (DotsIndicator) bindings[2];
        ViewPager pager = (ViewPager) bindings[1];
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marked dirty before requestRebind(), so hasPendingBindings() reports a pending binding until
            // executeBindings() clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        // Any variable id returns true; an argument that is not an IntroViewModel throws
        // ClassCastException, while null passes the cast.
        IntroViewModel introViewModel = (IntroViewModel) baseViewModel;
        return true;
    }
}
