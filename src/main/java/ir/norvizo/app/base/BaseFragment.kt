/*
 * Base class for data-binding fragments that inflates the layout, binds the view model with the
 * view lifecycle owner and observes the view model's state. When isViewReusable returns true, the
 * inflated root and binding are kept across view destruction, and the next onCreateView returns
 * that same view. Between onViewCreated and onDestroyView the fragment sits in the host activity's
 * listener list, and its music service callbacks are empty by default. It also holds shared
 * helpers for liking items, filling option spinners and starting playback of a NavaItem list
 * through MusicPlayerRemote.
 */
package ir.norvizo.app.base

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import app.observers2.ViewStateObserver
import app.ui.lambdas.SoundActionHandler
import runnables.PlayDelayRunnable
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.interfaces.IMusicServiceEventListener
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.LibraryViewModel
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.utils.*
import ir.norvizo.app.utils.extentions.*
import ir.norvizo.data.utils.Constant
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.toSongList
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> :
    Fragment(), IMusicServiceEventListener {
    /**
     * Koin scopes this view model to the activity, so fragments of the same activity share one
     * instance.
     */
    val loadingViewModel: LibraryViewModel by activityViewModel()
    /**
     * Set together with cachedView on first inflation; onCreateView reuses the view only when both
     * are set.
     */
    private var viewCreated: Boolean = false
    /**
     * Assigned in onAttach only when the host is a MainActivity; otherwise reading mainActivityRef
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity: WeakReference<MainActivity>

    private var cachedView: View? = null
    var viewDataBinding: T? = null
        private set

    abstract val viewModel: V

    var loadingDialog: LoadingDialog? = null
    private var baseActivity: BaseActivity? = null

    companion object {
        /**
         * A null or not-added dialog is ignored; once the parent manager has saved its state,
         * dismissAllowingStateLoss is used because dismiss would throw.
         */
        @JvmStatic
        fun dismissDialog(fragment: DialogFragment?) {
            fragment?.let {f->
                if (f.isAdded){
                    if (f.parentFragmentManager.isStateSaved)
                        f.dismissAllowingStateLoss()
                    else f.dismiss()
                }
            }
        }
    }

    /**
     * Empty defaults, so subclasses override only the events they need.
     */
    override fun onServiceConnected() {}
    override fun onServiceDisconnected() {}
    override fun onQueueChanged() {}
    override fun onPlaylistChanged() {}
    override fun onPlayStateChanged() {}
    override fun onPlaybackStarted() {}
    override fun onPlaybackPaused() {}
    override fun onPlaybackStopped() {}
    override fun onSongChanged() {}
    override fun onItemUpdated(id: String, isPlaying: Boolean) {}
    override fun onMetaChanged() {}


    /**
     * Logged-out users are sent to the login screen with a message. For logged-in users an already
     * liked item is unliked at once, and otherwise the Lottie animation plays and likeNava is
     * called when it ends.
     */
    fun onLikeClick(frmLike: FrameLayout, id: String, comments: List<NavaItem>?) {
        likeInProgress = true
        val lottieAnimationView =
            frmLike.findViewById<LottieAnimationView>(R.id.likeAnimView)
        if (viewModel.preferences.isLoggedIn()) {
            val dislike = {
                comments!!.firstOrNull { it.id == id }?.like = false
                frmLike.findViewById<AppCompatImageView>(R.id.imgLike)
                    .setImageResource(R.drawable.like_nava)
                frmLike.findViewById<AppCompatImageView>(R.id.imgLike).tag = ""
                (requireActivity() as MainActivity).likeNava(id)
            }
            // While the animation runs, neither branch matches, so a tap during the animation does
            // nothing.
            if (comments?.firstOrNull { it.id == id }?.like == true && !lottieAnimationView.isAnimating) {
                dislike()
                return
            }
            if (!lottieAnimationView.isAnimating) {
                hide(frmLike.findViewById<View>(R.id.imgLike))
                show(frmLike.findViewById(R.id.likeAnimView))
                lottieAnimationView.playAnimation()
                frmLike.findViewById<AppCompatImageView>(R.id.imgLike)
                    .setImageResource(R.drawable.like_fill_nava)
                frmLike.findViewById<AppCompatImageView>(R.id.imgLike).tag = "liked"

                // The listener removes itself on end or cancel so repeated likes don't stack
                // listeners; on cancel the views are not swapped back and likeNava is not called.
                lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        lottieAnimationView.removeAnimatorListener(this)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lottieAnimationView.removeAnimatorListener(this)
                        hide(frmLike.findViewById(R.id.likeAnimView))
                        show(frmLike.findViewById<View>(R.id.imgLike))
                        (activity as? MainActivity)?.likeNava(id)
                        frmLike.isClickable = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                // The item is marked liked before the animation ends, so the next tap after it
                // finishes takes the unlike path.
                comments?.firstOrNull { it.id == id }?.like = true
            }
        } else {
            findNavController().navigate(R.id.loginFragment, null, null)
            showMessage(requireContext(), "برای لایک کردن ابتدا باید وارد شوید", null)
        }
    }

    /**
     * The option list depends on whether the item has content.
     */
    fun setupSpinner(position: Int, view: ItemSoundsListBinding, item: NavaItem, itemCLickLister: NavaItemClickListener) {
        val adapter =
            CustomArrayAdapter(
                requireContext(),
                if (item.content != null) modelsWithContent else modelsWithoutContent,
                view.optionSpinner,
                item.type,
                SoundActionHandler(itemCLickLister, view, item, position, this@BaseFragment))

        view.optionSpinner.adapter = adapter
    }

    fun playSong(
        position: Int,
        view: View,
        id: String,
        newPosition: Int,
        items: List<NavaItem>
    ) {
        // Rebuilt from the whole list on every call, so a list position is also the index passed
        // to playQueue.
        currentSongs = items.toSongList(requireContext())
        // If the clicked song is the one playing, playback is toggled and its mode set to 0.
        // Otherwise the item at newPosition is reset to 0, the clicked item set to 3, and the
        // queue played from position; a newPosition of -1 skips the reset.
        if (MusicPlayerRemote.isPlaying) {
            if (MusicPlayerRemote.currentSong.id == id) {
                items[position].soundPLayMode = 0
                MusicPlayerRemote.togglePlayback()
            } else {
                if (newPosition != -1)
                    items.getOrNull(newPosition)?.soundPLayMode = 0
                if (currentSongs == MusicPlayerRemote.queue)
                    MusicPlayerRemote.playQueue(
                        position,
                        currentSongs
                    )
                else
                    MusicPlayerRemote.playQueue(
                        position,
                        currentSongs
                    )
                items[position].soundPLayMode = 3
            }
        } else {

            // With nothing playing, the clicked item is always marked 3 and the queue started from
            // it, even if that song is the paused current one.
            if (newPosition != -1) {
                items.getOrNull(newPosition)?.soundPLayMode = 0
                items[position].soundPLayMode = 3
            } else
                items[position].soundPLayMode = 3
            if (currentSongs == MusicPlayerRemote.queue)
                MusicPlayerRemote.playQueue(
                    position,
                    currentSongs
                )
            else
                MusicPlayerRemote.playQueue(
                    position,
                    currentSongs
                )
        }
    }

    /**
     * Attached to viewModel.state in each onViewCreated.
     */
    private val observer: ViewStateObserver = ViewStateObserver(this, 19)

    /**
     * Subclasses may override; HomeFragment gets a fresh view every time.
     */
    open fun isViewReusable(): Boolean = this !is HomeFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast can only fail if MainActivity does not extend BaseActivity, and that is
        // reported as a RuntimeException.
        if (context is MainActivity) {
            mainActivity = WeakReference(context)
            try {
                baseActivity = context as BaseActivity
            } catch (itae: ClassCastException) {
                throw RuntimeException(context.javaClass.simpleName + " must be an instance of BaseActivity")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the configuration of a context wrapped with the stored language into this
        // fragment's resources before any view is inflated.
        val context = MyContextWrapper.wrap(requireContext(), viewModel.preferences.getLanguage())
        resources.updateConfiguration(
            context.resources.configuration,
            context.resources.displayMetrics
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached root may still be attached to the old container, and returning a view that
        // already has a parent would make adding it fail.
        if (isViewReusable() && viewCreated && cachedView != null) {
            (cachedView!!.parent as? ViewGroup)?.removeView(cachedView)
        }
        else {
            viewCreated = true
            // attachToParent is false because the fragment manager adds the returned view itself.
            viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            cachedView = binding.root
        }
        return cachedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if called outside the binding's lifetime.
        val binding = binding
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        // The membership check prevents double registration when the view is created again.
        baseActivity?.listeners?.let { if (this !in it) it.add(this) }

        // Tied to viewLifecycleOwner so the observation ends when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, observer)
    }


    override fun onDestroyView() {
        baseActivity?.listeners?.remove(this)
        dismissDialog(loadingDialog)
        loadingDialog = null
        // Reusable fragments keep binding, cachedView and viewCreated for the next onCreateView;
        // others unbind and clear all three.
        if (!isViewReusable()) {
            viewDataBinding?.unbind()
            viewDataBinding = null
            cachedView = null
            viewCreated = false
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Only baseActivity is cleared; the weak MainActivity reference stays as it was.
        baseActivity = null
    }

    val mainActivityRef: WeakReference<MainActivity> get() = mainActivity

    val binding: T get() = viewDataBinding
        ?: throw IllegalStateException("viewDataBinding is only available between onCreateView and onDestroyView")

    abstract fun getLayoutId(): Int


    fun showItemMenu(view: View, id: String, url: String?, title: String, forPlaylist: Boolean = false) {
        viewModel.onDownloadNavaClick(
            view,
            id,
            Constant.voicesUrl + url,
            title,
            forPlaylist
        )
    }

    /**
     * The player panel is always expanded first.
     */
    fun clickPlayAt(clickPosition: Int, view:View, id:String, currentPosition: Int){
        (requireActivity() as MainActivity).expandPlayerPanel()

        // Nothing to do when the clicked item is already the one at the current position
        if (currentSongs.any { it.id == id }){
            // The early return needs the id at both clickPosition and currentPosition. For example
            // clickPosition 2, currentPosition 2, matching id returns, but currentPosition -1
            // never does.
            if (currentSongs.getOrNull(clickPosition)?.id == id && currentPosition != -1
                && currentSongs.getOrNull(currentPosition)?.id == id)
                return
        }
        // Fires the play button's click listener directly, even if the button is not clickable.
        view.findViewById<View>(R.id.imgPlay).callOnClick()
        // Runs on the main thread 400 ms after the simulated click.
        Handler(Looper.getMainLooper()).postDelayed(PlayDelayRunnable(clickPosition), 400)
    }

}
