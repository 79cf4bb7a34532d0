/*
 * Concrete binding for the charity layout. The constructor maps the layout's single view, clears
 * the root FrameLayout's tag, registers itself under the root's dataBinding tag, and marks itself
 * dirty to request a first rebind. Since there are no variables, executeBindings only clears the
 * dirty flags.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class CharityFragmentBindingImpl extends CharityFragmentBinding {
	
	/**
	 * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
	 */
	public long mDirtyFlags = -1L;
	
	public CharityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 1 is the number of views to map; bindings[0] is the root FrameLayout.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
		((FrameLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 1 is the only flag this layout uses, and any nonzero value makes
			// hasPendingBindings return true.
			mDirtyFlags = 1;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any variable id, although nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
