/*
 * Handles three kinds of events for the playlist row fragment, chosen by mode. Mode 0 opens a
 * share chooser for the playlist when the event holds true, then resets the message to false. Mode
 * 1 restarts paging with a new sort order. Other modes take a view state, refresh the playing
 * items and, on success, append the loaded sounds to the adapter.
 */
package app.callbacks.playlistrow

import android.content.Intent
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.playListRow.PlayListRowNavaFragment
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.model.NavaItem

class PlayListRowNavaFragmentCallback(
    private val fragment: PlayListRowNavaFragment,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                value as Event<Boolean>
                with(fragment) {
                    if (value.content) {
                        try {
                            val share = Intent(Intent.ACTION_SEND)
                            share.type = "text/plain"
                            share.putExtra(Intent.EXTRA_SUBJECT, "Tunebox")
                            share.putExtra(
                                Intent.EXTRA_TEXT,
                                " پلی لیست ${viewModel.soundsLiveData.value?.name ?: "بدون نام"}" +
                                        " \n https://tunebox.example/api/user/v1/row/${viewModel.soundsLiveData.value?.slug}"
                            )
                            startActivity(Intent.createChooser(share, "انتخاب کنید"))
                        } catch (e: java.lang.Exception) {
                            e.stackTrace
                        }

                        // This runs whether or not starting the chooser threw, so the message goes
                        // back to false after each share request that is handled.
                        viewModel.messageLiveData.value = Event(false)
                    }
                }
            }
            1 -> {
                value as Int
                with(fragment) {
                    // New sort order: restart paging and reload the list
                    sortType = value
                    page = 1
                    (adapter?.items as ArrayList<NavaItem>).clear()
                    viewModel.soundsLiveData.value = null
                    // Only sort codes 1 to 4 start a reload. Any other value still clears the list
                    // and resets the page, but loads nothing.
                    when (value) {
                        1 -> viewModel.loadPlayListRow(requireView(), args.slug, sort = "year.name")
                        2 -> viewModel.loadPlayListRow(requireView(), args.slug, sort = "likeCount")
                        3 -> viewModel.loadPlayListRow(requireView(), args.slug, sort = "viewCount")
                        4 -> viewModel.loadPlayListRow(requireView(), args.slug, sort = "created_at")
                    }
                }
            }
            else -> {
                value as ViewState<*>
                with(fragment) {
                    refreshPlayingItems()
                    if (value is Success<*>) {
                        if (viewModel.savedInDb) {
                            binding.btnPlay.isEnabled = false
                        }
                        adapter?.items?.let {
                            val items = viewModel.soundsLiveData.value?.items
                            // The containsAll check stops the same batch from being appended twice
                            // when this state arrives again. A batch that only partly overlaps is
                            // still added in full.
                            if (items != null && !it.containsAll(items))
                                adapter?.addItems(items)
                        }
                    }
                }
            }
        }
    }
}
