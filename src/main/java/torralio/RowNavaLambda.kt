/*
 * Acts as one of several RowNavaFragment callbacks, selected by kind. 0 handles back press, 1
 * shares the playlist when the event holds true, 2 renders a loaded state into the list, and any
 * other kind applies a sort choice. Each branch casts its argument, so an argument of the wrong
 * type throws. Sorting resets pageNumber to 1, which branch 2 reads to clear the list and scroll
 * to the top.
 */
package torralio

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.rows.RowNavaFragment
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.show
import ir.norvizo.domain.model.NavaItem

class RowNavaLambda(private val fragment: RowNavaFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(p1 as OnBackPressedCallback) {
                fragment.apply {
                    with(this) {
                        // Goes to the profile screen when there is no back stack entry left to
                        // pop.
                        if (!findNavController().popBackStack()) {
                            findNavController().navigate(R.id.profileFragment)
                        }
                    }
                }
            }
            1 -> with(p1 as Event<*>) {
                fragment.apply {
                    with(this) {
                        if (content as Boolean) {
                            try {
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Nava")
                                intent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    " پلی لیست ${viewModel.soundsResult.getValue()?.name} \n https://share.example/row/${(viewModel.soundsResult.getValue())?.slug}"
                                )
                                startActivity(Intent.createChooser(intent, "انتخاب کنید"))
                            } catch (e: Exception) {
                            }
                            // Resets errorState to an event holding false once the share attempt
                            // ends, whether or not starting the chooser threw.
                            viewModel.errorState.postValue(Event(false))
                        }
                    }

                }
            }
            2 -> with(p1 as ViewState<*>) {
                fragment.apply {
                    with(this) {
                        if (p1 is Success<*>) {
                            refreshSoundStates()
                            // When the row is already saved, the first button shows ic_thick_white
                            // and is disabled.
                            if (viewModel.isSavedInDb)
                                binding.firstImage.apply {
                                    setImageResource(R.drawable.ic_thick_white)
                                    isEnabled = false
                                }
                            // Page 1 means a fresh load, for example after a sort change, so the
                            // old rows are removed before the new page is added.
                            if (pageNumber == 1)
                                adapter?.let {
                                    it.items.clear()
                                    it.notifyDataSetChanged()
                                }
                            adapter?.let {
                                // Items are added only when some of them are missing, so a
                                // repeated Success for the same page adds no duplicate rows. The
                                // !! throws if the result or its item list is null.
                                if (!it.items.containsAll(viewModel.soundsResult.value?.items!!.toList()))
                                    adapter?.addItems(viewModel.soundsResult.value?.items)
                            }
                            // thirdImage is shown only when automatic is exactly false; a null
                            // value leaves it as it is.
                            if (pageNumber == 1) {
                                if (viewModel.soundsResult.value?.automatic == false)
                                    binding.thirdImage.show()
                                binding.recyclerView.smoothScrollToPosition(0)
                            }
                        }
                    }
                }
            }
            //sortings
            else -> with(p1 as Int) {
                fragment.apply {
                    pageNumber = 1
                    rowPosition = this@with
                    // Positions 1 to 4 map to a sort field, always in descending order. Any other
                    // value resets pageNumber and rowPosition but fetches nothing and keeps the
                    // old sortOrder.
                    when (rowPosition) {
                        1 -> {
                            sortOrder = "year.name"
                            viewModel.fetchSounds(slug = args.slug, order = "year.name", orderDir = "desc")
                        }
                        2 -> {
                            sortOrder = "likeCount"
                            viewModel.fetchSounds(slug = args.slug, order = "likeCount", orderDir = "desc")
                        }
                        3 -> {
                            sortOrder = "viewCount"
                            viewModel.fetchSounds(slug = args.slug, order = "viewCount", orderDir = "desc")
                        }
                        4 -> {
                            sortOrder = "created_at"
                            viewModel.fetchSounds(slug = args.slug, order = "created_at", orderDir = "desc")
                        }
                    }
                }
            }
        }
    }
}
