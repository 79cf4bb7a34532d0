/*
 * Binds a master-detail screen to a MasterDetailViewModel, filling two images, a course list and
 * four text views. Assigning the view model and changes to its message LiveData only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * refreshes only what they cover. Bit 1 marks a LiveData change, bit 2 a new view model, and bit 4
 * a full bind, which the constructor and invalidateAll set. The primary image's click listener is
 * attached only on a full bind, and its click pops the navigation back stack.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.ui.training.masterDetail.MasterDetailViewModel
import ir.norvizo.app.utils.loadImage
import ir.norvizo.generated.callback.OnClickListener

/**
 * Each slot of the mapped views array is cast to the typed field expected by the base binding, so
 * the indices here must stay in step with the view numbering used by mapBindings and
 * sViewsWithIds, or the casts throw ClassCastException.
 */
class MasterDetailFragmentBindingImpl private constructor(
    view: View,
    views: Array<out Any?>
) : MasterDetailFragmentBinding(
    view,
    views[10] as View,
    views[1] as AppCompatImageView,
    views[3] as AppCompatImageView,
    views[11] as View,
    views[5] as TextView,
    views[6] as TextView,
    views[2] as TextView,
    views[4] as TextView
), OnClickListener.Listener {
    /**
     * Every read and write of this field happens inside synchronized(this). The starting value of
     * -1 is replaced by 4 in the init block.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val recyclerView: RecyclerView

    @JvmField
    val mCallback1: OnClickListener

    /**
     * mapBindings walks the view tree into an array of 15 slots. Slots 8 to 14 are filled through
     * the ids listed in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 15, null, sViewsWithIds))

    /**
     * Once the views have been captured into fields, the binding tags that mapBindings read are
     * cleared.
     */
    init {
        (views[0] as ConstraintLayout).tag = null
        primaryImage.tag = null
        secondaryImage.tag = null
        recyclerView = views[7] as RecyclerView
        recyclerView.tag = null
        titleText.tag = null
        subtitleText.tag = null
        detailText.tag = null
        footerText.tag = null
        setRootTag(view)
        // listeners
        mCallback1 = OnClickListener(this, 1)
        synchronized(this) {
            // Setting 4 forces a full bind, so the first executeBindings also attaches the click
            // listener.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * variableId is ignored, so any object passed in is cast to MasterDetailViewModel. An object
     * of another type throws ClassCastException, and the method always returns true.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        mViewModel = variable as MasterDetailViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Slot 0 is the only observed field, and it is the same slot number passed to
     * updateLiveDataRegistration in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMessageLiveData(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelMessageLiveData(
        MessageLiveDataObject: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only a whole-object change (BR._all) marks the binding dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are read and cleared in one locked step. A change that arrives during the bind
        // therefore sets fresh bits for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = mViewModel
        // 7 is 1|2|4, so any of the three causes rebinds the data views. For example, a LiveData
        // change alone gives flags 1, and 1 and 7 is 1, which is non-zero.
        val bindingDirty = (dirtyFlags and 7L) != 0L
        val messageLiveData = if (bindingDirty) viewModel?.messageLiveData else null
        val detailClickListener = if (bindingDirty) viewModel?.itemCourseItemClickListener else null
        if (bindingDirty) {
            // Registering slot 0 again moves observation to the current view model's LiveData.
            // When there is no view model, a null is passed.
            updateLiveDataRegistration(0, messageLiveData)
        }
        // Every step in this chain is null-safe. With no view model or no value, both counts fall
        // back to 0 (so the texts read "0") and the other texts become null.
        val viewModelMessageValue = messageLiveData?.value
        val coursePagination = viewModelMessageValue?.coursePagination
        val master = viewModelMessageValue?.master
        val itemsCoMaster = coursePagination?.items
        val countStep = master?.episodeCount ?: 0
        val coursesCountAdapter = master?.courseCount ?: 0
        val nameIRespondedBecau = master?.about
        val seoSchema = master?.name
        val masterImage = master?.images
        val aboutText = countStep.toString()
        val coursesCountText = coursesCountAdapter.toString()
        var imageUrl: String? = null
        // Only the first image is used. A null or empty list leaves imageUrl null, and that null
        // is passed on to loadImage.
        if (masterImage != null) {
            if (masterImage.size > 0) {
                imageUrl = masterImage[0]
            }
        }
        if ((dirtyFlags and 4L) != 0L) {
            primaryImage.setOnClickListener(mCallback1)
        }
        if (bindingDirty) {
            loadImage(secondaryImage, imageUrl, 300)
            // The course list is bound only when the view model supplies a click listener. Without
            // one, the RecyclerView is not touched here.
            detailClickListener?.let { MasterDetailViewModel.bindCourses(recyclerView, itemsCoMaster, it) }
            // The mapping is not one-to-one with the names: the course count goes to titleText,
            // about goes to subtitleText, name goes to detailText and the episode count goes to
            // footerText.
            TextViewBindingAdapter.setText(titleText, coursesCountText)
            TextViewBindingAdapter.setText(subtitleText, nameIRespondedBecau)
            TextViewBindingAdapter.setText(detailText, seoSchema)
            TextViewBindingAdapter.setText(footerText, aboutText)
        }
    }

    /**
     * callbackArg_1 is not checked, and the pop happens only while a view model is bound.
     */
    override fun _internalCallbackOnClick(callbackArg_1: Int, view: View) {
        if (mViewModel != null) {
            Navigation.findNavController(view)
                .popBackStack()
        }
    }

    /**
     * This table maps ids of views that have no binding expression to their slots in the views
     * array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 8)
            sViewsWithIds.put(R.id.coolToolbar, 9)
            sViewsWithIds.put(R.id.bottomBar, 10)
            sViewsWithIds.put(R.id.toolbar, 11)
            sViewsWithIds.put(R.id.layoutImage, 12)
            sViewsWithIds.put(R.id.txtStudentNumber, 13)
            sViewsWithIds.put(R.id.txtDate, 14)
        }
    }
}
