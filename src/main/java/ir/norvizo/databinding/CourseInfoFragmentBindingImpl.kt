/*
 * Connects the course info layout to a CourseInfoViewModel. The constructor maps ten views from
 * the root, and init clears their tags and calls invalidateAll. Four dirty bits record what must
 * be redone: 0x1 when courseInfo fires, 0x2 when courseDetailLiveData fires, 0x4 when setVariable
 * installs a view model, and 0x8 on invalidateAll. onFieldChange and setVariable only set bits and
 * ask for a rebind. executeBindings then takes the bits, re-registers the LiveData, loads the
 * course image and drives the progress bar. Clicks on back, share and play return through
 * _internalCallbackOnClick as ids 1, 2 and 3.
 */
package ir.norvizo.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.training.courseDetail.CourseInfoViewModel
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.app.utils.loadImage
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.generated.callback.OnClickListener

class CourseInfoFragmentBindingImpl private constructor(
    view: android.view.View,
    bindings: Array<Any?>
): CourseInfoFragmentBinding(
    view,
    bindings[9] as ViewPager2,
    bindings[8] as TabLayout
), OnClickListener.Listener{

    /**
     * Indexes 1 to 4 have no entry in sViewsWithIds and are not passed to the base class; init
     * clears the tag of each.
     */
    val imageBack: AppCompatImageView = bindings[1] as AppCompatImageView
    val imageShare: AppCompatImageView = bindings[2] as androidx.appcompat.widget.AppCompatImageView
    val imagePlay: AppCompatImageView = bindings[3] as androidx.appcompat.widget.AppCompatImageView;
    val progressBar: ContentLoadingProgressBar = bindings[4] as ContentLoadingProgressBar


    /**
     * The second argument is the id handed back to _internalCallbackOnClick, so 3 is play, 1 is
     * back and 2 is share.
     */
    val onPlayClickListener : OnClickListener = OnClickListener(this,3)
    val onBackClickListener : OnClickListener = OnClickListener(this,1)
    val onShareClickListener : OnClickListener = OnClickListener(this,2)

    // Bits of the bindings that still have to be executed
    var dirtyFlags: Long = -0x1;

    // Maps view ids to their index in the bindings array
    companion object{
        /**
         * Ids map to indexes 5 to 9 of the ten-slot array; slots 8 and 9 become the tab layout and
         * view pager given to the base class.
         */
        val sViewsWithIds = android.util.SparseIntArray().apply {
            put(R.id.appbar, 5)
            put(R.id.coolToolbar, 6)
            put(R.id.txtNava, 7)
            put(R.id.tabItemsCourse, 8)
            put(R.id.viewPagerCourse, 9)
        }
    }

    constructor(view: android.view.View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds)
    )
    /**
     * Runs after the view and listener fields above are assigned. The final invalidateAll
     * schedules the first executeBindings with bit 0x8, which attaches the click listeners.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.imageBack.setTag(null)
        this.imageShare.setTag(null)
        this.imagePlay.setTag(null)
        this.progressBar.setTag(null)
        setRootTag(view)
        invalidateAll();
    }
    /**
     * Overwrites the flags rather than adding to them. Because 0x8 is inside both masks 0xd and
     * 0xe in executeBindings, a full invalidation reruns every binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-bits start value before init runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Marks the bindings that depend on the changed LiveData as dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // courseInfo and 1 is courseDetailLiveData.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMessagesLiveData(`object` as MutableLiveData<CourseDetail>?, fieldId)
            }
            1 -> {
                return onChangeViewModelCourseDetailLiveData(`object` as MutableLiveData<out ViewState<*>?>?, fieldId)
            }
        }
        return false;
    }

    /**
     * Each branch does nothing until a view model has been set.
     */
    override fun _internalCallbackOnClick(id: Int, view: View) {
        when(id){
            1 ->
                if(viewModel != null)
                    Navigation.findNavController(view).popBackStack()
            2->
                if (viewModel != null ) {
                    // Nothing is shared until a course has arrived in courseInfo.
                    (viewModel!!.courseInfo.value as CourseDetail?)?.course?.let{course->
                        try{
                            // Joins the course name, its content and a course link ending in the
                            // course id, each part on a new line.
                            var shareBody: String? = course.name + " \n" + course.content +
                                    " \nhttps://app.example/course/" + (viewModel?.courseInfo?.value as CourseDetail?)?.course?.id
                            var shareSub = "Nava"
                            var myIntent: Intent  =  Intent(Intent.ACTION_SEND)
                            myIntent.setType("text/plain");
                            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            // The chooser is started from the activity found through the view's
                            // context. An exception anywhere in the try ends the share with no
                            // other effect.
                            var activity : MainActivity = view.context.findActivity() as MainActivity
                            activity.startActivity(Intent.createChooser(myIntent, "انتخاب کنید"))
                        }catch (e: Exception){
                        }

                    }
                }
            3->if (viewModel != null){
                // Sends a one-item list that starts at position 0. If courseInfo has no value, the
                // item gets null, null and an empty string, because only the third argument has a
                // fallback.
                var args: Bundle = bundleOf(
                    "videoItems" to arrayOf(
                        VideoItems((viewModel!!.courseInfo.value as CourseDetail?)?.course?.teaser, (viewModel!!.courseInfo.value as CourseDetail?)?.course?.name
                            , (viewModel!!.courseInfo.value as CourseDetail?)?.course?.teaser ?: "")),
                    "position" to 0,
                    "isOnlineStream" to true,
                    "isVertical" to false
                )
                Navigation.findNavController(view).navigate(ir.norvizo.R.id.videoPlayerActivity,args)
            }
        }
    }
    /**
     * Handles slot 0, which executeBindings registers for courseInfo. It sets 0x1, which falls in
     * mask 0xd, so the image lookup and image load rerun.
     */
    private fun onChangeViewModelMessagesLiveData(
        viewModelMessagesLiveData: MutableLiveData<CourseDetail>?,
        fieldId: Int
    ): Boolean {
        // 0 means that the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 1, courseDetailLiveData. It sets 0x2, which falls in mask 0xe, so the progress
     * bar is rebound.
     */
    private fun onChangeViewModelCourseDetailLiveData(
        viewModelCourseDetailLiveData: MutableLiveData<out ViewState<*>?>?,
        fieldId: Int
    ): Boolean {
        // 0 means that the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Treats every variableId as the view model. Bit 0x4 lies in both 0xd and 0xe, so both
     * LiveData registrations move to the new view model on the next pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.viewModel = variable as CourseInfoViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }
    /**
     * Applies the dirty bindings to the views and clears the dirty flags.
     */
    override fun executeBindings() {
        // The flags are copied and zeroed inside the lock. Bits set by a change that arrives
        // during binding therefore survive for the next pass.
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        var image: String? = null
        var viewStateCourseDetail : ViewState<*>? = null
        if (dirtyFlagsLocal and 0xfL != 0L) { // Binds the properties and observer with the LiveData objects and the views.

            // 0xd = 0x1 | 0x4 | 0x8, so this reruns when courseInfo fires, the view model
            // changes or all is invalidated. Registering index 0 again moves observation to the
            // current view model's LiveData.
            if (dirtyFlagsLocal and 0xdL != 0L) {
                val courseDetailLiveData = viewModel?.courseInfo
                updateLiveDataRegistration(0, courseDetailLiveData)
                image = (courseDetailLiveData?.value as CourseDetail?)?.course?.images?.firstOrNull()
            }
            // 0xe = 0x2 | 0x4 | 0x8, so this reruns when courseDetailLiveData fires, when the view
            // model changes or when everything is invalidated.
            if (dirtyFlagsLocal and 0xeL != 0L) {
                val courseDetailLiveData = viewModel?.courseDetailLiveData
                updateLiveDataRegistration(1, courseDetailLiveData)
                viewStateCourseDetail= courseDetailLiveData?.value as ViewState<*>?
            }
        }
        // Listeners are attached only on passes that include 0x8. The first pass after init is
        // always one of them.
        if(dirtyFlagsLocal and 0x8L != 0L ){

            imageBack.setOnClickListener (onBackClickListener)
            imageShare.setOnClickListener (onShareClickListener)
            imagePlay.setOnClickListener (onPlayClickListener)
        }
        if(dirtyFlagsLocal and 0xdL != 0L){
            // Uses the same 0xd mask as the lookup that fills image. With no course or no images,
            // null is passed.
            loadImage(imagePlay, image, 400)
        }
        if (dirtyFlagsLocal and 0xeL != 0L) {
            // The view state may be null if no view model is set or the LiveData has no value yet.
            progressBar.bindLoadingState(viewStateCourseDetail)
        }
    }
}
