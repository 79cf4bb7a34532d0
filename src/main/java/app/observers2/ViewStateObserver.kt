/*
 * Routes LiveData emissions to one of many screens or view models, picked by the integer kind
 * given at construction, so one Observer class serves all of them. onChanged casts target to the
 * type that kind expects. Most kinds unwrap a ViewState and copy Success data into that view
 * model's LiveData or flags. Kinds 17 to 19 instead open and close loading and no-internet dialogs
 * on base bottom sheets, dialogs and fragments, kinds 20 and 24 store a received token and user
 * after sign-in, and kind 26 merges paged downloaded items and re-enqueues broken downloads. Any
 * kind not matched from 0 to 28 falls to the else branch and is handled as a
 * MasterDetailViewModel.
 */
package app.observers2

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.feature.connectionDialogs.NoInternetDialog
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionViewModel
import ir.norvizo.app.ui.login.activation.ActiveCodeViewModel
import ir.norvizo.app.ui.login.login.LoginViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesViewModel
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.GarraNorViewModel
import ir.norvizo.app.ui.navaFilters.subject.SubjectAdapter
import ir.norvizo.app.ui.navaFilters.subject.SubjectFragment
import ir.norvizo.app.ui.navaFilters.subject.SubjectViewModel
import ir.norvizo.app.ui.noteBooks.NotebookViewModel
import ir.norvizo.app.ui.noteBooks.userNoteBookItems.UserNoteBookItemsViewModel
import ir.norvizo.app.ui.playListRow.PlayListRowNavaViewModel
import ir.norvizo.app.ui.playLists.PersonalPlayListViewModel
import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsViewModel
import ir.norvizo.app.ui.poem_style.style.StyleViewModel
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleViewModel
import ir.norvizo.app.ui.poem_style.style.talriLia.TalriLiaViewModel
import ir.norvizo.app.ui.poem_style.style.styleDetail.StyleDetailViewModel
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListViewModel
import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectViewModel
import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaViewModel
import ir.norvizo.app.ui.profile.editProfile.EditProfileViewModel
import ir.norvizo.app.ui.story.StoryViewModel
import ir.norvizo.app.ui.studioItems.StudioItemsViewModel
import ir.norvizo.app.ui.studioItems.draveNo.DraveNoViewModel
import ir.norvizo.app.ui.support.SupportViewModel
import ir.norvizo.app.ui.training.courseDetail.CourseInfoViewModel
import ir.norvizo.app.ui.training.masterDetail.MasterDetailViewModel
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.extentions.toErrorMessage
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.data.networking.requestModel.toUserModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.model.Style
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.TicketParentList
import ir.norvizo.domain.model.TokenModel
import ir.norvizo.domain.model.UserFavoriteModel
import ir.norvizo.domain.model.VideoStory
import ir.norvizo.domain.model.toJson
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * target must be an instance of the type that the kind's branch casts to. A mismatch throws
 * ClassCastException on the first emission, not at construction. kind is fixed for the observer's
 * life, so one instance always feeds the same branch.
 */
