/*
 * Runs one of many UI actions for a click, picked by the integer actionType and applied to the
 * untyped payload. onClick reads actionType once and runs one branch, which casts payload to the
 * type that branch expects. Branches dismiss dialogs or sheets, open the drawer, show filter
 * dialogs, navigate with argument bundles, toggle a like, or check and submit login input. A
 * payload of the wrong type throws ClassCastException when the view is clicked, not when the
 * listener is built. Any code other than 0 to 28 falls to the login branch, so its payload must be
 * a LoginFragment.
 */
package click

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.media3.ui.PlayerControlView
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import ir.norvizo.R
import ir.norvizo.app.appWidget.taptargetview.TapTargetView
import ir.norvizo.app.helper.PlayPauseButtonOnClickHandler
import ir.norvizo.app.ui.feature.DialogPicker
import ir.norvizo.app.ui.feature.DialogUpdateInfo
import ir.norvizo.app.ui.feature.QAFBottomSheet
import ir.norvizo.app.ui.feature.bigPicture.ImageViewPager
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.feature.connectionDialogs.NoInternetDialog
import ir.norvizo.app.ui.lecture.LecturerFragment
import ir.norvizo.app.ui.login.login.LoginFragment
import ir.norvizo.app.ui.login.login.LoginViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.miniPlayer.MiniPlayerFragment
import ir.norvizo.app.ui.garteRen.GarteRenFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilterDialog
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesFragment
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.GarraNorFragment
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookBottomSheet
import ir.norvizo.app.ui.playListRow.PlayListRowNavaFragment
import ir.norvizo.app.ui.poem_style.poem.rowPoem.RowPoemFragment
import ir.norvizo.app.ui.quran.QuranFragment
import ir.norvizo.app.ui.rows.RowFilterDialog
import ir.norvizo.app.ui.rows.RowNavaFragment
import ir.norvizo.app.ui.search.SearchFragment
import ir.norvizo.app.ui.support.supportRequest.SupportRequestBottomSheet
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.extentions.showToast
import ir.norvizo.app.utils.likeChanged
import ir.norvizo.data.common.utils.ConnectivityImpl
import ir.norvizo.data.networking.requestModel.RegisterReqModel
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.PoetryFormatModel
import ir.norvizo.domain.model.SliderModel
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.VideoPerson
import app.ui.callbacks.StateCallback

/**
 * Both properties are read-only and are read on every click, so one listener instance repeats the
 * same action on the same payload each time.
 */
class ActionClickListener(val payload: Any?, val actionType: Int) : View.OnClickListener {

    constructor(adapter: RecyclerView.Adapter<*>, payload: Any?, actionType: Int) : this(payload, actionType)

