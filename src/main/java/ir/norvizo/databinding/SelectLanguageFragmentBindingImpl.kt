/*
 * Binds the language-selection layout by putting a LanguageAdapter built from the view model's
 * languages list onto its RecyclerView. In mDirtyFlags, 0x1 marks a view model change and 0x2 a
 * full invalidate. The constructor and invalidateAll set 0x2, and setVariable ors in 0x1.
 * executeBindings takes and clears the flags under the instance lock, and either bit makes it read
 * languages and install a new adapter whenever that list is non-null.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.firstStart.selectLanguage.AppLanguage
import ir.norvizo.app.ui.firstStart.selectLanguage.LanguageAdapter
import ir.norvizo.app.ui.firstStart.selectLanguage.SelectLanguageViewModel

class SelectLanguageFragmentBindingImpl : SelectLanguageFragmentBinding {

    private var mDirtyFlags : Long = -1
    /**
     * Taken from slot 1 of the seven-slot array, while the views in VIEW_ID_MAP fill slots 2 to 6
     * and are not kept.
     */
    private val recyclerView: RecyclerView

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEW_ID_MAP))
    private constructor(root: View, bindings: Array<out Any?>) : super(root) {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView = bindings[1] as RecyclerView
        this.recyclerView.setTag(null)
        setRootTag(root)
        synchronized(this) {
                // 0x2 makes the first executeBindings() pass run the adapter step, since that step tests the 0x3
                // mask.
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * variableId is ignored, so any id is treated as the view model, and a value of another type
     * makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.viewModel = variable as SelectLanguageViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(ir.norvizo.BR.viewModel)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelLanguages: ArrayList<AppLanguage>? = null
        var viewModel = this.viewModel

        if ((dirtyFlags and 0x3L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.languages
                    viewModelLanguages = viewModel.languages
                }


        }
        // With a null view model or a null languages list, setAdapter is skipped and the
        // RecyclerView keeps whatever adapter it already had.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModelLanguages != null) {
                this.recyclerView.setAdapter(LanguageAdapter(viewModelLanguages))
            }
        }
    }
    companion object {
        @JvmStatic
        private val VIEW_ID_MAP : android.util.SparseIntArray? =
            android.util.SparseIntArray()
        /**
         * Keys are layout view ids and values are their slot indexes in the array built by
         * mapBindings.
         */
        init {
            VIEW_ID_MAP!!.put(R.id.txtLangSelect, 2)
            VIEW_ID_MAP!!.put(R.id.motionLayout, 3)
            VIEW_ID_MAP!!.put(R.id.layoutPersian, 4)
            VIEW_ID_MAP!!.put(R.id.layoutLang, 5)
            VIEW_ID_MAP!!.put(R.id.btnSelectLang, 6)
        }
    }
}
