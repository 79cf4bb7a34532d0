package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemEulogistsBindingImpl extends ItemEulogistsBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.imgEulogist, 1);
        // Slot 1 feeds eulogistImage and slot 2 feeds nameText. Slot 0 is the root LinearLayout.
        viewIdIndexes.put(R.id.txtName, 2);
    }

    public long dirtyFlags = -1L;

    public ItemEulogistsBindingImpl(View root) {
        // 3 covers slots 0 to 2.
        this(root, ViewDataBinding.g(root, 3, viewIdIndexes));
    }

    private ItemEulogistsBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // The cast throws ClassCastException if the root stops being a LinearLayout.
        final LinearLayout oldValue1 = (LinearLayout) bindings[0];
        oldValue1.setTag((Object) null);
        this.l(root);
        synchronized(this) {
                // Set to 1 before j() runs. Only b() clears it within this class.
                this.dirtyFlags = 0x1L;
        }
        this.j();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
                if(this.dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m(Object variable) {
                return true;
    }

    @Override
    public final void b() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