    /**
     * Every branch does its work inline and none catches exceptions, so a failed cast, a detached
     * fragment or a navigation error reaches the view's click dispatch.
     */
    override fun onClick(view: View) {

        when (actionType) {

            0 -> {
                // Playback is toggled through the handler first, and then the mini player
                // refreshes its controls, so the refresh sees the new state. In the reverse order
                // the refresh would show the old state.
                val fragment = payload as MiniPlayerFragment
                PlayPauseButtonOnClickHandler().onClick(view)
                fragment.updatePlaybackControls()
            }

            1 -> {
                (payload as MaterialDatePicker<*>).dismiss()
            }

            2 -> {
                // Turns the domain video item into the player's VideoItems shape and opens the
                // player with it as a one-element array at position 0.
                val vi = payload as VideoPerson.Videos.VideoItem
                val videoItem = VideoItems(
                    id = vi.id,
                    title = vi.title,
                    videoId = vi.link,
                    ftpDirectory = vi.video.ftpDirectory,
                    resolutions = vi.video.resolutions?.map {
                        // If the source has no resolutions, the result is null rather than an
                        // empty list, because the safe-call chain stops before toCollection.
                        VideoItems.Resolution(it.width, it.height, it.filename)
                    }?.toCollection(ArrayList())
                )
                view.findNavController().navigate(
                    R.id.videoPlayerActivity,
                    bundleOf(
                        "videoItems" to arrayOf(videoItem),
                        "position"   to 0,
                        "isOnlineStream" to true,
                        "isVertical" to vi.isHorizon
                    )
                )
            }

            3 -> {
                val fragment = payload as QuranFragment
                // If mainActivityRef.get() returns null, the safe call skips openDrawer and the
                // click does nothing.
                fragment.mainActivityRef.get()?.openDrawer()
            }

            4 -> {
                val fragment = payload as RowNavaFragment
                // The dialog returns the chosen filter through the bound reference
                // fragment::filterNava, so the dialog keeps a reference to the fragment while it
                // is shown.
                RowFilterDialog(
                    rowPosition = fragment.rowPosition,
                    callback = fragment::filterNava
                ).show(fragment.parentFragmentManager, "filterDialog")
            }

            5 -> {
                val item = payload as SliderModel
                // Routes by the banner's type string, and a type that matches no branch makes the
                // click a no-op. For example, type "1*1" with a null title opens the big-picture
                // dialog with the image id and an empty title.
                when (item.type) {
                    "row", "row/nava" -> {
                        // Both row type strings open the same category screen, tagged with page
                        // "home".
                        view.findNavController().navigate(
                            R.id.soundCatFragment,
                            bundleOf("slug" to item.link, "page" to "home")
                        )
                    }
                    "content-banner" -> {
                        view.findNavController()
                            .navigate(R.id.contentFilterFragment, bundleOf("slug" to item.link))
                    }
                    "stodio-banner" -> {
                        view.findNavController()
                            .navigate(R.id.studioItemsFragment, bundleOf("slug" to item.link))
                    }
                    "16*9", "1*1", "5*4" -> {
                        view.findNavController()
                            .navigate(
                                R.id.showBigPictureDialog,
                                bundleOf("imageId" to item.image, "title" to (item.title ?: ""))
                            )
                    }
                    "video_stream" -> {
                        val videoStream = item.videoStream
                        // Unlike action 2, the stream data here may be null. In that case id,
                        // title, directory and resolutions are all null, and only videoId is
                        // filled, from the slider item's link.
                        val videoItem = VideoItems(
                            id = videoStream?.id,
                            title = videoStream?.title,
                            videoId = item.link,
                            ftpDirectory = videoStream?.ftpDirectory,
                            resolutions = videoStream?.resolutions?.map {
                                VideoItems.Resolution(it.width, it.height, it.filename)
                            }?.toCollection(ArrayList())
                        )
                        view.findNavController().navigate(
                            R.id.videoPlayerActivity,
                            bundleOf(
                                "videoItems" to arrayOf(videoItem),
                                "position" to 0,
                                "isOnlineStream" to true,
                                "isVertical" to item.isVertical
                            )
                        )
                    }
                }
            }

            6 -> {
                val fragment = payload as DialogPicker
                fragment.dismiss()
            }

            7 -> {
                (payload as DialogUpdateInfo).dismiss()
            }

            8 -> {
                (payload as QAFBottomSheet).dismiss()
            }

            9 -> {
                val fragment = payload as GarteRenFragment
                if (fragment.viewModel.preferences.isLoggedIn()) {
                    // If garteRen is null, the else branch runs and shows the unliked icon. The
                    // local flag and icon change before likeNava sends the request.
                    val detail = fragment.viewModel.garteRenLiveData.value
                    if (detail != null && !detail.liked) {
                        fragment.viewModel.garteRenLiveData.value?.liked = true
                        (view as AppCompatImageButton).setImageResource(R.drawable.like_fill_nava)
                    } else {
                        fragment.viewModel.garteRenLiveData.value?.liked = false
                        (view as AppCompatImageButton).setImageResource(R.drawable.like_nava)
                    }
                    // likeChanged is a shared top-level flag. It is set on every toggle by a
                    // logged-in user, before the request is sent.
                    likeChanged = true
                    // The request goes through MainActivity. requireActivity throws if the
                    // fragment is detached, and the cast throws if it is hosted by any other
                    // activity.
                    fragment.viewModel.garteRenLiveData.value?.let { (fragment.requireActivity() as MainActivity).likeNava(it.id) }
                } else {
                    // A user who is not logged in is sent to the login screen, and the icon and
                    // flag are left as they were.
                    fragment.findNavController().navigate(R.id.loginFragment)
                }
            }

            10 -> {
                // If the layout has no full-screen button, findViewById returns null and the safe
                // call makes this click a no-op.
                val playerView = payload as PlayerControlView
                // The full-screen button's own handler flips the full-screen state and tells the
                // view's listener.
                playerView.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)?.performClick()
            }

            11 -> {
                (payload as ImageViewPager).dismissCallback.invoke()
            }

            12 -> {
                val item = payload as PoetryFormatModel
                val bundle = Bundle().apply {
                    putString("filterType", "poem_poetry_format")
                    putString("title", item.name)
                    // Every occurrence of "poem" is removed, not only a prefix. For example,
                    // "poem12" becomes "12".
                    putString("id", item.id.replace("poem", ""))
                }
                // Popping any existing elroVelFragment inclusively keeps a single instance on
                // the back stack when moving between formats.
                view.findNavController().navigate(
                    R.id.elroVelFragment,
                    bundle,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.elroVelFragment, inclusive = true)
                        .build()
                )
            }

