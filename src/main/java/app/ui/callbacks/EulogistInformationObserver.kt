/*
 * Reacts to view-state emissions in one of two modes fixed at construction. Mode 0 takes a
 * person's profile state and fills the view model's live data, follower count, follow label and
 * cached links. Any other mode takes a list of items, turns them into a playback queue, resets the
 * shared playList and playPosition, and opens the player panel. If that list is empty, it asks the
 * view model to play the person's stream instead.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.playList
import ir.norvizo.app.utils.playPosition
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.extentions.normalizeDigits
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.PersonEulogist
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/**
 * The mode picks how the value is cast: 0 reads it as ViewState<PersonEulogist>, and any other
 * number reads it as ViewState<NavaItemRow>.
 */
class EulogistInformationObserver(val viewModel: EulogistInformationViewModel, val mode:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                var eulogist = value as ViewState<PersonEulogist>
                if (eulogist is Success) {
                    val data = eulogist.data as PersonEulogist
                    viewModel.eulogistLiveData.value = data
                    // A trailing non-numeric character of the follow count is shown as a separate label
                    val followCount = data.person.followCount
                    // The last character goes through normalizeDigits before the regex test.
                    val lastChar = followCount.last().toString().normalizeDigits()
                    // For "12K", "K" fails the digit regex, so the count becomes "12" and the
                    // label "K". For "350", the count stays "350" and the label is empty.
                    viewModel.followerCount.set(if (!Regex("\\d+(?:\\.\\d+)?").matches(lastChar)) followCount.replace(lastChar, "") else followCount)
                    val labelFollowCount = data.person.followCount
                    val labelLastChar = labelFollowCount.last().toString().normalizeDigits()
                    viewModel.followLabel.set(if (!Regex("\\d+(?:\\.\\d+)?").matches(labelLastChar)) labelLastChar else "")
                    // Null person fields are cached as empty strings.
                    viewModel.cachedAvatar = data.person.weeklyOccasion ?: ""
                    viewModel.cachedStreamLink = data.person.weeklyAlbum ?: ""
                } else if (eulogist is Error) {
                    var ss =  eulogist.error.toString()
                }
            }
            else -> {
                val state = value as ViewState<NavaItemRow>
                // Only a Success that carries data goes on; a null items list does nothing.
                if (state is Success && state.data != null) {
                    val resource = state
                    val items = (resource.data as NavaItemRow).items
                    if (items != null) {
                        val view = resource.view
                        if (items.isNotEmpty()) {
                            // Each item becomes a Song. Its stream is voicesUrl plus soundId, its
                            // image is imagesUrl plus personImage, and it carries the person's id
                            // and name.
                            val voiceList = items.asIterable().mapIndexedTo(ArrayList()) { _, voice -> Song(voice.id, "رادیو نوا", 0, 0, 0L, Constant.voicesUrl+ voice.soundId, 0L, 0L, "", voice.person?.id, voice.person?.name, null, Constant.imagesUrl + voice.personImage, null, false, true, false, null, null, 0, "0", "0", "0", "0") }
                            // The old queue is cleared before the global playList is replaced, and
                            // playPosition is reset so playback starts at the first item.
                            MusicPlayerRemote.clearQueue()
                            playList =  voiceList
                            playPosition = 0
                            (view?.context?.findActivity() as MainActivity).showPlayerFragment(true)
                            (view!!.context.findActivity() as MainActivity).expandPlayerPanel()
                            // MusicBroadcastTask(0) runs on the main looper 400 ms after the panel
                            // is asked to expand.
                            Handler(Looper.getMainLooper()).postDelayed(
                                MusicBroadcastTask(0) , 400
                            )
                        } else {
                            // An empty list falls back to the person's stream for the same view.
                            view?.let { viewModel.playPersonStream(it, true) }
                        }
                    }
                } else if (state is Error) {
                    var ss =  state.error.toString()
                }
            }
        }
    }
}
