/*
 * Backs a list of followed people: it loads them, follows or unfollows a person, and turns a
 * person's notifications on or off. A notification click first detaches the previous
 * PendingNotification from loadingState. It then runs addOrDeletePersonNotification through
 * executeUseCase with showLoading set, and attaches a new PendingNotification built from the
 * current filter, the click's values, the adapter and the row position. The request marks
 * loadingState as loading, which the attached PendingNotification observes. followedPersons is
 * observed from construction on, and getFollowedPerson marks it as loading before each fetch.
 */
package ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.koin.setup.FollowedItemActions
import app.koin.setup.FollowedItemCallback
import app.koin.setup.FollowedPersonClickListener
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.FollowRequestModel
import ir.norvizo.data.networking.requestModel.NotificationReqModel
import ir.norvizo.data.networking.responseModel.StatusResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.AddOrDeletePersonNotifUseCase
import ir.norvizo.domain.interaction.FollowUseCase
import ir.norvizo.domain.interaction.GetFollowedEulogistUseCase
import ir.norvizo.domain.model.Follow
import ir.norvizo.domain.model.FollowedEulogists
import app.errors.setLoading
import app.observers.StateObserver
import org.koin.core.component.inject

class FollowedItemViewModel(app: Application) : BaseViewModel(app) {

    private val getFollowedEulogistUseCase: GetFollowedEulogistUseCase by inject()
    private val addOrDeletePersonNotifUseCase: AddOrDeletePersonNotifUseCase by inject()
    private val followUseCase: FollowUseCase by inject()
    /**
     * Set to loading by addOrDeletePersonNotification and watched by whichever PendingNotification
     * is currently attached.
     */
    val loadingState = MutableLiveData<Any>()

    val followedPersons = MutableLiveData<Any>()
    val messages = MutableLiveData<Any>()
    var filter = ""
    /**
     * Holds the observer attached to loadingState, so the next notification click can detach it
     * before attaching its own.
     */
    var pendingNotification: PendingNotification? = null
    val personItemClickListener = object : FollowedPersonClickListener(this) {
        override fun onNotificationClick(
            notifStatus: Boolean,
            personId: String,
            adapter: FollowedItemAdapter,
            position: Int
        ) {
            // Detaching the earlier observer first keeps a previous click's PendingNotification
            // from also reacting to this request's loading state.
            pendingNotification?.let {
                loadingState.removeObserver(it)
            }

            // The request asks for the opposite of the current state: a current notifStatus of
            // true sends "disable", and false sends "enable".
            val status = if (!notifStatus) "enable" else "disable"
            executeUseCase(
                { addOrDeletePersonNotification(personId, status) },
                FollowedItemCallback(this@FollowedItemViewModel, 5),
                FollowedItemCallback(this@FollowedItemViewModel, 0),
                { FollowedItemActions(this@FollowedItemViewModel, 0).invoke() },
                FollowedItemCallback(this@FollowedItemViewModel, 1),
                showLoading = true
            )
            // Any filter other than "nava" or "lecture", including the initial empty string, takes
            // the else branch.
            val filterTypeName = when (filter) {
                "nava" -> "\u0646\u0648\u0627\u0647\u0627"
                "lecture" -> "\u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u0647\u0627"
                else -> "\u0642\u0631\u0627\u0626\u062a"
            }

            val pendingNotifMessages = PendingNotification(
                filterTypeName, notifStatus, personId, this@FollowedItemViewModel, adapter, position
            )
            pendingNotification = pendingNotifMessages
            // observeForever is not bound to a lifecycle, so this observer stays attached until it
            // is removed explicitly.
            loadingState.observeForever(pendingNotifMessages)
        }
    }

    private suspend fun addOrDeletePersonNotification(personId: String, status: String): Result<StatusResponse> {
        // Loading is set before the request starts, so the pending observer sees the loading state
        // for this call.
        loadingState.setLoading<Any>()
        val request = NotificationReqModel(personId, status)
        return addOrDeletePersonNotifUseCase.addOrDeletePersonNotif(request)
    }

    suspend fun follow(personId: String, actionLink: Boolean): Result<Follow> {
        // A true actionLink sends "follow", and false sends "un-follow".
        val actionType = if (actionLink) "follow" else "un-follow"
        val request = FollowRequestModel(personId, actionType)
        return followUseCase.follow(request)
    }

    suspend fun getFollowedPerson(personId: String): Result<FollowedEulogists> {
        isActive = false
        followedPersons.setLoading<Any>()
        return getFollowedEulogistUseCase.getFollowedEulogists(personId)
    }
    init {
        // Registered once per instance at construction, independent of any lifecycle owner.
        followedPersons.observeForever(StateObserver(this, 1))
    }

    override fun onCleared() {
        // Only the reference is cleared here; this method makes no removeObserver call.
        pendingNotification = null
    }

    companion object
}
