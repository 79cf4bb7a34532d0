/*
 * Fills a course introduction screen from PresentationViewModel.courseDetailLiveData: title,
 * subject, description, audience, episode count, duration, price, and the first author's name and
 * avatar. It uses showBtnBuyCourse to choose between two view groups and shows a free label when
 * the price string is "0". Tapping the author row opens that author's detail screen. The LiveData
 * is observed as local field 0, and its changes, a new view model or invalidateAll set dirty bits.
 * executeBindings then reads the course once and writes every bound view whenever any low bit is
 * set.
 */
package ir.norvizo.databinding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation

import ir.norvizo.BR
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationViewModel
import ir.norvizo.app.utils.CircleImageView
import ir.norvizo.app.utils.loadImage
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.domain.model.Master
import ir.norvizo.domain.model.Subject
import ir.norvizo.generated.callback.OnClickListener

class IntroductionFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    IntroductionFragmentBinding(
        view,
        bindings[7] as ConstraintLayout,
        bindings[8] as ConstraintLayout,
        bindings[1] as TextView
    ), OnClickListener.Listener {

    /**
     * Bit 0x1 means the course detail changed, 0x2 the view model was replaced, and 0x4 a full
     * pass that also attaches the author click listener. Bits above 0x4 are only set inside
     * executeBindings.
     */
    var mDirtyFlags: Long = -1
    val mEpisodeCount: TextView = bindings[10] as TextView
    val mDuration: TextView = bindings[11] as TextView
    val mLayoutAuthor: LinearLayout = bindings[12] as LinearLayout
    val mAvatar: CircleImageView = bindings[13] as CircleImageView
    val mAuthorName: TextView = bindings[14] as TextView
    val mDescription: TextView = bindings[2] as TextView
    val mSuitableFor: TextView = bindings[3] as TextView
    val mLayoutPrice: LinearLayout = bindings[4] as LinearLayout
    val mPrice: TextView = bindings[5] as TextView
    val mFreeText: TextView = bindings[6] as TextView
    val mSubjectName: TextView = bindings[9] as TextView
    val mCallback16: OnClickListener

    /**
     * The last argument is null, so all 15 slots come from binding tags in the layout and no ids
     * are mapped separately.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 15, null, null))

    init {
        layoutBottom.setTag(null)
        layoutTop.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        mEpisodeCount.setTag(null)
        mDuration.setTag(null)
        mLayoutAuthor.setTag(null)
        mAvatar.setTag(null)
        mAuthorName.setTag(null)
        mDescription.setTag(null)
        mSuitableFor.setTag(null)
        mLayoutPrice.setTag(null)
        mPrice.setTag(null)
        mFreeText.setTag(null)
        mSubjectName.setTag(null)
        txtTitle.setTag(null)
        setRootTag(view)
        mCallback16 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Setting 0x2 makes the next pass read and register courseDetailLiveData again from the
        // new view model.
        mViewModel = variable as PresentationViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Only local field 0 is registered; other ids report no change and cause no rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCourseDetailLiveData(obj as MutableLiveData<CourseDetail?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelCourseDetailLiveData(viewModelCourseDetailLiveData: MutableLiveData<CourseDetail?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * A binding is pending while any bit has not yet been taken by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var noBuyCourseVisibility = View.VISIBLE
        var buyCourseVisibility = View.VISIBLE
        var freeVisibility = View.VISIBLE
        var liveDataValueEpisodeCountString: String? = null
        var liveDataValuePrice3Digit: String? = null
        var liveDataValueDescription: String? = null
        var liveDataValueName: String? = null
        var liveDataValueIsSuitableFor: String? = null
        var liveDataValueHoursDuration: String? = null
        var liveDataValueSubjectName: String? = null
        var courseAuthors0Name: String? = null
        var courseAuthors0DefaultImage: String? = null

        synchronized(this) {
            // The snapshot and reset happen under one lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // mDirtyFlags is only ever set to 0x1, 0x2 or 0x4 values, so the branch bits added later
        // are never present on entry.
        val bindingFlags = dirtyFlags and 0x7L
        if (bindingFlags != 0L) {
            val viewModelCourseDetailLiveData = viewModel?.courseDetailLiveData
            updateLiveDataRegistration(0, viewModelCourseDetailLiveData)

            // A missing view model, value or course leaves every field at its default: texts null,
            // episode count 0 and both flags false.
            val course = viewModelCourseDetailLiveData?.value?.course

            var liveDataValueShowBtnBuyCourse = false
            var liveDataValuePrice: String? = null
            var liveDataValueEpisodeCount = 0
            var liveDataValueAuthors: List<Master?>? = null
            var liveDataValueSubject: Subject? = null
            if (course != null) {
                liveDataValueShowBtnBuyCourse = course.showBtnBuyCourse()
                liveDataValuePrice3Digit = course.getPrice3Digit()
                liveDataValueDescription = course.content
                liveDataValuePrice = course.price
                liveDataValueName = course.name
                liveDataValueEpisodeCount = course.episodeCount
                liveDataValueHoursDuration = course.hoursDuration()
                liveDataValueAuthors = course.authors
                liveDataValueSubject = course.subject
                liveDataValueIsSuitableFor = course.isSuitableFor
            }

            // The price is compared as a string, so "0" shows the free label while "0.00" or null
            // hide it.
            val isFree = liveDataValuePrice == "0"
            // With no course this shows "0", not an empty text.
            liveDataValueEpisodeCountString = liveDataValueEpisodeCount.toString()

            // marks the branches taken; only the low bits are read below
            if (bindingFlags != 0L) {
                dirtyFlags = dirtyFlags or if (liveDataValueShowBtnBuyCourse) 320L else 160L
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or if (isFree) 16L else 8L
            }

            // Only the first author is shown, and getOrNull makes an empty or null list clear the
            // name and avatar instead of throwing.
            val courseAuthors0 = liveDataValueAuthors?.getOrNull(0)
            liveDataValueSubjectName = liveDataValueSubject?.name

            // layoutBottom and mLayoutPrice use noBuyCourseVisibility and layoutTop uses the
            // opposite, so exactly one of the two groups is visible.
            buyCourseVisibility = if (liveDataValueShowBtnBuyCourse) View.VISIBLE else View.GONE
            // Example: when showBtnBuyCourse is true, layoutTop is VISIBLE while layoutBottom and
            // mLayoutPrice are GONE. With no course the flag is false, so the price group shows
            // and layoutTop is hidden.
            noBuyCourseVisibility = if (liveDataValueShowBtnBuyCourse) View.GONE else View.VISIBLE
            freeVisibility = if (isFree) View.VISIBLE else View.GONE

            if (courseAuthors0 != null) {
                courseAuthors0Name = courseAuthors0.name
                courseAuthors0DefaultImage = courseAuthors0.defaultImage
            }
        }
        // All views are written together whenever any of 0x1, 0x2 or 0x4 is set; there is no check
        // per view.
        if (dirtyFlags and 0x7L != 0L) {
            this.layoutBottom.setVisibility(noBuyCourseVisibility)
            this.layoutTop.setVisibility(buyCourseVisibility)
            TextViewBindingAdapter.setText(this.mEpisodeCount, liveDataValueEpisodeCountString)
            TextViewBindingAdapter.setText(this.mDuration, liveDataValueHoursDuration)
            loadImage(this.mAvatar, courseAuthors0DefaultImage, 100)
            TextViewBindingAdapter.setText(this.mAuthorName, courseAuthors0Name)
            TextViewBindingAdapter.setText(this.mDescription, liveDataValueDescription)
            TextViewBindingAdapter.setText(this.mSuitableFor, liveDataValueIsSuitableFor)
            this.mLayoutPrice.setVisibility(noBuyCourseVisibility)
            TextViewBindingAdapter.setText(this.mPrice, liveDataValuePrice3Digit)
            this.mFreeText.setVisibility(freeVisibility)
            TextViewBindingAdapter.setText(this.mSubjectName, liveDataValueSubjectName)
            TextViewBindingAdapter.setText(this.txtTitle, liveDataValueName)
        }
        // The listener is attached only on the full pass, and later passes leave it in place.
        if (dirtyFlags and 0x4L != 0L) {
            this.mLayoutAuthor.setOnClickListener(mCallback16)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val viewModel = mViewModel
        if (viewModel != null) {
            // The course is read from the LiveData at click time, so the id belongs to whatever
            // course is current, not the one from the last binding pass.
            val courseDetailLiveData = viewModel.courseDetailLiveData
            if (courseDetailLiveData != null) {
                // read viewModel.courseDetailLiveData.getValue().course.authors.get(0)
                val courseAuthors0 = courseDetailLiveData.value?.course?.authors?.getOrNull(0)
                // With no first author the click does nothing. Otherwise the author's id goes into
                // the bundle under "masterId" for masterDetailFragment.
                if (courseAuthors0 != null) {
                    val mid = courseAuthors0.id
                    val bundle = Bundle()
                    bundle.putString("masterId", mid)

                    Navigation.findNavController(callbackArg_0).navigate(ir.norvizo.R.id.masterDetailFragment, bundle, null)
                }
            }
        }
    }
}
