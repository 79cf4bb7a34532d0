/*
 * Builds a story item binding. mapBindings places the root at slot 0 and the four views from the
 * table at slots 1 to 4 of a five-slot array, and three of those views become superclass fields.
 * The constructor then tags the root with this binding and schedules a rebind. executeBindings
 * only clears dirtyFlags, since no data or observable fields exist.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class ItemStoryBindingImpl extends ItemStoryBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.layoutMain, 1);
        viewIdToIndex.put(R.id.imgStory, 2);
        viewIdToIndex.put(R.id.storyAnimation, 3);
        viewIdToIndex.put(R.id.txtTitle, 4);
    }

    public long dirtyFlags = -1;
    public ItemStoryBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdToIndex));
    }

    private ItemStoryBindingImpl(View root, Object[] bindings) {
        // imgStory in slot 2 goes to storyImage, storyAnimation in slot 3 to storyAnimation, and
        // txtTitle in slot 4 to titleText.
        super(root, (CircleImageView) bindings[2],
                (LottieAnimationView) bindings[3],
                (TextView) bindings[4]);
        
        // The main layout has no field but is still checked for its expected type
        FrameLayout mainLayout = (FrameLayout) bindings[1];
        
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is the LinearLayout at slot 0. Its plain tag was cleared just above, and this
        // call stores the binding on it under a separate key.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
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
            dirtyFlags = 1L;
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
    public final boolean onFieldChange(int index, Object dependency, int rebindMask) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
