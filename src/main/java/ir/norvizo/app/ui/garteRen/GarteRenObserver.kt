/*
 * Turns each state of a nava detail load into view model updates. On Success it takes the
 * GarteRen, swaps in the view model's person image and publishes the result to garteRenLiveData,
 * likedField and downloadedField. It then loads filters for admin users, puts a one-song queue in
 * place when none exists, and starts playback if playOnLoad is set.
 */
package ir.norvizo.app.ui.garteRen

import android.app.Application
import androidx.lifecycle.Observer
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.domain.model.convertPlaytimeToLong
import ir.norvizo.app.utils.queue
import ir.norvizo.app.utils.queuePosition
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.services.download.ExoUtil

class GarteRenObserver(
    private val viewModel:  GarteRenViewModel
):Observer< ViewState<*>> {
    override fun onChanged(it: ViewState<*>) {
        when (it) {
            is Success<*> -> {
              // With a null payload every step below is skipped, and a payload of another type
              // throws ClassCastException.
              val data=  it.data as GarteRen?

                val  imgaPath=  viewModel.personImage
                if(imgaPath!=null && imgaPath.isNotEmpty() && data!=null)
                    data.personeImage=viewModel.personImage
                data?.also {
                    viewModel. garteRenLiveData.value = it
                    viewModel.likedField.set(viewModel. garteRenLiveData.value?.liked)
                    if (it.soundId != null) {
                        val key = it.soundId
                        // The flag is refreshed only when soundId is non-null, but the lookup goes
                        // by the nava id.
                        val downloadedTrack: Boolean =
                            ExoUtil.getInstance(viewModel.getApplication<Application>())
                                .isDownloaded(it.id)
                        if (downloadedTrack != viewModel.downloadedField.get()) { // could be optimized
                            viewModel.downloadedField.set(downloadedTrack)
                        }
                    }

                    // Filters are loaded only when the stored isAdmin preference is true, and the
                    // default is false.
                    if(viewModel.preferences.preferences.getBoolean("isAdmin",false)){
                        viewModel.getFilters()
                    }

                    // Queue the loaded nava when nothing is queued yet
                    if (queuePosition == -1) {
                        // For a non-stream nava the URL is voicesUrl followed by soundId, so
                        // soundId "abc" gives voicesUrl + "abc". For a stream nava it is
                        // voiceStreamOnline alone.
                        val newMedia = Song(
                            data.id, data.name, 1, 1390, convertPlaytimeToLong(
                                data.sound?.playtimeString
                            ),
                            (if (data.isStream) data.voiceStreamOnline  else   Constant.voicesUrl).toString() + if (data.isStream) ""  else data.soundId, 5, 5, "",
                            data.person?.id, data.person?.name,
                            "",
                            Constant.imagesUrl+data.personeImage,
                            data.person?.name ,
                            data.liked,
                            data.isStream,
                            content = data.content
                        )
                        // An existing queue is left as it is, so togglePlayback then opens that
                        // queue rather than this nava.
                        queue = mutableListOf(newMedia)
                        queuePosition = 0
                    }



                    // This runs after the queue is set up, so openQueue in togglePlayback receives
                    // the new one-song queue.
                    if( viewModel.playOnLoad){
                        viewModel.togglePlayback(null)
                    }
                }
            }
            is Error<*> -> {
                it.error.stackTraceToString()
            }
            is NoInternetState<*> -> {
                it.exception?.message
            }
        }
    }

}
