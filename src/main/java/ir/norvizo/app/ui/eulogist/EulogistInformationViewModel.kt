/*
 * Backs the eulogist profile screen by holding the loaded person in eulogistLiveData and the
 * shared personId, which toggleFollow, playPersonStream and onStoryBannerClick all read. Two
 * loading LiveData start in the Loading state and are watched for the whole life of the view model
 * by EulogistInformationObserver, with kind 0 for the person and kind 1 for the stream row. Follow
 * and row requests go through executeUseCase helpers, which hand each outcome to a callback object
 * built with this view model and a kind number.
 */
package ir.norvizo.app.ui.eulogist

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.ui.callbacks.EulogistActionFunction
import app.ui.callbacks.EulogistInfoCallbacks
import app.ui.callbacks.EulogistInformationObserver
import app.ui.callbacks.EulogistResultHandler
import app.ui.callbacks.LambdaDispatcher
import app.ui.callbacks.ViewActionRunnable
import app.ui.callbacks.WorkTaskFunction
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.queuePosition
import ir.norvizo.app.utils.showView
import ir.norvizo.app.utils.songQueue
import ir.norvizo.data.networking.requestModel.FollowRequestModel
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.interaction.FollowUseCase
import ir.norvizo.domain.interaction.FollowUseCaseImple
import ir.norvizo.domain.interaction.GetPersonEulogistUseCase
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCaseImple
import ir.norvizo.domain.model.PersonEulogist
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.koin.core.component.inject

class EulogistInformationViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The getPersonEulogist extension resets this through setLoading before each fetch.
     */
    val personLoading = MutableLiveData<Any>(Loading<Any>())
    /**
     * eulogistResult returns this same instance, so writes through either name reach the kind 1
     * observer.
     */
    val streamLoading = MutableLiveData<Any>(Loading<Any>())
    /** The stream row result, which LambdaDispatcher kind 0 posts. */
    val eulogistResult get() = streamLoading

    /**
     * This is internal so that the getPersonEulogist extension in another file can cast it and
     * reach its repository, and Koin resolves it lazily on first use.
     */
    internal val getPersonEulogistUseCase: GetPersonEulogistUseCase by inject()
    private val followUseCase: FollowUseCase by inject()
    private val rowNavaUseCase: RowNavaUseCase by inject()

    /**
     * While this holds no value, toggleFollow sends "un-follow", playPersonStream falls through to
     * the broadcast, and StoryBannerAnimatorListener does not navigate.
     */
    val eulogistLiveData = MutableLiveData<PersonEulogist>()

    var personId = ""

    var cachedName = ""
    var cachedAvatar = ""
    var cachedStreamLink = ""

    // DataBinding observables
    val followerCount = ObservableField<String>("0")
    val followLabel = ObservableField<String>("")

    /**
     * observeForever has no lifecycle owner, so both observers stay registered and each receives
     * the initial Loading value at once. Because of this call, the view model must be created on
     * the main thread.
     */
    init {
        personLoading.observeForever(EulogistInformationObserver(this, 0))
        streamLoading.observeForever(EulogistInformationObserver(this, 1))
    }

    fun toggleFollow(view: View, progressBar: ContentLoadingProgressBar, frmParent: FrameLayout) {
        // A logged-out user gets a message and returns before the progress bar or view is shown.
        if (!preferences.isLoggedIn()) {
            view.context.showMessage("ابتدا باید وارد حساب کاربری خود شوید.", null)
            return
        }
        progressBar.show()
        view.showView()
        // The id is copied before the asynchronous call, so the request uses the personId that was
        // current at the tap.
        val followId = personId

        executeUseCase(
            fn = {
                val status = eulogistLiveData.value?.person?.let {
                    // The current state is inverted. isFollowed true sends "un-follow", and false
                    // sends "follow".
                    if (it.isFollowed) "un-follow" else "follow"
                } ?: "un-follow"
                val body = FollowRequestModel(followId, status)
                (followUseCase as FollowUseCaseImple).repository.follow(body)
            },
            onSuccess = EulogistInfoCallbacks(this, progressBar, view, 0),
            onFailure = EulogistInfoCallbacks(this, progressBar, view, 1),
            onNoInternet = { WorkTaskFunction(this, progressBar, view, 0).invoke() },
            onError = EulogistInfoCallbacks(this, progressBar, view, 2)
        )
    }

    /**
     * The cases are checked in order: a streamLink plays directly, then radioNava loads a row, and
     * anything else broadcasts. fromBtnStream only blocks the second case.
     */
    fun playPersonStream(view: View, fromBtnStream: Boolean) {
        val person = eulogistLiveData.value?.person
        when {
            person?.streamLink != null -> {
                // listOfNotNull around one non-null Song gives a queue of exactly one item. Its
                // cover is Constant.imagesUrl with the avatar appended.
                songQueue = listOfNotNull(
                    Song(
                        id = person.id,
                        title = "رادیو نوا",
                        data = person.streamLink,
                        artistId = person.id,
                        artistName = person.name,
                        composer = Constant.imagesUrl + person.avatar,
                        onlineStream = true
                    )
                )
                // The shared queuePosition is set before openQueue, so the global queue state
                // matches what the player opens.
                queuePosition = 0
                MusicPlayerRemote.openQueue(queuePosition, songQueue)

                // ViewActionRunnable kind 0 runs on the main looper 400 ms after the queue opens.
                Handler(Looper.getMainLooper())
                    .postDelayed(ViewActionRunnable(view, 0), 400)
            }

            person?.radioNava != null && !fromBtnStream -> {
                // Copying into locals smart-casts radioNava to non-null and fixes personId for the
                // lambda.
                val radioNava = person.radioNava
                val streamPersonId = personId
                // The request asks for "30" items of the radioNava slug for this person, and the
                // result goes to LambdaDispatcher kind 0 together with the view.
                executeUseCaseWithDialog(
                    fn = {
                        val row = ir.norvizo.data.networking.requestModel.RowNavaModelRequest(
                            slug = radioNava,
                            limit = "30",
                            personId = streamPersonId
                        )
                        (rowNavaUseCase as RowNavaUseCaseImple).execute(row)
                    },
                    onSuccess = { LambdaDispatcher(0, this, view).invoke(it) },
                    onError = EulogistResultHandler(this, 0),
                    onNoInternet = { EulogistActionFunction(this, 0).invoke() },
                    onFailure = EulogistResultHandler(this, 1),
                    checkConnection = true
                )
            }

            else -> {
                // If findActivity returns null, no broadcast is sent.
                view.context.findActivity()
                    ?.sendBroadcast(Intent("playFirstRowAction"))
            }
        }
    }

    /** The story banner opens the weekly sessions of this eulogist for the weekly occasion of the profile. */
    fun onStoryBannerClick(view: View) = Navigation.findNavController(view)
        .navigate(R.id.weeklySessionFragment, bundleOf("personId" to personId, "occasionId" to cachedAvatar))
}