class ViewStateObserver(val target: Any, val kind: Int) : Observer<Any?> {
    @Suppress(
        "UNCHECKED_CAST",
        "DEPRECATION"
    )
    /**
     * v is cast per branch. Most branches expect a ViewState, kind 7 expects a plain list of
     * Subject or null, and kinds 17 to 19 test v's type directly, so any other value passes
     * through them without effect.
     */
    override fun onChanged(v: Any?) {
        when (kind) {
            // Only Success changes anything here; Loading, Error and no-internet states leave the
            // filter list and canLoadMore as they were.
            0 -> {
                val m = target as FilterMeetingSessionViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.filterLiveData.value = vs.data
                    // Set true after every successful result, even an empty list; this branch
                    // never sets it back to false.
                    m.canLoadMore = true
                }
            }
            1 -> {
                val m = target as MeetingSeriesViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.filterItems.value = vs.data
                    // firstLoad is set on each Success, in the same way as canLoadMore in kind 0,
                    // and is never cleared here.
                    m.firstLoad = true
                }
            }
            2 -> {
                val m = target as StyleViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.styles.value = vs.data
                }
            }
            3 -> {
                val m = target as StoryViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.stories.value = vs.data as VideoStory?
                }
            }
            4 -> {
                val m = target as GarraNorViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.poemsLiveData.value = vs.data
                    // isInitialLoad turns true on the first Success and stays true for later ones
                    // in this branch.
                    m.isInitialLoad = true
                }
            }
            5 -> {
                val m = target as FilterStyleViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    val ld = m.styles
                    // A Style with a null id is put at index 0 only when more than one style
                    // arrived. For example, 3 styles become 4 with the added one first, while a
                    // single style is left alone. The insert edits the list already held by the
                    // LiveData, with no second assignment.
                    ld.value = vs.data as List<Style>?
                    if ((ld.value!! as List<*>).size > 1) {
                        (ld.value as ArrayList<Style>).add(0, Style(null, "همه"))
                    }
                }
            }
            6 -> {
                val m = target as StudioItemsViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    // A null payload is skipped, so navaStudioItems keeps its previous value
                    // instead of becoming null.
                    vs.data?.let { m.navaStudioItems.value = it }
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val f = target as SubjectFragment
                // Every emission, null included, is written to the shared view model's
                // filterResults before any adapter work below.
                val data = v as List<Subject>?
                f.sharedViewModel.filterResults.value = data
                // The adapter, recycler setup and text listener are built only while
                // subjectAdapter is null, which in practice means the first usable emission; later
                // emissions only refresh filterResults.
                if (f.subjectAdapter == null) {
                    // The expandable item manager is created with no saved state, so group
                    // expansion is not restored from an earlier instance.
                    val expMgr = RecyclerViewExpandableItemManager(null)
                    // When the first emission is null nothing is built, subjectAdapter stays null,
                    // and the next emission gets another chance to build it.
                    if (data != null) {
                        // The cast does not copy, so filteredList, data and the value just posted
                        // to filterResults are one list object, and the removal below changes all
                        // three.
                        val filteredList = data as ArrayList<Subject>
                        // The scan walks an array copy and gathers matches first, then removes
                        // them in one removeAll, so the list is never changed while it is being
                        // iterated. Example: A with 2 sub-subjects, B with an empty list and C
                        // with null leave only A.
                        val sourceList = data.toTypedArray()
                        val itemsToRemove = ArrayList<Subject>()
                        for (o in sourceList) {
                            if (o.subSubjects.isNullOrEmpty()) {
                                itemsToRemove.add(o)
                            }
                        }
                        val set = itemsToRemove.toSet()
                        // subjects without sub-subjects are dropped from the list itself
                        filteredList.removeAll(set)
                        // A null subjectType is passed to the adapter as an empty string.
                        f.subjectAdapter = SubjectAdapter(data, expMgr, f.requireContext(), f.subjectType ?: "")
                        // The RecyclerView gets the wrapper made by the expandable manager, not
                        // the SubjectAdapter itself, and the manager is attached only after the
                        // layout manager and adapter are in place.
                        val wrappedAdapter = expMgr.createWrappedAdapter(f.subjectAdapter!!)
                        f.binding.recyclerSubject.layoutManager =
                            LinearLayoutManager(f.requireContext(), RecyclerView.VERTICAL, false)
                        f.binding.recyclerSubject.adapter = wrappedAdapter
                        expMgr.attachRecyclerView(f.binding.recyclerSubject)
                        // Because this block runs only while the adapter is being built, exactly
                        // one watcher is added to the search field.
                        f.binding.editText.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                            }
                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                // Filtering starts at three characters; one or two characters
                                // leave the current filter as it is, and an empty field resets it.
                                // For example, "ab" does nothing, "abc" filters, and clearing the
                                // text shows everything again.
                                if (s.length > 2) {
                                    f.subjectAdapter!!.filterSubjects(s.toString())
                                }
                                if (s.isEmpty()) {
                                    f.subjectAdapter!!.filterSubjects("")
                                }
                            }
                            override fun afterTextChanged(s: Editable?) {
                            }
                        })
                    }
                }
            }
            8 -> {
                val m = target as SubjectViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    // On Success the payload must be non-null; a null payload throws at the !!
                    // before results is set.
                    m.results.value = vs.data!! as List<Subject>
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.stackTrace
                }
            }
            9 -> {
                val m = target as TalriLiaViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.talriLiaData.value = vs.data as List<Eulogist>?
                }
            }
            10 -> {
                val m = target as DraveNoViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    // Every Success sets hasMorePages true; nothing in this branch sets it to
                    // false.
                    m.filterResults.value = vs.data!! as PaginationSearchModel
                    m.hasMorePages = true
                }
            }
            11 -> {
                val m = target as NotebookViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    // A null payload is skipped, so statusLiveData keeps its last list.
                    vs.data?.let { m.statusLiveData.value = it as List<UserFavoriteModel> }
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.message
                } else if (vs is NoInternetState) {
                    vs.exception?.message
                } else {
                    vs.toString()
                }
            }
            12 -> {
                val m = target as StyleDetailViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.contentLiveData.value = vs.data
                }
            }
            13 -> {
                val m = target as SupportViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    // The Success payload must be non-null and castable to TicketParentList, or
                    // this line throws.
                    m.ticketChildLiveData.value = vs.data!! as TicketParentList
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.toString()
                }
            }
            14 -> {
                // This is the lecture package's SubjectViewModel, a different class from the one
                // used by kind 8.
                val m = target as ir.norvizo.app.ui.lecture.subjects.SubjectViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.subjects.value = vs.data!! as List<Subject>
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.stackTrace
                }
            }
            15 -> {
                val m = target as UserNoteBookItemsViewModel
                val vs = v as ViewState<*>
                if (vs is ir.norvizo.app.base.Success) {
                    // On Success both the model and its contents must be non-null; either being
                    // null throws here before hasItems is looked at.
                    m.items.value = (vs.data as UserFavoriteModel?)?.contents!!
                    val contents = (vs.data as UserFavoriteModel?)?.contents
                    // hasItems only ever turns true, on the first non-empty result; an empty
                    // result never resets it.
                    if (contents != null && contents.isNotEmpty()) {
                        m.hasItems = true
                    }
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.message
                } else if (vs is NoInternetState) {
                    vs.exception?.message
                } else {
                    vs.toString()
                }
            }
            16 -> {
                val m = target as StyleListViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.styles.value = vs.data as PaginationSearchModel?
                }
            }
            17 -> {
                // Drives the sheet's loading and no-internet dialogs from the state's type alone;
                // the payload is never read.
                val bs = target as BaseBottomSheet<*, *>
                if (v is Success<*>) {
                    // Success and Error both close whatever loading dialog is current at that
                    // moment.
                    BaseBottomSheet.dismissDialog(bs.loadingDialog)
                } else if (v is ir.norvizo.app.base.Error<*>) {
                    v.error.message
                    v.error.stackTrace
                    BaseBottomSheet.dismissDialog(bs.loadingDialog)
                } else if (v is Loading<*>) {
                    // The loading dialog is replaced when a new one is shown, and its callback
                    // dismisses whichever dialog is current at that time.
                    val dialogCallback = { BaseBottomSheet.dismissDialog(bs.loadingDialog) }
                    val dialog = LoadingDialog(dialogCallback)
                    // The new dialog is stored as loadingDialog only when the sheet is attached
                    // with a view, its fragment manager has not saved state, and no fragment
                    // tagged loadingFragment exists. showDialog is still called for every Loading
                    // state.
                    if (bs.isAdded && bs.view != null && !bs.parentFragmentManager.isStateSaved &&
                        bs.parentFragmentManager.findFragmentByTag("loadingFragment") == null) bs.loadingDialog = dialog
                    bs.showDialog(dialog,"loadingFragment")
                } else if (v is NoInternetState<*>) {
                    v.exception?.message
                    BaseBottomSheet.dismissDialog(bs.loadingDialog)
                    // Only a no-internet state without an exception opens the dialog.
                    // isNoInternetDialogShown blocks a second copy until the dialog's callback
                    // clears it.
                    if (v.exception == null && !bs.isNoInternetDialogShown) {
                        bs.isNoInternetDialogShown = true
                        val dialogCallback = { bs.isNoInternetDialogShown = false }
                        bs.noInternetDialog = NoInternetDialog(dialogCallback)
                        bs.showDialog(bs.noInternetDialog!!,"noInternetDialog")
                    }
                }
            }
            18 -> {
                // Same flow as the bottom sheet branch, except that the no-internet dialog opens
                // whether or not the state carries an exception.
                val bs = target as BaseDialog<*, *>
                if (v is Success<*>) {
                    BaseDialog.dismissDialog(bs.loadingDialog)
                } else if (v is ir.norvizo.app.base.Error<*>) {
                    v.error.message
                    v.error.stackTrace
                    BaseDialog.dismissDialog(bs.loadingDialog)
                } else if (v is Loading<*>) {
                    val dialogCallback = { BaseDialog.dismissDialog(bs.loadingDialog) }
                    val dialog = LoadingDialog(dialogCallback)
                    if (bs.isAdded && bs.view != null && !bs.parentFragmentManager.isStateSaved &&
                        bs.parentFragmentManager.findFragmentByTag("loadingFragment") == null) bs.loadingDialog = dialog
                    bs.showDialog(dialog,"loadingFragment")
                } else if (v is NoInternetState<*>) {
                    v.exception?.message
                    BaseDialog.dismissDialog(bs.loadingDialog)
                    if (!bs.isNoInternetDialogShown) {
                        bs.isNoInternetDialogShown = true
                        val dialogCallback = { bs.isNoInternetDialogShown = false }
                        bs.noInternetDialog = NoInternetDialog(dialogCallback)
                        bs.showDialog(bs.noInternetDialog!!,"noInternetDialog")
                    }
                }
            }
            19 -> {
                // Fragments get loading handling plus error messages and a 401 redirect to login,
                // but no no-internet dialog.
                val f = target as BaseFragment<*, *>
                v.toString()
                if (v is Success<*>) {
                    BaseFragment.dismissDialog(f.loadingDialog)
                } else if (v is ir.norvizo.app.base.Error<*>) {
                    // code can be null; then the non-401 path runs with a null code.
                    val code = v.code
                    v.error.message
                    v.error.stackTrace
                    // The first 401 shows the toast and jumps to the login screen, if
                    // shouldRedirectToLogin holds; unauthorizedHandled keeps later 401s quiet.
                    if (code == 401) {
                        if (f.viewModel.shouldRedirectToLogin() && !f.viewModel.unauthorizedHandled) {
                            f.context?.let {
                                it.showMessage(
                                    "برای ورود به این قسمت باید وارد حسابتان شوید.",
                                    null
                                )
                            }
                            // Navigation needs the fragment's view, so without one the message may
                            // still appear but no navigation happens.
                            f.view?.let { Navigation.findNavController(it).navigate(R.id.loginFragment, null, null) }
                        }
                        // Set for every 401, even when shouldRedirectToLogin returned false, so
                        // that case will not redirect later either.
                        f.viewModel.unauthorizedHandled = true
                    } else {
                        // code?.toErrorMessage() gives null when there is no code, and that null
                        // is what showMessage receives.
                        f.context?.let { it.showMessage(code?.toErrorMessage(), null) }
                    }
                    BaseFragment.dismissDialog(f.loadingDialog)
                } else if (v is Loading<*>) {
                    // Unlike the sheet and dialog branches, the fragment shows the dialog itself,
                    // and only when every guard passes. A Loading state that fails a guard shows
                    // nothing and keeps the old loadingDialog reference.
                    if (f.isAdded) {
                        val dialog = LoadingDialog { BaseFragment.dismissDialog(f.loadingDialog) }
                        if (f.isAdded && f.view != null) {
                            val fm = f.parentFragmentManager
                            if (!fm.isStateSaved && fm.findFragmentByTag("loadingFragment") == null) {
                                f.loadingDialog = dialog
                                dialog.show(fm, "loadingFragment")
                            }
                        }
                    }
                } else if (v is NoInternetState<*>) {
                    v.exception?.message
                    // A no-internet state only closes the loading dialog here.
                    BaseFragment.dismissDialog(f.loadingDialog)
                }
            }
            20 -> {
                // Handles the result of confirming a one-time code: it records analytics, stores
                // the token and user, subscribes to topics, refreshes the activity's login state,
                // then starts the follow-up call.
                val tm = target as ActiveCodeViewModel
                val vs = v as ViewState<*>
                if (vs is ir.norvizo.app.base.Success) {
                    // A Success carrying a null token does nothing at all.
                    val tokenModel = vs.data as TokenModel?
                    if (tokenModel != null) {
                        // The event name follows isNewUser (sign_up for new users, login
                        // otherwise), and both carry method otp. Nothing is logged when the state
                        // has no view or context.
                        vs.view?.context?.let {
                            val analytics = FirebaseAnalytics.getInstance(it.applicationContext)
                            val bundle = Bundle()
                            bundle.putString("method", "otp")
                            analytics.logEvent(if (tokenModel.isNewUser) "sign_up" else "login", bundle)
                        }
                        tm.isConfirming = false
                        // The raw access token is saved in preferences under token and also
                        // published through accessToken.
                        tm.preferences.putString("token", tokenModel.accessToken)
                        tm.accessToken.value = tokenModel.accessToken
                        try {
                            // The token is split on dots and its second segment is decoded as
                            // URL-safe Base64 into UTF-8 JSON. The two timestamp keys are written
                            // only after exp and name have been read from it, and both receive the
                            // current time in milliseconds as text.
                            val chunks =
                                tokenModel.accessToken.split("\\.".toRegex()).toTypedArray()
                            val t = String(Base64.decode(chunks[1], Base64.URL_SAFE), Charset.forName("UTF-8"))
                            JSONObject(t).getLong("exp")
                            JSONObject(t).getString("name")
                            tm.preferences.putString("lastExpireTime", System.currentTimeMillis().toString())
                            tm.preferences.putString("lastTimeTokenUpdate", System.currentTimeMillis().toString())
                        } catch (e: UnsupportedEncodingException) {
                        }
                        tm.preferences.saveUser(tokenModel.user.toJson())
                        // One messaging topic per notifiable person: for example, ids 5 and 9 give
                        // topics person-5 and person-9.
                        for (p in tokenModel.notifiablePersons) {
                            FirebaseMessaging.getInstance().subscribeToTopic("person-$p")
                        }
                        (vs.view?.context?.findActivity() as MainActivity).updateLoginState()
                        // isAdmin is stored before the branch below reads the same flag from the
                        // token.
                        tm.preferences.putBoolean("isAdmin", tokenModel.isAdmin)
                        // Admins also log in to the admin API (then sync favourites) from a
                        // coroutine on the main dispatcher. Everyone else syncs right away.
                        if (tokenModel.isAdmin) {
                            tm.viewModelScope.launch(Dispatchers.Main) {
                                vs.view?.let { tm.onConfirmCodeSuccess(it) }
                            }
                        } else {
                            // Both follow-up calls need the state's view; without one, the view
                            // model receives no follow-up call.
                            vs.view?.let { tm.getFavoriteItem(it) }
                        }
                    }
                }
            }
            21 -> {
                // Publishes each row except the one arriving while isFirstResultSkipped is clear,
                // and tracks whether any row had items.
                val m = target as PlayListRowNavaViewModel
                val vs = v as ViewState<*>
                if (vs is ir.norvizo.app.base.Success) {
                    val row = vs.data as NavaItemRow?
                    if (row?.items != null && row.items!!.isNotEmpty()) {
                        // hasItems becomes true on the first row with items and is never reset
                        // here.
                        m.hasItems = true
                    }
                    // published while the flag is set (it starts set, so the first page shows)
                    if (m.isFirstResultSkipped) {
                        // The payload must be non-null to be published; a null payload throws
                        // here.
                        m.soundsLiveData.value = vs.data!! as NavaItemRow
                    } else {
                        // A result arriving while the flag is clear is dropped; it only sets the
                        // flag, so the next Success is published.
                        m.isFirstResultSkipped = true
                    }
                }
            }
            22 -> {
                val m = target as StyleSubjectViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.subjects.value = vs.data as List<Subject>?
                }
            }
            23 -> {
                val m = target as CourseInfoViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.courseInfo.value = vs.data!!
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.toString()
                }
            }
            24 -> {
                // Google sign-in: the token and user are stored as in kind 20, but only a login
                // event is logged. This branch sets no isConfirming or accessToken, makes no admin
                // or favourite call, and ends by leaving the login screen.
                val m = target as LoginViewModel
                val vs = v as ViewState<*>
                if (vs is ir.norvizo.app.base.Success) {
                    val tokenModel = vs.data as TokenModel?
                    if (tokenModel != null) {
                        vs.view?.context?.let {
                            val bundle = Bundle()
                            bundle.putString("method", "google")
                            FirebaseAnalytics.getInstance(it.applicationContext).logEvent("login", bundle)
                        }
                        m.preferences.putString("token", tokenModel.accessToken)
                        try {
                            val chunks =
                                tokenModel.accessToken.split("\\.".toRegex()).toTypedArray()
                            val t =
                                String(Base64.decode(chunks[1], Base64.URL_SAFE), Charset.forName("UTF-8"))
                            JSONObject(t).getLong("exp")
                            JSONObject(t).getString("name")
                            m.preferences.putString("lastExpireTime", System.currentTimeMillis().toString())
                            m.preferences.putString("lastTimeTokenUpdate", System.currentTimeMillis().toString())
                        } catch (e: UnsupportedEncodingException) {
                        }
                        m.preferences.saveUser(tokenModel.user.toJson())
                        for (p in tokenModel.notifiablePersons) {
                            FirebaseMessaging.getInstance().subscribeToTopic("person-$p")
                        }
                        (vs.view?.context?.findActivity() as MainActivity).updateLoginState()
                        m.preferences.putBoolean("isAdmin", tokenModel.isAdmin)
                        // With inclusive true, loginFragment itself is popped along with anything
                        // above it.
                        vs.view?.let { Navigation.findNavController(it).popBackStack(R.id.loginFragment, true) }
                    }
                }
            }
            25 -> {
                val m = target as PersonalPlayListViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    // A null payload is skipped, so saveResultLiveData keeps its previous list.
                    vs.data?.let { m.saveResultLiveData.value = it as ArrayList<UserFavoriteModel> }
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.message
                } else if (vs is NoInternetState) {
                    vs.exception?.message
                } else {
                    vs.toString()
                }
            }
            26 -> {
                // Builds the paged downloaded list, then scans only the fresh page for downloads
                // whose record or cache looks broken and re-enqueues at most one of them.
                val m = target as DownloadedNavaViewModel
                val vs = v as ViewState<List<*>>

                if (vs is Success) {
                    val fresh = vs.data as List<DownloadedItemModel>?

                    // تعیین انتهای لیست (اگر کمتر از 20 آمد، دیگه صفحه بعدی نیست)
                    if (vs.data != null && (vs.data as List<*>).size < 20) {
                        // isLastPage is only ever set true here. A full page of 20 or a null
                        // payload leaves it as it was, while a page of 7 marks the end.
                        m.isLastPage = true
                    }

                    // مقصد: LiveData لیست دانلودشده
                    val target = m.downloadedItems

                    // 1) ادغام با صفحات قبلی
                    val current = if (m.page <= 1) {
                        // Page 1 or below replaces the list outright, so a refresh drops earlier
                        // pages; a null page becomes an empty list.
                        fresh ?: emptyList()
                    } else {
                        // ادغام + حذف تکراری‌ها
                        val prev = (target.value as List<DownloadedItemModel>?) ?: emptyList()
                        val incoming = fresh ?: emptyList()
                        if (incoming.isEmpty()) {
                            // An empty or null later page keeps the previous list unchanged.
                            prev
                        } else {
                            // Order is kept: earlier items first, then new ones in arrival order,
                            // skipping any whose keyOf matches an item already present or earlier
                            // in the same page. Example: previous keys a, b plus incoming b, c, c
                            // give a, b, c.
                            prev.toMutableList().also { out ->
                                val seen = out.map { DownloadedNavaViewModel.keyOf(it) }.toMutableSet()
                                // Inside this loop m names the incoming item and shadows the view
                                // model.
                                for (m in incoming) {
                                    val key = DownloadedNavaViewModel.keyOf(m)
                                    if (seen.add(key)) out.add(m)
                                }
                            }
                        }
                    }

                    // 2) ارسال لیست به LiveData
                    target.value = current

                    // 3) ترمیم دانلودهای ناقص
                    if (!fresh.isNullOrEmpty()) {
                        // isEmptyResult turns false after any non-empty page and is never set true
                        // here.
                        m.isEmptyResult = false
                    }
                    // One timestamp serves the whole scan, so every item's age and cooldown is
                    // measured against the same moment.
                    val nowMs = System.currentTimeMillis()
                    // at most one repair request is sent per scan
                    var repairCount = 0
                    // Only items with navaItems that are not streams and whose soundId is neither
                    // blank nor the text null are scanned. Items from earlier pages are not
                    // checked again.
                    fresh
                        ?.asSequence()
                        ?.filter { it.navaItems != null }
                        ?.map { it.navaItems!! }
                        ?.filterNot { it.isStream || it.soundId.isNullOrBlank() || it.soundId == "null" }
                        ?.forEach { item ->
                            val uuid = item.id
                            // The record is looked up under the id with the _download_manually
                            // suffix first, then under the bare id. Any exception from the
                            // download manager counts as no record.
                            val od: Download? = try {
                                val downloadIndex = ExoUtil.getDownloadManager(m.app).downloadIndex
                                downloadIndex.getDownload("${uuid}_download_manually")
                                    ?: downloadIndex.getDownload(uuid) // fallback for older records
                            } catch (_: Exception) {
                                null
                            }
                            val currentRequest = od?.request
                            // True when the cache holds at least one span of positive length under
                            // the request's custom cache key, or under its URI when no key is set.
                            // No record, or any cache error, gives false.
                            val hasAnyCachedSpan = currentRequest?.let { dr ->
                                try {
                                    val key = dr.customCacheKey ?: dr.uri.toString()
                                    val simpleCache = ExoUtil.getDownloadCache(m.app) as SimpleCache
                                    val spans = simpleCache.getCachedSpans(key)
                                    spans.isNotEmpty() && spans.any { it.length > 0L }
                                } catch (_: Exception) {
                                    false
                                }
                            } ?: false
                            // Stuck means still DOWNLOADING with no bytes and no percent for at
                            // least 300,000 ms since the later of start and last update. Started 6
                            // minutes ago and never updated counts; updated 4 minutes ago does
                            // not.
                            val isStuckAtZero = od != null
                                    && od.state == androidx.media3.exoplayer.offline.Download.STATE_DOWNLOADING
                                    && od.bytesDownloaded <= 0L
                                    && od.percentDownloaded <= 0f
                                    && (nowMs - maxOf(od.startTimeMs, od.updateTimeMs)) >= 5 * 60 * 1000L
                            // The first matching case wins: no record, failed, completed with
                            // nothing cached, then stuck. Queued, stopped, removing, restarting or
                            // progressing records get no reason and are left alone.
                            val repairReason = when {
                                od == null -> "missing_record"
                                od.state == androidx.media3.exoplayer.offline.Download.STATE_FAILED -> "failed_state"
                                od.state == androidx.media3.exoplayer.offline.Download.STATE_COMPLETED
                                        && !hasAnyCachedSpan -> "completed_without_cache"

                                isStuckAtZero -> "stuck_zero_progress"
                                else -> null
                            }
                            val shouldRepairZombie = repairReason != null
                            // The readable state name is used only in the scan log line below.
                            val state = od?.let {
                                when (it.state) {
                                    Download.STATE_QUEUED -> "QUEUED"
                                    Download.STATE_DOWNLOADING -> "DOWNLOADING"
                                    Download.STATE_COMPLETED -> "COMPLETED"
                                    Download.STATE_STOPPED -> "STOPPED"
                                    Download.STATE_FAILED -> "FAILED"
                                    Download.STATE_REMOVING -> "REMOVING"
                                    Download.STATE_RESTARTING -> "RESTARTING"
                                    else -> "UNKNOWN(${it.state})"
                                }
                            } ?: "null"
                            Log.d(
                                "DownloadedRepair",
                                "scan id=${uuid} soundId=${item.soundId} state=${state} bytes=${od?.bytesDownloaded ?: -1L} percent=${od?.percentDownloaded ?: -1f} hasCached=${hasAnyCachedSpan} stuckAtZero=${isStuckAtZero} reason=${repairReason ?: "none"}"
                            )
                            // A healthy item clears its session and cooldown entries, so it can be
                            // repaired again if it later breaks.
                            if (!shouldRepairZombie) {
                                m.repairRequestedIds.remove(uuid)
                                m.repairAttemptTimes.remove(uuid)
                                return@forEach
                            }
                            val previousAttemptAt = m.repairAttemptTimes[uuid]
                            // Each id has a 60,000 ms cooldown: an attempt 30 s ago is skipped,
                            // one 90 s ago proceeds.
                            if (previousAttemptAt != null && (nowMs - previousAttemptAt) < 1 * 60 * 1000L) {
                                Log.d(
                                    "DownloadedRepair",
                                    "skip id=${uuid} reason=cooldown_active cooldownMs=60000"
                                )
                                return@forEach
                            }

                            // repairCount rises only after a request is sent, so once one item is
                            // re-enqueued, every later candidate in the same scan is skipped.
                            if (repairCount >= 1) {
                                Log.d(
                                    "DownloadedRepair",
                                    "skip id=${uuid} reason=scan_limit_reached limit=1"
                                )
                                return@forEach
                            }

                            // add returns false when the id is already present, so an id is
                            // re-enqueued at most once until a scan sees it healthy and removes
                            // it.
                            if (!m.repairRequestedIds.add(uuid)) {
                                Log.d(
                                    "DownloadedRepair",
                                    "skip id=${uuid} reason=already_requested_in_session"
                                )
                                return@forEach
                            }

                            // The attempt time is recorded before the old record is removed and
                            // the new request is sent.
                            m.repairAttemptTimes[uuid] = nowMs
                            if (shouldRepairZombie && od != null) {
                                // فقط وقتی zombie هست ریمو کن (آیتم سالم نباید حذف شود)
                                Log.d(
                                    "DownloadedRepair",
                                    "removeExisting id=${uuid} manualId=${uuid}_download_manually legacyId=$uuid"
                                )
                                // Both the suffixed and the bare id are removed, so whichever held
                                // the record is cleared. A missing record skips removal.
                                m.removeDownload("${uuid}_download_manually")
                                m.removeDownload(uuid)
                            }

                            // The base voices URL and soundId are joined, any run of trailing .mp3
                            // in any case is folded into one .mp3, and .mp3 is appended if none is
                            // left. For example, x.MP3.mp3 becomes x.mp3 and x becomes x.mp3.
                            val urlOrPath = "${Constant.voicesUrl}${item.soundId!!}"
                                .replace(Regex("(?i)(\\.mp3)+$"), ".mp3")
                                .let { if (it.lowercase().endsWith(".mp3")) it else "$it.mp3" }

                            // عنوان فایل: «person.name - name» (در صورت خالی بودن، fallback به name)
                            val person = item.person?.name ?: ""
                            // A null person gives an empty name, which counts as blank, so the
                            // title is just the item's name.
                            val fileTitle = if (person.isBlank()) item.name else "$person - ${item.name}"

                            Log.d(
                                "DownloadedRepair",
                                "enqueue id=${uuid} requestId=${uuid}_download_manually url=$urlOrPath title=$fileTitle reason=$repairReason"
                            )

                            // The new request always uses the suffixed id, which the lookup above
                            // tries first, and carries the title bytes as its data.
                            val downloadRequest = DownloadRequest
                                .Builder("${uuid}_download_manually", Uri.parse(urlOrPath))
                                .apply {
                                    this.setData(fileTitle.toByteArray())
                                }
                                .build()

                            // The last argument asks DownloadService to start in the foreground.
                            DownloadService.sendAddDownload(
                                m.app, NavaDownloadService::class.java,
                                downloadRequest,
                                true
                            )
                            repairCount++
                            Log.d(
                                "DownloadedRepair",
                                "sendAddDownload done id=${uuid}"
                            )
                        }

                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.stackTrace
                }
            }

            27 -> {
                // Same as kind 15, except that the contents are read with safe calls, so a missing
                // model or missing contents sets items to null instead of throwing.
                val s =target as UserPlayListItemsViewModel
                val vs = v as ViewState<*>
                if (vs is ir.norvizo.app.base.Success) {
                    s.items.value = (vs.data as UserFavoriteModel?)?.contents
                    val contents = (vs.data as UserFavoriteModel?)?.contents
                    if (contents != null && contents.isNotEmpty()) {
                        s.hasItems = true
                    }
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.message
                } else if (vs is NoInternetState) {
                    vs.exception?.message
                } else {
                    vs.toString()
                }
            }
            28 -> {
                val s = target as EditProfileViewModel
                val vs = v as ViewState<*>
                if (vs is ir.norvizo.app.base.Success) {
                    // Only a Success whose position is 200 counts as a saved edit; the message,
                    // the stored user and the header refresh all depend on it.
                    if (vs.position != null && vs.position == 200) {
                        vs.view?.context?.let {
                            it.showMessage("پروفایل با موفقیت ویرایش شد.", null)
                        }
                        // The stored user is rebuilt from the current userModel value; when that
                        // value or its conversion is null, an empty string is saved.
                        s.preferences.saveUser(
                            (s.userModel.value as UpdateUserModel?)?.toUserModel()?.toJson() ?: ""
                        )
                        (vs.view?.context?.findActivity() as MainActivity).updateUserHeader()
                        (vs.view?.context?.findActivity() as MainActivity).updateUserHeader()
                    }
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.toString()
                }
            }
            else -> {
                // Every kind outside 0 to 28 lands here; on Success the payload must be non-null
                // and a MasterDetail.
                val m = target as MasterDetailViewModel
                val vs = v as ViewState<List<*>>
                if (vs is ir.norvizo.app.base.Success) {
                    m.messageLiveData.value = vs.data!! as ir.norvizo.domain.model.MasterDetail
                } else if (vs is ir.norvizo.app.base.Error) {
                    vs.error.toString()
                }
            }
        }
    }
}