            13 -> {
                val fragment = payload as SearchFragment
                fragment.mainActivityRef.get()?.openDrawer()
            }

            14 -> {
                val fragment = payload as LoadingDialog
                // The transparent background and the no-title feature are set before
                // setContentView, because requestWindowFeature must be called before content is
                // added.
                val dialog = Dialog(fragment.requireContext())
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dial_question)
                // The confirm button reuses this class with action 15, which dismisses this same
                // dialog.
                dialog.findViewById<TextView>(R.id.btnTrue).setOnClickListener(ActionClickListener(dialog, 15))
                dialog.findViewById<TextView>(R.id.btnFalseText)
                    .setOnClickListener(app.ui.click.ActionClickListener(9, dialog, fragment))
                dialog.show()
                // Stretches the shown dialog's window to full width while its height follows the
                // content.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            15 -> { // dismiss dialog
                (payload as Dialog).dismiss()
            }

            16 -> {
                val dialog = payload as NoInternetDialog
                // The cast requires the dialog's connectivity to be a ConnectivityImpl. The retry
                // and dismissal happen only when it reports a connection; otherwise the dialog
                // stays open and shows a message.
                val connectivity = dialog.connectivity as ConnectivityImpl
                if (connectivity.isConnected()) {
                    // The retry callback runs before dismiss, while the dialog is still attached.
                    dialog.retryCallback.invoke()
                    dialog.dismiss()
                } else {
                    showMessage(
                        dialog.requireContext(),
                        dialog.getString(R.string.check_internet),
                        null
                    )
                }
            }

            17 -> {
                val fragment = payload as RowPoemFragment
                fragment.mainActivityRef.get()?.openDrawer()
            }

            18 -> {
                val action = payload as StateCallback
                // Passes the clicked view to the callback, so callers can attach any behaviour
                // through this listener.
                action.invoke(view)
            }

            19 -> {
                val fragment = payload as MeetingSeriesFragment
                // The filter result is sent to filterNavaClicked on the same fragment that
                // supplied the shared view model.
                FilterDialog(
                    fragment.sharedViewModel,
                    callBack = {
                        fragment.filterNavaClicked()
                    }
                ).show(fragment.parentFragmentManager, "filterDialog")
            }

            20 -> {
                (payload as ConstraintLayout).callOnClick()
            }
            21 -> {
                val fragment = payload as GarraNorFragment
                // Same pattern as action 19, but a confirmed filter triggers filterPoem on this
                // fragment.
                FilterDialog(
                    fragment.sharedViewModel,
                    callBack = {
                        fragment.filterPoem()
                    }
                ).show(fragment.parentFragmentManager, "filterDialog")

            }


            22 -> {
                // Opens the style filter for one eulogist. Navigation goes through the activity's
                // published NavController, so if that LiveData or its value is null, the click is
                // ignored.
                val item = payload as Eulogist
                val b = Bundle().apply {
                    putString("title", item.name)
                    putString("filterId", item.id)
                    putString("filterType", "style_creator")
                }
                (view.context.findActivity() as MainActivity).navControllerLiveData?.value
                    ?.navigate(R.id.filterStyleFragment, b)
            }
            23 -> {
                val fragment = payload as LecturerFragment
                fragment.mainActivityRef.get()?.openDrawer()
            }

            24 -> {
                (payload as AddNewNoteBookBottomSheet).dismiss()
            }

            25 -> {
                // A tap on the target dismisses it; a tap outside the outer circle dismisses only if cancelable
                val targetView = payload as TapTargetView
                // The last touch point is truncated to whole pixels before both distance checks.
                val bounds = targetView.targetBounds
                val center = targetView.outerCircleCenter
                // Nothing happens until the outer circle and its center exist and the view still
                // accepts interaction.
                if (targetView.outerCircle != null && center != null && targetView.isInteractable) {
                    val tappedTarget = TapTargetView.distance(
                        bounds.centerX(), bounds.centerY(),
                        targetView.lastTouchX.toInt(), targetView.lastTouchY.toInt()
                    ) <= targetView.targetCircleRadius
                    val tappedOuterCircle = TapTargetView.distance(
                        center[0], center[1],
                        targetView.lastTouchX.toInt(), targetView.lastTouchY.toInt()
                    ) <= targetView.outerCircleRadius
                    // A tap within targetCircleRadius counts as a target tap, even though it also
                    // lies inside the outer circle. For example, with a radius of 44, a touch 30
                    // px from the target's center dismisses with true. A tap inside the outer
                    // circle but off the target changes nothing.
                    if (tappedTarget) {
                        // isInteractable is cleared before dismiss, so taps arriving during the
                        // dismissal fail the check above and are ignored.
                        targetView.isInteractable = false
                        targetView.dismiss(true)
                    } else if (!tappedOuterCircle && targetView.cancelable) {
                        targetView.isInteractable = false
                        targetView.dismiss(false)
                    }
                }
            }

            26 -> {
                (payload as SupportRequestBottomSheet).dismiss()
            }

            27 -> {
                val fragment = payload as PlayListRowNavaFragment
                // Same as action 4, but for the playlist row fragment and its own filterNava.
                RowFilterDialog(
                    rowPosition = fragment.rowPosition,
                    callback = fragment::filterNava
                ).show(fragment.parentFragmentManager, "filterDialog")
            }

            28 -> {
                // Same as action 22, but it filters by a sub-subject with filter type
                // "subject_style".
                val item = payload as Subject.SubSubject
                val b = Bundle().apply {
                    putString("title", item.name)
                    putString("filterId", item.id)
                    putString("filterType", "subject_style")
                }
                (view.context.findActivity() as MainActivity).navControllerLiveData?.value
                    ?.navigate(R.id.filterStyleFragment, b)
            }

            else -> {
                // Any actionType that no branch above matches is handled as a login submit.
                val fragment = payload as LoginFragment
                // All spaces are stripped from both fields before validation. For example, "0912
                // 345 6789" becomes "09123456789".
                val phoneText = fragment.binding.editText.text.toString().replace(" ", "")
                val passwordText = fragment.binding.textInputEditText.text.toString().replace(" ", "")
                // The request model is stored on the fragment before any check, so it is replaced
                // even when the phone check fails.
                fragment.registerReqModel = RegisterReqModel(phoneText, passwordText)

                // The language defaults to "fa" when unset, and "fa" turns on the phone and SMS
                // permission checks.
                val lang = fragment.viewModel.preferences.prefs.getString("App_language", "fa")
                if (lang == "fa") {
                    // The number must start with "09" and be 11 characters long. "09123456789"
                    // passes, while "9123456789" fails both the prefix and the length test.
                    if (phoneText.isNotEmpty()
                        && phoneText.startsWith("09")
                        && phoneText.length == 11
                    ) {
                        // API 26 and later check RECEIVE_SMS, and older versions check READ_SMS.
                        // The request in the else branch follows the same split, so it asks for
                        // the permission this check reads.
                        val hasSmsPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECEIVE_SMS) ==
                                    PackageManager.PERMISSION_GRANTED
                        } else {
                            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_SMS) ==
                                    PackageManager.PERMISSION_GRANTED
                        }
                        if (hasSmsPermission) {
                            // Stores the cleaned number on the view model, then starts login with
                            // the stored request model and the password input layout.
                            fragment.viewModel.mobileNumber = phoneText
                            LoginViewModel.login(
                                fragment.viewModel,
                                fragment.registerReqModel,
                                fragment.binding.textInputLayout
                            )
                        } else {
                            // Without the permission, this click only launches the permission
                            // request and does not start login.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                fragment.permissionLauncher.launch(Manifest.permission.RECEIVE_SMS)
                            } else {
                                fragment.permissionLauncher.launch(Manifest.permission.READ_SMS)
                            }
                        }
                    } else {
                        // An invalid number shows a toast, and nothing is sent.
                        fragment.showToast("شماره تلفن به درستی وارد نشده است")
                    }
                } else {
                    // For any other language, the phone format and SMS permission checks are
                    // skipped and login starts at once.
                    LoginViewModel.login(
                        fragment.viewModel,
                        fragment.registerReqModel,
                        fragment.binding.textInputLayout
                    )
                }
            }
        }
    }
}
