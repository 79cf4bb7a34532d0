/*
 * Binds a story screen to a StoryViewModel. A progress bar follows the loadingState LiveData, a
 * banner image shows the first slider item of the stories LiveData, and tapping the banner opens
 * the video list for that item's link. Four bits in mDirtyFlags drive executeBindings: 0x1
 * loadingState changed, 0x2 stories changed, 0x4 view model set, 0x8 construction. Masks 0xd and
 * 0xe pick which part of the screen to refresh, so a change in one LiveData does not rebind the
 * other view. The two observers report through onFieldChange with local ids 0 and 1.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.story.StoryViewModel
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.app.utils.loadImage
import ir.norvizo.domain.model.SliderModel
import ir.norvizo.domain.model.VideoStory
import ir.norvizo.generated.callback.OnClickListener

open class FragmentStoryBindingImpl private constructor(view: View,
                                                   bindings: Array<Any?>) : FragmentStoryBinding(view, bindings[4] as AppBarLayout?,bindings[6] as RecyclerView?), OnClickListener.Listener {

    /**
     * Local id 0 is loadingState and id 1 is stories, matching the ids passed to
     * updateLiveDataRegistration. Other ids report no change.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when(localFieldId) {
            0 -> onChangeViewModelLoadingState(`object` as MutableLiveData<out ViewState<*>?>?, fieldId)
            1 -> onChangeViewModelStories(`object` as MutableLiveData<VideoStory>?, fieldId)
            else ->false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * For example, when stories emits, onChangeViewModelStories sets 0x2. Mask 0xe matches and the
     * banner is reloaded, while 0xd and 0x8 do not, so the progress bar and the listener are left
     * alone. The first pass carries 0x8, which is in both masks, so it registers both observers
     * and binds both views.
     */
    final override fun executeBindings() {
        var imageUrl: String? = null
        var videoStory: VideoStory? = null
        var firstObject: SliderModel? = null
        var loadingState: ViewState<*>? = null
        val viewModel: StoryViewModel? = mViewModel
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd combines loadingState, view model and construction.
            if ((dirtyFlags and 0xdL) != 0L) {
                    // viewModel.loadingState
                val viewModelLoadingState = viewModel?.loadingState
                updateLiveDataRegistration(0, viewModelLoadingState)
                    // viewModel.loadingState.getValue()
                loadingState = viewModelLoadingState?.value as ViewState<*>?
            }

            // 0xe combines stories, view model and construction. imageUrl stays null when stories
            // has no value or no first object.
            if ((dirtyFlags and 0xeL) != 0L) {
                    // viewModel.stories
                val viewModelStories = viewModel?.stories
                updateLiveDataRegistration(1, viewModelStories)
                    // viewModel.stories.getValue()
                videoStory = viewModelStories?.value
                    // viewModel.stories.getValue().firstObject
                firstObject = videoStory?.firstObject
                if (firstObject != null) {
                        // viewModel.stories.getValue().firstObject.image
                    imageUrl = firstObject.image
                }
            }
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The listener is attached only on the construction pass.
            this.bannerImage.setOnClickListener(this.mCallback22)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // Runs with a null imageUrl when stories holds no first object.
            loadImage(this.bannerImage, imageUrl, 600)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            bindLoadingState(this.progressBar, loadingState)
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val bannerImage: AppCompatImageView

    @JvmField
    val progressBar: ContentLoadingProgressBar

    @JvmField
    val mCallback22: OnClickListener

    /**
     * Seven slots: sViewsWithIds fills slots 3 to 6, and slots 1 and 2 are bannerImage and
     * progressBar.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init{
        // the remaining mapped views are only type-checked
        bindings[5] as MaterialCardView?
        bindings[3] as CoordinatorLayout?
        (bindings[0] as ConstraintLayout).setTag(null)
        bannerImage = bindings[1] as AppCompatImageView
        this.bannerImage.setTag(null)
        progressBar = bindings[2] as ContentLoadingProgressBar
        this.progressBar.setTag(null)
        setRootTag(view)
        mCallback22 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
               put(R.id.layoutParent, 3)
               put(R.id.appbar, 4)
               put(R.id.imgBanner, 5)
               put(R.id.recyclerStory, 6)
        }
    }

    /**
     * Any variableId is accepted. Bit 0x4 is in both masks, so a new view model re-registers both
     * observers and rebinds the image and the progress bar.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as StoryViewModel?
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Only field id 0 sets bit 0x1, and returning true asks for a rebind.
     */
    private fun onChangeViewModelLoadingState(Observable: MutableLiveData<out ViewState<*>?>?, fieldId: Int): Boolean{
        when(fieldId){
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only field id 0 sets bit 0x2, so only the banner side is refreshed.
     */
    private fun onChangeViewModelStories(Observable: MutableLiveData<VideoStory>?, fieldId: Int): Boolean{
        when(fieldId){
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Each step of viewModel.stories.value.firstObject is checked in turn, and the click does
     * nothing if any step is null. Otherwise the item's link goes to videoListFragment as "slug",
     * through the nav controller found from the clicked view.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val viewModel = mViewModel
        // viewModel != null
        if(viewModel != null){
            val viewModelStories = viewModel.stories
            // viewModel.stories != null
            if(viewModelStories != null){
                // viewModel.stories.getValue()
                val viewModelStoriesGetValue = viewModelStories.value
                if (viewModelStoriesGetValue != null) {
                    // viewModel.stories.getValue().firstObject
                    val viewModelStoriesGetValueFirstObject = viewModelStoriesGetValue.firstObject
                    if (viewModelStoriesGetValueFirstObject != null) {
                        // viewModel.stories.getValue().firstObject.getLink()
                        val viewModelStoriesGetValueFirstObjectGetLink = viewModelStoriesGetValueFirstObject.link
                        Navigation.findNavController(callbackArg_0).navigate(R.id.videoListFragment, bundleOf("slug" to viewModelStoriesGetValueFirstObjectGetLink), null)
                    }
                }
            }
        }
    }
}
