/*
 * Binds a eulogist profile screen to an EulogistInformationViewModel. executeBindings reads the
 * view model's eulogist LiveData and its followerCount and followLabel fields, then writes name,
 * avatar, follow state, counts and visibilities into the views. Seven click listeners route taps
 * through _internalCallbackOnClick to navigation, sharing or view-model actions. mDirtyFlags keeps
 * one bit per source: 0x1 eulogist data, 0x2 follower count, 0x4 follow label, 0x8 a new view
 * model and 0x10 a full rebind. onFieldChange and setVariable set bits and requestRebind schedules
 * executeBindings, which takes and clears the bits under the same lock and updates only the views
 * whose masks match.
 */
package ir.norvizo.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import ir.norvizo.R
import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.CircleImageView
import ir.norvizo.app.utils.FirebaseEventAnalytics
import ir.norvizo.app.utils.OfflineMediaResolver
import ir.norvizo.app.utils.extentions.getActivity
import ir.norvizo.app.utils.shareBaseUrl
import ir.norvizo.domain.model.PersonEulogist
import ir.norvizo.generated.callback.OnClickListener

/**
 * mapBindings fills 31 slots. Slots 0 to 18 are the bound views whose tags init clears, and slots
 * 19 to 30 are found through sViewsWithIds; each index cast here must match that layout.
 */
