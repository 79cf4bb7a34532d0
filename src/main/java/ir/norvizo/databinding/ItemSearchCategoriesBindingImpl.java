/*
 * Binding for the search category block. viewIdMap assigns seven child ids to slots 1 to 7, and
 * mapBindings returns an eight-slot array with the root LinearLayout in slot 0. Only that root
 * reaches a field, as categoriesLayout. The constructor registers the binding on the root, sets
 * the dirty bit and requests a rebind; executeBindings only clears the bit, and invalidateAll sets
 * it again.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class ItemSearchCategoriesBindingImpl extends ItemSearchCategoriesBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemSearchCategoriesBindingImpl(View view) {
        // Eight slots: the root plus indexes 1 through 7. appHorizontalListView at 7 is the
        // highest index, so the count must stay above it.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap));
    }

    private ItemSearchCategoriesBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0]);
        // Mapped views that are not kept as fields
        RecyclerView horizontalList = (RecyclerView) bindings[7];
        // Each cast here throws ClassCastException if the view type at that id changes in the
        // layout; for example, slot 3 must be a LinearLayout and slot 7 a RecyclerView.
        LinearLayout moreButton = (LinearLayout) bindings[3];
        AppCompatImageView moreArrowImage = (AppCompatImageView) bindings[5];
        FrameLayout mainListLayout = (FrameLayout) bindings[6];
        LinearLayout moreLayout = (LinearLayout) bindings[1];
        TextView categoryNameText = (TextView) bindings[2];
        TextView moreText = (TextView) bindings[4];
        this.categoriesLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
            dirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIdMap= new SparseIntArray() ;
        viewIdMap.put(R.id.layoutMore, 1);
        viewIdMap.put(R.id.txtCategoryName, 2);
        viewIdMap.put(R.id.btnMore, 3);
        viewIdMap.put(R.id.txtMore, 4);
        viewIdMap.put(R.id.imgArrowMore, 5);
        viewIdMap.put(R.id.layoutMainList, 6);
        viewIdMap.put(R.id.appHorizontalListView, 7);
    }
}
