/*
 * Handles View clicks for many screens through one OnClickListener whose behavior is picked by an
 * integer action code. Each instance holds that code plus two untyped references, target and
 * payload. onClick casts them to the types the chosen code expects, then navigates with the
 * Navigation component, drives adapters and dialogs, switches the theme or starts playback.
 * Callers must pair each code with matching target and payload types, because the casts run only
 * when the click happens. Most navigation cases get the NavController from the clicked view or
 * from a view holder's itemView.
 */
package app.ui.click

import ir.norvizo.app.ui.home.HomeItemClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.VideoPlayerResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState
import com.shawnlin.numberpicker.NumberPicker
import ir.norvizo.R
import ir.norvizo.app.ui.comments.CommentsAdapter
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.app.ui.dynamicAdapter.ImageVerticalAdapter
import ir.norvizo.app.ui.dynamicAdapter.PoemAdapter
import ir.norvizo.app.ui.dynamicAdapter.StoryAdapter
import ir.norvizo.app.ui.dynamicAdapter.StoryAnimatorListener
import ir.norvizo.app.ui.feature.DialogPicker
import ir.norvizo.app.ui.feature.bigPicture.ImageViewPager
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.lecture.subjects.LectureParentSubjectAdapter
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.notificationView.NotificationViewFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.SessionsAdapter
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.ui.navaFilters.subject.SubjectAdapter
import ir.norvizo.app.ui.poem_style.content.ContentListAdapter
import ir.norvizo.app.ui.poem_style.content.filter.ContentFilterListAdapter
import ir.norvizo.app.ui.poem_style.content.subject.AlneRenAdapter
import ir.norvizo.app.ui.poem_style.content.subject.AlneRenChildListAdapter
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelListAdapter
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectAdapter
import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectAdapter
import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.app.ui.rows.NavaArrayAdapterModel
import ir.norvizo.app.ui.studioItems.GridEulogistAdapter
import ir.norvizo.app.ui.studioItems.SubjectChildListAdapter
import ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity
import ir.norvizo.app.ui.videoPlayer.VideoSizeAdapter
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.ItemStoryBinding
import ir.norvizo.domain.model.ContentModel
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.MeetingSeries
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaStudioModel
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.model.SliderModel
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.toSongModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.app.ui.search.evroDex.SearchHistoryAdapter

/**
 * Stores an action code and two objects whose meaning depends on that code. target and payload are
 * typed Any, so a wrong pairing compiles but throws ClassCastException on the first click. For
 * example, code 3 expects a SearchHistoryAdapter and a SearchHistory. Any code not matched in
 * onClick falls to the story branch, which expects a StoryAdapter.MyViewHolder and a StoryAdapter.
 */
class ActionClickListener(val actionId:Int, val target:Any, val payload:Any) : View.OnClickListener {


    /**
     * Builds a comment click listener by fixing the action code at 22, with the adapter as target
     * and the holder as payload. The int argument is accepted but never stored or read.
     */
    constructor(
        adapter:CommentsAdapter,
        i:Int,
        holder:CommentsAdapter.ModelViewHolder
    ) : this(22, adapter, holder)