class EulogistInformationFragmentBindingImpl @JvmOverloads constructor(
    view: View,
    views: Array<Any?> = ViewDataBinding.mapBindings(null, view, 31, null, sViewsWithIds)
) : EulogistInformationFragmentBinding(view, views[1] as AppCompatImageButton, views[18] as LinearLayout, views[12] as FrameLayout, views[3] as ImageButton, views[19] as TextView, views[5] as CircleImageView, views[4] as LinearLayout, views[9] as TextView, views[17] as LottieAnimationView, views[30] as ViewPager2, views[28] as ContentLoadingProgressBar, views[6] as LottieAnimationView, views[29] as TabLayout, views[2] as TextView, views[16] as TextView, views[8] as TextView, views[24] as TextView), OnClickListener.Listener {
    /**
     * Starts with every bit set, then init replaces it with 0x10. Because 0x10 is part of the
     * 0x19, 0x1a and 0x1c masks, the first bind both attaches the listeners and fills every
     * data-bound view.
     */
    var mDirtyFlags: Long = -1L
    /**
     * These bound views have no property in the superclass, so init takes them from views[7] and
     * views[10] to views[15].
     */
    val txtHeardCount: TextView
    val txtHeardUnit: TextView
    val layoutStory: LinearLayout
    val imgFollowStatus: AppCompatImageView
    val viewFollowDivider: View
    val txtSubtitle: TextView
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in init;
     * executeBindings attaches them only when bit 0x10 is set.
     */
    val mCallback2: OnClickListener
    val mCallback10: OnClickListener
    val mCallback8: OnClickListener
    val mCallback3: OnClickListener
    val mCallback5: OnClickListener
    val mCallback11: OnClickListener
    val mCallback9: OnClickListener

    init {
        backButton.tag = null
        headerLayout.tag = null
        frameContainer.tag = null
        menuButton.tag = null
        avatarImage.tag = null
        infoLayout.tag = null
        (views[0] as ConstraintLayout).tag = null
        txtHeardCount = views[10] as TextView
        txtHeardCount.tag = null
        txtHeardUnit = views[11] as TextView
        txtHeardUnit.tag = null
        layoutStory = views[13] as LinearLayout
        layoutStory.tag = null
        imgFollowStatus = views[14] as AppCompatImageView
        imgFollowStatus.tag = null
        viewFollowDivider = views[15] as View
        viewFollowDivider.tag = null
        txtSubtitle = views[7] as TextView
        txtSubtitle.tag = null
        bioText.tag = null
        loadingAnimation.tag = null
        emptyAnimation.tag = null
        titleText.tag = null
        subtitleText.tag = null
        summaryText.tag = null
        setRootTag(view)
        // The second argument is the source id that onCallbackClick switches on. b() wires them as
        // backButton 1, menuButton 2, infoLayout 3, emptyAnimation 4, layoutStory 5, loadingAnimation
        // 6 and headerLayout 7.
        mCallback2 = OnClickListener(this, 5)
        mCallback10 = OnClickListener(this, 1)
        mCallback8 = OnClickListener(this, 6)
        mCallback3 = OnClickListener(this, 2)
        mCallback5 = OnClickListener(this, 7)
        mCallback11 = OnClickListener(this, 3)
        mCallback9 = OnClickListener(this, 4)
        // Written under the lock because executeBindings reads and clears the flags under the same
        // monitor.
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Every branch does nothing while mViewModel is null, so taps before setVariable are ignored;
     * ids outside 1 to 7 fall into the empty else.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                if (this.mViewModel != null) {
                    // The cast requires the host activity to be MainActivity. If its
                    // navControllerLiveData or that LiveData's value is null, no pop happens but
                    // the first log line still runs and the method returns.
                    val activity = view?.context?.getActivity()
                    if (activity != null) {
                        (activity as MainActivity).navControllerLiveData?.value?.popBackStack()
                        Log.e("onBack", "NavController  found!")
                        return
                    }
                    Log.e("onBack", "NavController not found!")
                }
            }

            2 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val clickedView = view!!
                    val eulogistLiveData = viewModel.eulogistLiveData
                    // Sharing needs a loaded person, otherwise the tap does nothing. The text ends
                    // with shareBaseUrl, the person id and a type query from cachedName; for
                    // example, id 42 and cachedName "x" give shareBaseUrl + "42?type=x".
                    if (eulogistLiveData.value?.person != null) {
                        val context = clickedView.context
                        val person = eulogistLiveData.value!!.person!!
                        val soundType = viewModel.cachedName
                        try {
                            val intent = Intent("android.intent.action.SEND")
                            intent.type = "text/plain"
                            intent.putExtra("android.intent.extra.SUBJECT", "Nava")
                            intent.putExtra(
                                "android.intent.extra.TEXT",
                                "\u0635\u0641\u062d\u0647 " + person.name +
                                    " \u062f\u0631 \u0646\u0648\u0627 :  \n" + shareBaseUrl + person.id +
                                    "?type=" + soundType
                            )
                            // Any exception from starting the chooser or from the analytics call
                            // is caught, and the tap ends without further effect.
                            context.startActivity(
                                Intent.createChooser(
                                    intent,
                                    "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"
                                )
                            )
                            FirebaseEventAnalytics.logShareEvent(context, person.id, "person")
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            3 -> {
                val viewModel = this.mViewModel
                // Source id 3 is infoLayout, so tapping the info area starts the person's stream
                // through the view model.
                viewModel?.playPersonStream(view!!, false)
            }

            4 -> {
                val viewModel = this.mViewModel
                // Source id 4 is emptyAnimation, whose visibility executeBindings ties to
                // hasVideo.
                viewModel?.onStoryBannerClick(view!!)
            }

            5 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val progressBar = progressBar
                    val followContainer = frameContainer
                    // toggleFollow gets the follow label, progress bar and container to change
                    // directly. After the eulogist LiveData changes, executeBindings sets the
                    // label's text and colour and the container's background again from
                    // isFollowed.
                    viewModel.toggleFollow(subtitleText, progressBar, followContainer)
                }
            }

            6 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val clickedView = view!!
                    val eulogistLiveData = viewModel.eulogistLiveData
                    val sessionImage = eulogistLiveData.value?.person?.sessionImage
                    val name = eulogistLiveData.value?.person?.name
                    // The dialog opens only when the person has at least one session image. The
                    // list goes as a String array under imageId, and the name, which may be null,
                    // goes under title.
                    if (!sessionImage.isNullOrEmpty()) {
                        val controller = Navigation.findNavController(clickedView)
                        controller.navigate(
                            R.id.showBigPictureDialog,
                            bundleOf("imageId" to sessionImage.toTypedArray(), "title" to name),
                            null
                        )
                    }
                }
            }

            7 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val clickedView = view!!
                    // title falls back to an empty string when no person is loaded, and type is
                    // always "eulogist".
                    val bundle = Bundle()
                    bundle.putString("id", viewModel.personId)
                    bundle.putString("title", viewModel.eulogistLiveData.value?.person?.name ?: "")
                    bundle.putString("type", "eulogist")
                    bundle.putString("soundType", viewModel.cachedName)
                    Navigation.findNavController(clickedView)
                        .navigate(R.id.filteredNavaBankFragment, bundle, null)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Since every data mask contains 0x10, the next executeBindings rereads all sources and
     * reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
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
     * localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
     * executeBindings: 0 is the eulogist LiveData, 1 followerCount and 2 followLabel. Returning
     * true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelEulogistLiveData(
                obj as MutableLiveData<PersonEulogist?>?,
                fieldId
            )

            1 -> return onChangeViewModelFollowerCount(
                obj as ObservableField<String?>?,
                fieldId
            )

            2 -> return onChangeViewModelFollowLabel(
                obj as ObservableField<String?>?,
                fieldId
            )

            else -> return false
        }
    }

    private fun onChangeViewModelEulogistLiveData(
        viewModelEulogistLiveData: MutableLiveData<PersonEulogist?>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole observable, marks bit 0x1; any other id is
        // reported as not handled.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFollowerCount(
        viewModelFollowerCount: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFollowLabel(
        viewModelFollowLabel: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Any variableId is taken as the view model, so a value of another type fails the cast. Bit
     * 0x8 is in all three data masks, so the next bind moves every registration to the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as EulogistInformationViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Copying and clearing the flags under the lock means a change that arrives during binding
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var soundCountIsNull = false
        var soundCount: String? = null
        var name: String? = null
        var avatar: String? = null
        var followText: String? = null
        var followBackground: Drawable? = null
        var heardCountSuffix: String? = null
        var heardCountPrefix: String? = null
        var videoVisibility = 0
        var followedVisibility = 0
        var followTextColor = 0
        var sessionImageVisibility = 0
        var followerCountText: String? = null
        var followLabelText: String? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // Registering slot 0 keeps this binding observing the current LiveData. A null
                // view model or person leaves every value at its null or false default.
                val eulogistLiveData = viewModel?.eulogistLiveData
                updateLiveDataRegistration(0, eulogistLiveData)
                val eulogist = eulogistLiveData?.value
                val person = eulogist?.person
                var sessionImage: List<String>? = null
                var followed = false
                var hasVideo = false
                var heardCount: String? = null
                if (person != null) {
                    sessionImage = person.sessionImage
                    followed = person.isFollowed
                    hasVideo = person.hasVideo()
                    heardCount = person.heardCount
                    soundCount = person.soundCount
                }
                dirtyFlags = dirtyFlags or (if (followed) 279808L else 139904L)
                dirtyFlags = dirtyFlags or (if (hasVideo) 4096L else 2048L)
                if (person != null) {
                    name = person.name
                    avatar = person.avatar
                }
                // With no person, followed stays false, so the unfollowed look applies: white
                // follow text on the filled red background, with the status icon and divider gone.
                followTextColor = subtitleText.context.getColor(
                    if (followed) R.color.red_app else R.color.white
                )
                followedVisibility = if (followed) View.VISIBLE else View.GONE
                followText = subtitleText.resources.getString(
                    if (followed) R.string.Followed else R.string.follow
                )
                followBackground = AppCompatResources.getDrawable(
                    frameContainer.context,
                    if (followed) R.drawable.bg_outline_red else R.drawable.bg_button_radius_fill_red
                )
                // INVISIBLE keeps the animation's space in the layout when there is no video.
                videoVisibility = if (hasVideo) View.VISIBLE else View.INVISIBLE
                soundCountIsNull = soundCount == null
                dirtyFlags = dirtyFlags or (if (sessionImage != null) 64L else 32L)
                dirtyFlags = dirtyFlags or (if (soundCountIsNull) 65536L else 32768L)
                val heardCountLength = heardCount?.length ?: 0
                sessionImageVisibility = if (sessionImage != null) View.VISIBLE else View.GONE
                // The last character of the heard count is shown apart from the number before it
                val splitIndex = (heardCountLength - 1).coerceAtLeast(0)
                // For example, "12K" has length 3, so splitIndex is 2, the prefix is "12" and the
                // suffix is "K". An empty string gives two empty parts, and a null heardCount
                // leaves both null.
                if (heardCount != null) {
                    heardCountPrefix = heardCount.substring(0, splitIndex)
                    heardCountSuffix = heardCount.substring(splitIndex)
                }
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val followerCount = viewModel?.followerCount
                updateRegistration(1, followerCount)
                followerCountText = followerCount?.get()
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val followLabel = viewModel?.followLabel
                updateRegistration(2, followLabel)
                followLabelText = followLabel?.get()
            }
        }
        // soundCount "15" shows 15, and a missing person or soundCount shows "0".
        val soundCountText = if ((dirtyFlags and 0x19L) != 0L) {
            (if (soundCountIsNull) "0" else soundCount).toString()
        } else {
            null
        }

        // Listeners do not depend on data, so they are set only on the 0x10 bit from init or
        // invalidateAll.
        if ((dirtyFlags and 0x10L) != 0L) {
            backButton.setOnClickListener(mCallback10)
            headerLayout.setOnClickListener(mCallback5)
            menuButton.setOnClickListener(mCallback3)
            infoLayout.setOnClickListener(mCallback11)
            layoutStory.setOnClickListener(mCallback2)
            loadingAnimation.setOnClickListener(mCallback8)
            emptyAnimation.setOnClickListener(mCallback9)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            this.frameContainer.background = followBackground
            val avatarView = avatarImage
            // A null or blank avatar skips the load, so the view keeps any image it already shows.
            // The URL goes through OfflineMediaResolver before Picasso loads it.
            if (avatar != null && !avatar.isBlank()) {
                Picasso.get()
                    .load(OfflineMediaResolver.resolveImageUrl(avatarView.context, avatar, 300))
                    .into(avatarView)
            }
            // txtHeardCount receives the last character and txtHeardUnit the part before it.
            TextViewBindingAdapter.setText(txtHeardCount, heardCountSuffix)
            TextViewBindingAdapter.setText(txtHeardUnit, heardCountPrefix)
            imgFollowStatus.visibility = followedVisibility
            viewFollowDivider.visibility = followedVisibility
            TextViewBindingAdapter.setText(bioText, soundCountText)
            loadingAnimation.visibility = sessionImageVisibility
            emptyAnimation.visibility = videoVisibility
            TextViewBindingAdapter.setText(titleText, name)
            TextViewBindingAdapter.setText(subtitleText, followText)
            subtitleText.setTextColor(followTextColor)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(txtSubtitle, followLabelText)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(summaryText, followerCountText)
        }
    }

    /**
     * Maps ids of views without binding expressions to slots 19 to 30, where the constructor casts
     * them.
     */
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.btnRadio, 19)
            sViewsWithIds.put(R.id.layoutInfo, 20)
            sViewsWithIds.put(R.id.layoutFollower, 21)
            sViewsWithIds.put(R.id.txtFollowing, 22)
            sViewsWithIds.put(R.id.layoutNava, 23)
            sViewsWithIds.put(R.id.`txtٔNava`, 24)
            sViewsWithIds.put(R.id.layoutHeard, 25)
            sViewsWithIds.put(R.id.txtAudienceNumber, 26)
            sViewsWithIds.put(R.id.txtAudience, 27)
            sViewsWithIds.put(R.id.progressFollow, 28)
            sViewsWithIds.put(R.id.tabPages, 29)
            sViewsWithIds.put(R.id.pager, 30)
        }
    }
}
