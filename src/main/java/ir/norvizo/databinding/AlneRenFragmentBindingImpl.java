package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.content.subject.AlneRenViewModel;

public class AlneRenFragmentBindingImpl extends AlneRenFragmentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Slots must match the constructor's casts: 0 is the root, 1 the title TextView, 2 the
        // RecyclerView. That is why g is asked for 3 slots.
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.recyclerSubject, 2);
    }

    public AlneRenFragmentBindingImpl(View root) {
        this(root, ViewDataBinding.g(root, 3, sViewsWithIds));
    }

    private AlneRenFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[2]);
        // Kept only as a cast. If txtTitle is another view type, construction fails with
        // ClassCastException.
        TextView titleText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        l(root);
        synchronized (this) {
            // Marks the binding dirty before j() runs; b() simply clears the mark.
            mDirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m(Object variable) {
        // The view model is only type-checked; nothing in this layout binds to it.
        AlneRenViewModel viewModel = (AlneRenViewModel) variable;
        return true;
    }
}
