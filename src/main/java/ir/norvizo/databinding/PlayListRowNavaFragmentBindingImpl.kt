/*
 * Binds a row detail screen to a PlayListRowNavaViewModel. It loads the model's title as an image
 * into img and routes four clicks to the model or the music player. Each click listener is an
 * OnClickListener holding this binding and a source id, and _internalCallbackOnClick dispatches on
 * that id. Bit 0x2, set at creation and by invalidateAll, attaches the listeners. Bit 0x1, set by
 * setVariable, only reloads the image.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import ir.norvizo.R
import ir.norvizo.app.ui.playListRow.PlayListRowNavaViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.image.NavaImageModel
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.toSongList
import ir.norvizo.generated.callback.OnClickListener
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class PlayListRowNavaFragmentBindingImpl private constructor(
    pVar: View,
    os: Array<Any?>
) :
    PlayListRowNavaFragmentBinding(
        pVar,
        ((os[2] as AppCompatImageView)),
        ((os[4] as Button)),
        ((os[8] as AppCompatImageView)),
        ((os[3] as AppCompatImageButton)),
        ((os[0] as CoordinatorLayout)),
        ((os[10] as RecyclerView))
    ), OnClickListener.Listener {
    // Bit mask of bindings that still have to be executed
    var mDirtyFlags: Long = -1
    /**
     * Image view in slot 1 that receives the Glide load.
     */
    val img: AppCompatImageView
    /**
     * Button in slot 5, whose click (source id 4) starts the row's songs after the shuffle step.
     */
    val button: Button
    /**
     * The source id picks the branch in _internalCallbackOnClick: 1 for imgCover, 2 for btnMore, 3
     * for btnPlay and 4 for button.
     */
    val mCallback7: OnClickListener
    val mCallback6: OnClickListener
    val mCallback4: OnClickListener
    val mCallback5: OnClickListener

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.appbar, 6)
            put(R.id.img, 7)
            put(R.id.btnFilter, 8)
            put(R.id.actionLayout, 9)
            put(R.id.recyclerSounds, 10)
        }
    }

    constructor(pVar: View) : this(pVar, ViewDataBinding.mapBindings(null, pVar, 11, null, sViewsWithIds))

    init {
        val actionLayout = os[9] as LinearLayout
        val appbar = os[6] as AppBarLayout
        val imgCard = os[7] as CardView
        imgCover.setTag(null)
        btnPlay.setTag(null)
        btnMore.setTag(null)
        rootLayout.setTag(null)
        img = os[1] as AppCompatImageView
        img.setTag(null)
        button = os[5] as Button
        button.setTag(null)
        setRootTag(pVar)
        mCallback7 = OnClickListener(this, 3)
        mCallback6 = OnClickListener(this, 4)
        mCallback4 = OnClickListener(this, 1)
        mCallback5 = OnClickListener(this, 2)

        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                if (viewModel != null) {
                    // Pops the back stack of the nav controller found from the clicked view, but
                    // only once a view model is set.
                    Navigation.findNavController(view).popBackStack()
                }
            }
            2 -> {
                val model = viewModel
                if (model != null) {
                    model.moreClickEvent.value = Event(true)
                }
            }
            3 -> {
                val model = viewModel
                if (model != null) {
                    model.onPlayClick(view)
                }
            }
            4 -> {
                val model = viewModel
                if (model != null) {
                    val row = model.navaRow.getValue() as NavaItemRow?
                    val items = row?.items
                    // Converts the row's items to songs using the clicked view's context.
                    val list: List<Song>? = if (items != null) items.toSongList(view.context) else null
                    // Nothing is played when the row or its items are null.
                    val songs = list ?: return
                    // Switch shuffle on before starting the row
                    val service = MusicPlayerRemote.musicService
                    // A null service counts as mode 0. Mode 0 becomes 1, mode 1 is kept, and any
                    // other mode becomes 0. Without a service the mode stays as it is, but the
                    // queue still opens.
                    if ((service?.shuffleMode ?: 0) != 1) {
                        val currentService = MusicPlayerRemote.musicService
                        if (currentService != null) {
                            if (currentService.shuffleMode == 0) {
                                currentService.updateShuffleMode(1)
                            } else {
                                currentService.updateShuffleMode(0)
                            }
                        }
                    }
                    // Opens the songs as the queue, starting at position 0.
                    MusicPlayerRemote.openQueue(0, songs)
                }
            }
        }
    }

    /**
     * Tells whether any binding is still waiting to be executed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0x0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so no change ever requests a rebind from here.
        return false
    }

    override fun setVariable(variableId: Int, data: Any?): Boolean {
        // Stores the model for any variableId; bit 0x1 reloads the image but does not reattach
        // listeners.
        viewModel = data as PlayListRowNavaViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        var pViewModelImage: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val localPViewModel = viewModel
        if ((dirtyFlags and 0x3L) != 0L) {
            if (localPViewModel != null) {
                // The title is used as the image key for the load below.
                pViewModelImage = localPViewModel.title
            }
        }
        // Example: after setVariable the flags are 0x1, so 0x1 and 0x3 reloads the image, while
        // 0x1 and 0x2 is 0 and skips this block. The listeners read viewModel when clicked, so
        // they still use a model that is set later.
        if ((dirtyFlags and 0x2L) != 0L) {
            val imgCover =  imgCover
            imgCover.setOnClickListener(mCallback4)
            btnPlay.setOnClickListener( mCallback7)
            btnMore.setOnClickListener(mCallback5)
            button.setOnClickListener(mCallback6)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val view = img
            val image = pViewModelImage
            // A null or blank title skips the load and leaves whatever img already showed.
            // Otherwise Glide loads without disk caching and with a center-inside transform.
            if (image != null && !image.isBlank()) {
                Glide.with(view.context).load(NavaImageModel(image, 600))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.centerInsideTransform()).into(view)
            }
        }
    }
}
