/*
 * Binds the home screen: a loading indicator driven by a ViewState event, an image slider filled
 * from the rows LiveData, and click handlers on the filter areas and the content list. Two
 * LiveData objects from HomeViewModel are observed as local fields 0 and 1. Their changes, a new
 * view model and a full rebind each set their own bit in mDirtyFlags. executeBindings tests those
 * bits through masks, so each part of the screen is refreshed only when its inputs may have
 * changed. Clicks come back through _internalCallbackOnClick by listener id and act on whichever
 * view model is set at that moment.
 */
package ir.norvizo.databinding

import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import ir.norvizo.R
import ir.norvizo.app.appWidget.autoimageslider.SliderAnimations
import ir.norvizo.app.appWidget.autoimageslider.SliderView
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.home.HomeViewModel
import ir.norvizo.app.ui.home.SliderHeaderAdapter
import ir.norvizo.app.ui.home.SliderItem
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.SliderModel
import ir.norvizo.generated.callback.OnClickListener

class FragmentHomeBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    FragmentHomeBinding(view, bindings[7] as AppBarLayout?, bindings[3] as LinearLayout?, bindings[2] as LinearLayout?, bindings[8] as RecyclerView?, bindings[5] as LinearLayoutCompat?, bindings[1] as SliderView?, bindings[9] as TextView?),
    OnClickListener.Listener
{
    // Bit 0x1 means stateLiveData changed, 0x2 rowsLiveData changed, 0x4 a new view model and 0x8
    // a full rebind.
    var mDirtyFlags: Long = -1

    val loadingProgress: ContentLoadingProgressBar
    val mCallback11: OnClickListener
    val mCallback10: OnClickListener
    val mCallback9: OnClickListener

    // Eleven slots: the root is at 0 and sViewsWithIds places its ids at 6 to 10. The superclass
    // constructor receives slots 1, 2, 3, 5, 7, 8 and 9.
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds))

    init
    {
        // mapped by id but not kept
        val btnSubject = bindings[10] as AppCompatButton?
        val layoutParent = bindings[6] as CoordinatorLayout?

        bottomLayout.setTag(null)
        homeCardContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        loadingProgress = bindings[4] as ContentLoadingProgressBar
        loadingProgress.setTag(null)
        recyclerViewContent.setTag(null)
        silder.setTag(null)
        setRootTag(view)
        // Ids 1 and 2 both call onFilterClick and id 3 reloads a page; which view gets which
        // listener is set in executeBindings.
        mCallback11 = OnClickListener(this, 1)
        mCallback10 = OnClickListener(this, 2)
        mCallback9 = OnClickListener(this, 3)
        synchronized(this)
        {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean
    {
        // Local field 1 (rows) sets 0x2 and local field 0 (state) sets 0x1. Any other property id
        // returns false.
        if (localFieldId != 0)
        {
            if (localFieldId == 1)
            {
                if (fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        else
        {
            if (fieldId == 0)
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean
    {
        mViewModel = variable as HomeViewModel?
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    public override fun executeBindings()
    {
        var homeItemClickListener: HomeItemClickListener? = null
        var mViewModelGetRowsLiveData: HomeItemRows<*>? = null
        var mViewModelGetLoadingStateWrapperGetContentIfNotHandled: ViewState<Any>? = null
        var mDirtyFlags = 0L
        synchronized(this)
        {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        if ((mDirtyFlags and 0xFL) != 0L)
        {
            // 0xD is 0x1|0x4|0x8, so the state is reread unless only the rows changed. For
            // example, a rows update sets 0x2, and 0x2 and 0xD gives 0, so the loading state is
            // left alone.
            if ((mDirtyFlags and 0xDL) != 0L)
            {
                val stateLiveData = viewModel?.stateLiveData
                updateLiveDataRegistration(0, stateLiveData)
                val event = stateLiveData?.value as Event<*>?
                mViewModelGetLoadingStateWrapperGetContentIfNotHandled = event?.content as ViewState<Any>?
            }
            // 0xE is 0x2|0x4|0x8, the matching mask for the slider and its click listener.
            if ((mDirtyFlags and 0xEL) != 0L)
            {
                val rowsLiveData = viewModel?.rowsLiveData
                homeItemClickListener = viewModel?.itemHomeItemClickListener
                updateLiveDataRegistration(1, rowsLiveData)
                mViewModelGetRowsLiveData = rowsLiveData?.value as HomeItemRows<*>?
            }
        }
        // Listeners go on only for a full rebind: homeCardContainer gets id 1, bottomLayout id 2
        // and recyclerViewContent id 3.
        if ((mDirtyFlags and 0x8L) != 0L)
        {
            bottomLayout.setOnClickListener(mCallback10)
            homeCardContainer.setOnClickListener(mCallback11)
            recyclerViewContent.setOnClickListener(mCallback9)
        }
        if ((mDirtyFlags and 0xDL) != 0L)
        {
            // Runs on every state-related pass. It passes null when there is no view model,
            // LiveData or event yet.
            HomeViewModel.bindLoadingState(loadingProgress, mViewModelGetLoadingStateWrapperGetContentIfNotHandled, recyclerViewContent)
        }
        if ((mDirtyFlags and 0xEL) != 0L)
        {
            val view = silder
            val rows = mViewModelGetRowsLiveData
            if (rows != null)
            {
                // The rows' children are taken as SliderModel values. The adapter needs the view
                // model's click listener, which is asserted non-null before the try block.
                val children = rows.children as List<SliderModel>
                val adapter = SliderHeaderAdapter(homeItemClickListener!!)
                // Any exception inside this block skips its remaining steps, and binding then
                // carries on.
                try
                {
                    // Builds one SliderItem per model, copying its image, type, link, orientation
                    // flag and video stream, and notifies the adapter after each add.
                    for (sliderModel in children)
                    {
                        val item = SliderItem(sliderModel.image, sliderModel.type, sliderModel.link,
                            sliderModel.isVertical, sliderModel.videoStream)
                        adapter.sliderItems.add(item)
                        adapter.notifyDataSetChanged()
                    }
                    view.setSliderTransformAnimation(SliderAnimations.ZOOMOUTTRANSFORMATION)
                    view.setAutoCycle(true)
                    view.setAutoCycleDirection(2)
                    view.setSliderAdapter(adapter)
                    // restart the auto-cycle timer
                    val handler: Handler = view.sliderHandler
                    // The slider itself is the Runnable. Removing any pending post before posting
                    // again keeps only one cycle scheduled.
                    handler.removeCallbacks(view)
                    handler.postDelayed(view, view.autoCycleDelay)
                    view.setInfiniteAdapterEnabled(true)
                }
                catch (e: Exception)
                {
                }
            }
        }
    }

    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View)
    {
        when (callbackId)
        {
            1 ->
            {
                mViewModel?.onFilterClick(sourceView)
            }
            2 ->
            {
                mViewModel?.onFilterClick(sourceView)
            }
            3 ->
            {
                // Id 3 asks the view model to load the page number it currently reports.
                val viewModel = mViewModel
                if (viewModel != null)
                {
                    viewModel.getMain(viewModel.getPage())
                }
            }
        }
    }

    companion object
    {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init
        {
            sViewsWithIds.put(R.id.layoutParent, 6)
            sViewsWithIds.put(R.id.appbar, 7)
            sViewsWithIds.put(R.id.navaItems, 8)
            sViewsWithIds.put(R.id.txtFilter, 9)
            sViewsWithIds.put(R.id.btnSubject, 10)
        }
    }
}