    /**
     * Selects one branch by actionId. The branches that read view with !! (2, 5, 14, 15, 17, 23,
     * 24, 25) need a non-null view, or they throw NullPointerException.
     */
    override fun onClick(view:View?) {
        when (actionId) {
            0 -> {
                // Data
                val viewHolder: ContentFilterListAdapter.SoundListViewHolder = target as ContentFilterListAdapter.SoundListViewHolder
                // Opens alveDorFragment with empty lyrics. isContent is set to true here, which is
                // the only difference from branch 6.
                val navaItems:NavaItem = payload as NavaItem
                // Action
                Navigation.findNavController(viewHolder.itemView).navigate(
                    R.id.alveDorFragment,
                    bundleOf("navaId" to navaItems.id, "lyrics" to "", "title" to navaItems.name, "isContent" to true),
                    null
                )
            }
            1 -> {
                val thisV:VideoPlayerActivity = target as VideoPlayerActivity
                val view:AppCompatImageView = payload as AppCompatImageView
                // Action
                if (thisV.args.isCanDownload) {
                    // Only the first video item is looked at, so videoItems must hold at least one
                    // element here.
                    val res = thisV.args.videoItems[0].resolutions
                    if (res != null) {
                        if (res.isNotEmpty()) {
                            // Each resolution becomes a "width*height" label. For example, width
                            // 1280 and height 720 give "1280*720".
                            val resolutions:List<String> = res.map { resolution ->
                               "${resolution.width}*${resolution.height}"
                            }
                            // The spinner list starts with a fixed header label, followed by the
                            // resolution labels in their original order. The header sits at
                            // position 0, so each resolution is shifted one place down from its
                            // index in res.
                            val resolutionsName:MutableList<String> = mutableListOf()
                            resolutionsName.add("دانلود با کیفیت")
                            val seeDownload = "seeDownloadResolutionItems:" + "https://" + thisV.args.videoItems[0].address.toString() + "/" + thisV.args.videoItems[0].resolutions?.get(0)?.filename.toString()
                            println(seeDownload)
                            resolutionsName.addAll(resolutions)
                            val spinner = thisV.findViewById<AppCompatSpinner>(R.id.spnNavaDownload)
                            // The adapter is given both the activity and the spinner, and choices
                            // are reported through a VideoPlayerResultHandler built from the
                            // activity and 0.
                            thisV.findViewById<AppCompatSpinner>(R.id.spnNavaDownload).adapter = VideoSizeAdapter(
                                thisV,
                                resolutionsName.toTypedArray(),
                                spinner,
                                VideoPlayerResultHandler(thisV, 0)
                            )
                            // Opens the spinner's dropdown right away, so one tap on the icon
                            // shows the resolution choices.
                            thisV.findViewById<AppCompatSpinner>(R.id.spnNavaDownload).performClick()
                        } else {
                            // An empty list hides the download icon.
                            view.hide()
                        }
                    } else {
                        // With no resolution list, downloadVideo is called with null instead of a
                        // chosen size.
                        thisV.downloadVideo(null)
                    }
                }
            }

            2 -> {
                // Data
                val viewerF:NotificationViewFragment = target as NotificationViewFragment
                val nava:GarteRen = payload as GarteRen
                // Action
                run {
                    (viewerF.requireContext().findActivity() as MainActivity).bottomSheetEnabled = true
                    (viewerF.requireContext().findActivity() as MainActivity).getBinding().layoutBottomSheet.show()
                    (viewerF.requireContext().findActivity() as MainActivity).getBinding().slidingPanel.show()
                }
                // The back stack is popped before playback starts, so this fragment has closed by
                // the time the player panel expands.
                Navigation.findNavController(view!!).popBackStack()
                // Replaces the player queue with just this item and starts at index 0, its only
                // position.
                MusicPlayerRemote.playQueue(0 ,listOf(nava.toSongModel()))
                (viewerF.requireContext().findActivity() as MainActivity).expandPlayerPanel()

            }
            3 -> {
                val adapter = target as SearchHistoryAdapter
                val item = payload as SearchHistory
                val name = item.name
                // Hands the stored history text back to the adapter's listener as though it had
                // just been submitted as a search.
                adapter.clickListener.onSearchSubmitted(name)
            }
            4 -> {
                val viewState:ExpandableItemState = target as ExpandableItemState
                val holder = payload as AlneRenAdapter.MyGroupViewHolder

                val updated = viewState.isUpdated
                // Only a collapsed group animates its indicator to expanded. A group that is
                // already expanded is left as it is. Branches 10, 16, 18, 19 and 26 follow the
                // same rule for other adapters.
                if (!viewState.isExpanded) {
                    holder.indicator.setExpandedState(true, true)
                }
            }
            5 -> {
                // Passes the sub-subject id together with the content id held by the child list
                // adapter to contentFilterFragment.
                Navigation.findNavController(view!!).navigate(R.id.contentFilterFragment,
                    bundleOf("subjectId" to (target as Subject.SubSubject).id, "contentId" to (payload as AlneRenChildListAdapter).contentId),
                    null)
            }
            6 -> {
                // Data
                val viewHolder: ElroVelListAdapter.SoundListViewHolder = target as ElroVelListAdapter.SoundListViewHolder
                val navaItems:NavaItem = payload as NavaItem
                // Action
                Navigation.findNavController(viewHolder.itemView).navigate(
                    R.id.alveDorFragment,
                    bundleOf("navaId" to navaItems.id, "lyrics" to "", "title" to navaItems.name),
                    null
                )
            }
            7 -> {
                val adapter:DialogPicker = target as DialogPicker
                val picker:NumberPicker = payload as NumberPicker
                // The picker's value is used one-based against the zero-based items list. For
                // example, value 3 selects items[2], whose id is sent to onSelected before the
                // dialog closes.
                adapter.onSelected(adapter.items[picker.value - 1].id)
                adapter.dismiss()
            }
            8 -> {
                // Data
                val pager: ImageViewPager = target as ImageViewPager
                val imageUrl: String = payload as String
                // Action
                pager.clickCallback(imageUrl)
            }
            // The dialog is dismissed before the loading dialog's callback runs, so the callback
            // starts with the dialog already closed.
            9 -> {
                (target as Dialog).dismiss()
                (payload as LoadingDialog).clickCallback()
            }
            10 -> {
                //region Data
                val viewState:ExpandableItemState = target as ExpandableItemState
                val holder = payload as PoemSubjectAdapter.MyGroupViewHolder
                //endregion

                //region Action
                val updated = viewState.isUpdated
                if (!viewState.isExpanded) {
                    holder.indicator.setExpandedState(true, true)
                }
                //endregion
            }
            11 -> {
                val holder = target as SessionsAdapter.SessionListViewHolder
                val series = payload as MeetingSeries
                //region Action
                Navigation.findNavController(holder.itemView).navigate(
                    R.id.meetingSessionItemsFragment,
                    bundleOf("sessionId" to series.id, "title" to series.name),
                    null
                )
                //endregion
            }
            12 -> {
                // Uses the SessionsAdapter holder from the filterMeetings package. Branch 11 does
                // the same navigation with the navaFilters holder class.
                val holder = target as ir.norvizo.app.ui.filterMeetings.filterNavabank.meetingSeries.SessionsAdapter.SessionListViewHolder
                val series = payload as MeetingSeries
                Navigation.findNavController(holder.itemView).navigate(
                    R.id.meetingSessionItemsFragment,
                    bundleOf("sessionId" to series.id , "title" to series.name),
                    null
                )
            }
            13 -> {
                //region Data
                val adapterFilter:CustomArrayAdapter = target as CustomArrayAdapter
                val items:NavaArrayAdapterModel = payload as NavaArrayAdapterModel
                //endregion

                //region Func
                val spinner = adapterFilter.spinner
                // A failure of the reflective call is only printed. The selection below still runs
                // even if the dropdown stays open.
                try {
                    // onDetachedFromWindow is protected; calling it closes the spinner's open dropdown
                    val declaredMethod = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    declaredMethod.isAccessible = true
                    declaredMethod.invoke(spinner)
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                //Action
                adapterFilter.onItemSelected(items.id)

                //endregion
            }
            14 -> {
                //region Data
                val adapterStudio:GridEulogistAdapter = target as GridEulogistAdapter
                val eulogist:Eulogist = payload as Eulogist
                //endregion

                Navigation.findNavController(view!!).navigate(R.id.draveNoFragment,
                    bundleOf("styleId" to adapterStudio.styleId , "eulogistId" to eulogist.id , "subjectId" to arrayOf<String>()),
                    null)
            }
            15 -> {
                //region Data
                val adapterStudio:SubjectChildListAdapter = target as SubjectChildListAdapter
                val subject:NavaStudioModel.Subject = payload as NavaStudioModel.Subject
                //endregion

                //region Action
                Navigation.findNavController(view!!).navigate(R.id.draveNoFragment,
                    bundleOf("styleId" to adapterStudio.styleId , "subjectId" to subject.subjectIds.toTypedArray()),
                    null)
                //endregion
            }
            16 -> {
                val viewState:ExpandableItemState = target as ExpandableItemState
                val holder = payload as SubjectAdapter.MyGroupViewHolder
                val updated = viewState.isUpdated
                if (!viewState.isExpanded) {
                    holder.indicator.setExpandedState(true, true)
                }
            }
            17 -> {
                val adapter = target as ir.norvizo.app.ui.navaFilters.subject.SubjectChildListAdapter
                val subject = payload as Subject.SubSubject
                // The adapter's soundType is printed and then forwarded in the bundle as
                // "soundType".
                val type = adapter.soundType
                println("soundType:::$type")

                val subjectBundles = Bundle().apply {
                    // Every "nava" substring is removed from the id. For example, "nava12" becomes
                    // "12".
                    putString("id" , subject.id.replace("nava" , ""))
                    putString("title" , subject.name)
                    putString("type" , "subject")
                    putString("soundType" , type)
                    putBoolean("isContent", false)
                }
                // popUpTo filterListFragment with inclusive true takes the filter list off the
                // back stack. Going back from the results therefore skips it.
                Navigation.findNavController(view!!).navigate(R.id.filteredNavaBankFragment,
                    subjectBundles , NavOptions.Builder().setPopUpTo(R.id.filterListFragment , true).build())

            }
            18 -> {
                // Data
                val viewState:ExpandableItemState = target as ExpandableItemState
                val holder = payload as LectureParentSubjectAdapter.MyGroupViewHolder
                val updated = viewState.isUpdated
                if (!viewState.isExpanded) {
                    holder.indicator.setExpandedState(true, true)
                }
            }
            19 -> {
                // Data
                val viewState:ExpandableItemState = target as ExpandableItemState
                val holder = payload as StyleSubjectAdapter.MyGroupViewHolder
                val updated = viewState.isUpdated
                if (!viewState.isExpanded) {
                    holder.indicator.setExpandedState(true, true)
                }
            }
            20 -> {
                val holder = target as RecyclerView.ViewHolder
                // slug may be null when rowNavaItems is null. The local-playlist flags are fixed
                // at true and false.
                Navigation.findNavController(holder.itemView).navigate(R.id.soundCatFragment,
                    bundleOf("slug" to (payload as DownloadedItemModel).rowNavaItems?.slug , "isLocalPlayList" to true,
                        "canDownloadAll" to false),
                    null)
            }
            21 -> {
                // Data
                val activity:MainActivity = target as MainActivity
                val view:AppCompatImageView = payload as AppCompatImageView
                // The stored preference decides the direction. Night mode switches to day with the
                // moon icon, and day switches to night with the sun icon. The new value is then
                // written back under "nightMode". The else-if branch covers every remaining case,
                // so one of the two branches always runs.
                if (activity.appPreferences.isNightMode()) {
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO
                    )
                    view.setImageResource(R.drawable.moon)
                    SharedPreferences.setBoolean(activity.appPreferences, "nightMode", false)
                } else if (!activity.appPreferences.isNightMode()) {
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                    view.setImageResource(R.drawable.sun)
                    SharedPreferences.setBoolean(activity.appPreferences, "nightMode", true)
                }

                // This reads the preference after the write above, so it reports the newly chosen
                // theme. For example, switching from night gives "light".
                val theme = if (activity.appPreferences.isNightMode()) "dark" else "light"

                // Values are cut to Firebase's length limits for event parameters and user properties
                runCatching {
                    val firebase = FirebaseAnalytics.getInstance(activity.applicationContext)
                    firebase.logEvent(
                        "theme_switch",
                        Bundle().apply {
                            putString("selected_theme", theme.take(100))
                            putString("source_screen", "navigation_drawer".take(100))
                        }
                    )

                    // Set user property for theme preference
                    firebase.setUserProperty(
                        "app_theme",
                        theme.take(36)
                    )
                }
            }
            22 -> {
                val adapter = target as CommentsAdapter
                val holder = payload as CommentsAdapter.ModelViewHolder
                // Only the holder's itemView is passed to the comment listener, and the holder is
                // not used in any other way.
                adapter.commentItemClickListener.onItemClick(holder.itemView)
            }
            23 -> {
                val adapter = target as ContentListAdapter
                val item = payload as ContentModel
                view!!
                val id = item.id
                val type = item.type
                // Each content type goes to its own destination. "subject" passes the id as slug,
                // "ahadis" passes it as contentId with an empty subjectId, and "majles-kamel"
                // passes no arguments. Any other type does nothing.
                when (type) {
                    "subject" -> {
                        view.findNavController().navigate(
                            R.id.alneRenFragment ,
                            bundleOf("slug" to id),
                            null
                        )
                    }
                    "ahadis" -> {
                        view.findNavController().navigate(R.id.contentFilterFragment ,
                            bundleOf("subjectId" to "" , "contentId" to id), null)
                    }
                    "majles-kamel" -> {
                        view.findNavController().navigate(R.id.pageRowFragment, null, null)
                    }
                }
            }
            24 -> {
                val rows = target as HomeItemRows<*>
                val adapter = payload as HomeItemsAdapter
                // When the row has no slug, no navigation takes place. Otherwise the adapter's
                // listType goes along as "page".
                rows.slug?.let { slug ->
                    Navigation.findNavController(view!!).navigate(R.id.soundCatFragment ,
                        bundleOf("slug" to slug , "page" to adapter.listType), null)
                }
            }
            25 -> {
                val clcikListener = target as ImageVerticalAdapter
                val slideItem = payload as SliderModel
                // Nothing opens when the adapter has no click listener. A null slide title is sent
                // as an empty string.
                clcikListener.clickListener?.also {
                    HomeItemClickListener.openVideo(
                        it,
                        slideItem.type,
                        slideItem.link,
                        view!!,
                        slideItem.isVertical,
                        slideItem.title?:"",
                        slideItem.videoStream,
                    )
                }
            }
            26 -> {
                // Data
                val viewState:ExpandableItemState = target as ExpandableItemState
                val holder = payload as PoemAdapter.MyGroupViewHolder
                val updated = viewState.isUpdated
                if (!viewState.isExpanded) {
                    holder.indicator.setExpandedState(true, true)
                }
            }
            else -> {
                // Every action code not matched above lands here. The story animation is started
                // first, and only then does a StoryAnimatorListener tied to this adapter and
                // holder get attached.
                val groupHolder = target as StoryAdapter.MyViewHolder
                val adapter = payload as StoryAdapter
                (groupHolder.binding as ItemStoryBinding).storyAnimation.playAnimation()
                (groupHolder.binding as ItemStoryBinding).storyAnimation.addAnimatorListener(StoryAnimatorListener(adapter, groupHolder))
            }
        }
    }
}
