/*
 * Binds a course's session list screen to a SessionViewModel: the view model's course-detail
 * LiveData feeds a RecyclerView adapter, and the back and next icons navigate up. Changes set bits
 * in mDirtyFlags (1 for a new LiveData value, 2 for a new view model, 4 for a full invalidation),
 * and requestRebind later runs executeBindings, which takes and clears those bits and refreshes
 * only the matching views. Clicks return through _internalCallbackOnClick with ids 1 and 2.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ir.norvizo.R
import ir.norvizo.app.ui.training.courseDetail.sessions.CourseSessionChildAdapter
import ir.norvizo.app.ui.training.courseDetail.sessions.SessionViewModel
import ir.norvizo.app.utils.CollapsibleToolbar
import ir.norvizo.domain.model.Course
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.domain.model.Session
import ir.norvizo.generated.callback.OnClickListener

class SessionFragmentBindingImpl(root: View) : SessionFragmentBinding(1, root, null), OnClickListener.Listener {

    companion object {
        /**
         * Maps untagged view ids to slots 4 and 5 of the mapBindings array; slots 0 to 3 hold the
         * tagged root, icons and list.
         */
        val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            viewIdMap.put(R.id.appbar, 4)
            viewIdMap.put(R.id.coolToolbar, 5)
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 4.
     */
    var mDirtyFlags = -1L
    val backIcon: AppCompatImageView
    val nextIcon: AppCompatImageView
    val sessionList: RecyclerView
    val backClickListener: OnClickListener
    val nextClickListener: OnClickListener

    
    /**
     * variableId is not checked: any value is cast to SessionViewModel, and one of another type
     * throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as SessionViewModel?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        this.notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Both ids navigate up, and both do nothing while no view model is bound.
     */
    override fun _internalCallbackOnClick(id: Int, v: View) {
        // localize variables for thread safety
        val viewModel = mViewModel
        if (id == 1) {
            if (viewModel != null) {
                Navigation.findNavController(v).navigateUp()
            }
            return
        }
        if (id == 2) {
            if (viewModel != null) {
                Navigation.findNavController(v).navigateUp()
            }
            return
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; bit 4 still passes every test against 7 in
            // executeBindings, and it is the only bit that reattaches the click listeners.
            this.mDirtyFlags = 4
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the course-detail LiveData, is registered; fieldId 0 marks a new value and
        // sets bit 1.
        if (localFieldId != 0) {
            return false
        }
        val courseDetailLiveData = `object` as MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var sessionListAdapter: CourseSessionChildAdapter? = null
        var registered = false
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock keeps a change flagged during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var course: Course? = null
        var episodeList: List<Session>? = null
        val viewModel = mViewModel
        val listener = if ((dirtyFlags and 7) != 0L) viewModel?.itemClickListener else null
        if ((dirtyFlags and 7) != 0L) {
            val courseDetailLiveData = viewModel?.courseDetailLiveData
            // Registering slot 0 with the current LiveData on each pass routes its updates to
            // onFieldChange.
            this.updateLiveDataRegistration(0, courseDetailLiveData)
            val courseData: CourseDetail? = courseDetailLiveData?.value
            if (courseData != null) {
                episodeList = courseData.episodes
                course = courseData.course
            }
            if (course != null) {
                registered = course.isRegistered
            }
        }
        // Bits 1 and 2 alone skip this, so a new view model or LiveData value does not reattach
        // the listeners.
        if ((dirtyFlags and 4L) != 0L) {
            this.backIcon.setOnClickListener(this.backClickListener)
            this.nextIcon.setOnClickListener(this.nextClickListener)
        }
        if ((dirtyFlags and 7L) != 0L) {
            val recyclerView = this.sessionList
            if (episodeList != null) {
                // A fresh adapter is built on each pass that has episodes; with no course,
                // registered stays false.
                sessionListAdapter = CourseSessionChildAdapter(episodeList, listener!!, registered)
                recyclerView.adapter = sessionListAdapter
            }
        }
    }

    init {
        val nullableBindings = ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap) as Array<Any?>
        val appBarLayout = nullableBindings[4] as AppBarLayout?
        val collapsibleToolbar = nullableBindings[5] as CollapsibleToolbar?
        val rootLayout = nullableBindings[0] as ConstraintLayout
        rootLayout.tag = null
        val backImage = nullableBindings[1] as AppCompatImageView
        this.backIcon = backImage
        backIcon.tag = null
        val nextImage = nullableBindings[2] as AppCompatImageView
        this.nextIcon = nextImage
        nextIcon.tag = null
        val listView = nullableBindings[3] as RecyclerView
        this.sessionList = listView
        sessionList.tag = null
        this.setRootTag(root)
        // listeners
        backClickListener = OnClickListener(this, 1)
        nextClickListener = OnClickListener(this, 2)
        invalidateAll()
    }
}
