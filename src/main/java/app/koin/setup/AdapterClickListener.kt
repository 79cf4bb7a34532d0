/*
 * Routes clicks from many different list adapters through one listener, picking the behaviour by
 * the integer kind. Each branch casts source and item to the types its kind expects, then either
 * forwards the click to that adapter's own listener or navigates to a screen with a bundle built
 * from adapter or view-model data. position is used as an index into the matching adapter or
 * view-model list. The casts are only checked at click time, so whoever builds the listener must
 * pair each kind with matching source and item types, or the click throws ClassCastException.
 */
package app.koin.setup

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.dynamicAdapter.ImageVerticalAdapter
import ir.norvizo.app.ui.dynamicAdapter.PoemAdapter
import ir.norvizo.app.ui.eulogist.album.PersonAlbumAdapter
import ir.norvizo.app.ui.eulogist.album.PersonAlbumItemClickListener
import ir.norvizo.app.ui.eulogist.rows.PersonRowsAdapter
import ir.norvizo.app.ui.lecture.subjects.LectureSubjectAdapter
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.navaFilters.eulogist.GridEulogistAdapter
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.YearItemAdapter
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectChildListAdapter
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemAdapter
import ir.norvizo.app.ui.publicPlayList.PlayListItemAdapter
import ir.norvizo.app.ui.sessionList.SessionItemsListAdapter
import ir.norvizo.app.ui.support.SupportAdapter
import ir.norvizo.app.ui.videoList.VideoStoryItemsListAdapter
import ir.norvizo.app.ui.videoListStoryRows.VideoStoryRowItemsListAdapter
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.domain.model.AlbumPerson
import ir.norvizo.domain.model.FollowedEulogists
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.PlayListModel
import ir.norvizo.domain.model.SliderModel
import ir.norvizo.domain.model.TicketParentList
import ir.norvizo.app.utils.Event
import kotlin.jvm.internal.Ref

/**
 * All four values are only read inside onClick, so any list indexed by position is read as it
 * stands at click time, not as it was when the listener was created.
 */
class AdapterClickListener(
    val source: Any,
    val position: Int,
    val kind: Int,
    val item: Any
) : View.OnClickListener {

    /**
     * Takes the same values in a different order and requires source to be a RecyclerView.Adapter;
     * kind 8 and the fallback branch pass a non-adapter source, so they need the primary
     * constructor.
     */
    constructor(source: RecyclerView.Adapter<*>, item: Any, position: Int, kind: Int) : this(
        source,
        position,
        kind,
        item
    )

    override fun onClick(v: View?) {
        // Each kind expects its own pairing: mostly source is the adapter and item is a view
        // holder, view or model, but kind 8 and the fallback use other roles, noted below.
        when (kind) {
            0 -> {
                val adapter = source as FollowedItemAdapter
                val viewHolder = item as FollowedItemAdapter.FollowedPersonViewHolder
                // The view model's messages value is unwrapped from its Event; if it is null or
                // its content is not FollowedEulogists, the chain below yields null and the click
                // does nothing.
                val eventResource = (adapter.itemClickListener as FollowedPersonClickListener).viewModel.messages.value as Event<*>?
                val message = eventResource?.content as? FollowedEulogists
                val element = message?.followings?.get(position)
                element?.let {
                    // The id has the prefixes stripped before navigation, e.g. "qari42" becomes
                    // "42", and the view model's filter goes along as soundType.
                    viewHolder.itemView.findNavController().navigate(
                        R.id.eulogistInformationFragment,
                        bundleOf(
                            "eulogistId" to element.id.replace("nava", "").replace("qari", "")
                                .replace("lecture", ""),
                            "soundType" to (adapter.itemClickListener as FollowedPersonClickListener).viewModel.filter
                        )
                    )
                }
            }
            1 -> {
                val adapter = source as VideoStoryRowItemsListAdapter
                val viewHolder = item as VideoStoryRowItemsListAdapter.ViewHolderVideo
                adapter.onItemClickListener.onStoryRowClick(viewHolder.itemView, position, adapter.modelList)
            }
            2 -> {
                val adapter = source as PersonAlbumAdapter
                val v = item as View
                val viewModel = (adapter.itemClickListener as PersonAlbumItemClickListener).viewModel
                val filterQuery = viewModel.filterQuery
                // Requires the albums to be loaded already; a null anywhere in this chain throws
                // at click time.
                val items = (viewModel.albumsLiveData.value as AlbumPerson?)?.albums?.albumItems!!
                // If the clicked album's id equals the current filterQuery, the weekly session
                // screen opens for this person and searchQuery; otherwise that album's detail
                // screen opens.
                if (filterQuery == items[position]?.id) {
                    (v.context.findActivity() as MainActivity?)?.navControllerLiveData?.value?.let {
                        it.navigate(
                            R.id.weeklySessionFragment,
                            bundleOf(
                                "personId" to viewModel.personId,
                                "occasionId" to viewModel.searchQuery,
                            )
                        )
                    }
                } else {
                    (v.context.findActivity() as MainActivity).navControllerLiveData?.value?.let {
                        it.navigate(
                            R.id.draveNoFragment,
                            bundleOf(
                                "styleId" to "",
                                "albumId" to (viewModel.albumsLiveData.value as AlbumPerson?)?.albums?.albumItems!![position].id,
                                "eulogistId" to "",
                                "subjectId" to emptyList<String>().toTypedArray()
                            )
                        )
                    }
                }
            }
            3 -> {
                val adapter = source as PersonRowsAdapter
                val viewHolder = item as PersonRowsAdapter.ViewHolderPackageSlider
                adapter.itemClickListener.onRowItemAction(viewHolder.itemView, position)
            }
            4 -> {
                val adapter = source as PlayListItemAdapter
                val model = item as PlayListModel
                // Dereferences the clicked view up front, so a null view throws here before any
                // navigation.
                v!!
                val slider = model.slider
                val slug = model.id
                val title = model.name
                val viewModel =
                    (adapter.clickListener as PlaylistItemClickListener).viewModel
                // A model without a slider does nothing; otherwise its type picks the destination,
                // and most types pass the slider's link as slug.
                slider?.let {
                    when (it.type) {
                        "row" -> {
                            v.findNavController().navigate(
                                R.id.playListRowNavaFragment,
                                bundleOf(
                                    "slug" to it.link,
                                    "page" to "home",
                                    "title" to title,
                                    "canDownloadAll" to true,
                                    "playListImage" to viewModel.playListItems.value!![position].image
                                )
                            )
                        }
                        "banner" -> {
                            // Unlike the other types, a banner passes the model's own id as slug
                            // and the view model's searchQuery as type.
                            v.findNavController().navigate(
                                R.id.subSearchFragment, bundleOf(
                                    "slug" to slug,
                                    "type" to viewModel.searchQuery,
                                    "title" to title
                                )
                            )
                        }
                        "video" -> {
                            v.findNavController().navigate(
                                R.id.storyFragment, bundleOf(
                                    "slug" to it.link
                                )
                            )
                        }
                        "studio" -> {
                            v.findNavController().navigate(
                                R.id.studioItemsFragment, bundleOf(
                                    "slug" to it.link
                                )
                            )
                        }
                        else -> {

                        }
                    }
                }
            }
            5 -> {
                val adapter = source as ir.norvizo.app.ui.publicPlayList.evroDex.PlayListItemAdapter
                val model = item as PlayListModel
                v!!
                val slider = model.slider
                val slug = model.id
                val viewModel = (adapter.clickListener as EvroDexItemClickListener).viewModel
                slider?.let {
                    // Same routing as kind 4 but with no banner case and an empty title; any type
                    // other than row, video or studio does nothing.
                    when (it.type) {
                        "row" -> {
                            v.findNavController().navigate(
                                R.id.playListRowNavaFragment,
                                bundleOf(
                                    "slug" to it.link,
                                    "page" to "home",
                                    "title" to "",
                                    "canDownloadAll" to true,
                                    "playListImage" to viewModel.playListLiveData.value!![position].image
                                )
                            )
                        }
                        "video" -> {
                            v.findNavController().navigate(
                                R.id.storyFragment, bundleOf(
                                    "slug" to it.link
                                )
                            )
                        }
                        "studio" -> {
                            v.findNavController().navigate(
                                R.id.studioItemsFragment, bundleOf(
                                    "slug" to it.link
                                )
                            )
                        }
                    }
                }
            }
            6 -> {
                val adapter = source as GridEulogistAdapter
                val viewHolder = item as GridEulogistAdapter.GridEulogistViewHolder
                adapter.onEulogistItemClick.onItemClick(viewHolder.itemView, position)
            }
            7 -> {
                val adapter = source as YearItemAdapter
                val viewHolder = item as YearItemAdapter.YearItemViewHolder
                adapter.onYearItemClick.onItemClick(viewHolder.itemView, position)
            }
            8 -> {
                // Here source is an ObjectRef whose element must be a View, used only to find the
                // nav controller, and item is the adapter itself.
                val adapter = source as Ref.ObjectRef<*>
                // Every item's image is sent along with the clicked position, e.g. three items
                // clicked at 1 give an array of three images and position 1.
                val itemListAdapter = item as SessionItemsListAdapter
                SessionItemsListAdapter.DEFAULT_VALUE
                (adapter.element as View).findNavController().navigate(
                    R.id.showBigPictureDialog,
                    bundleOf(
                        "imageId" to itemListAdapter.items.map { slider -> slider.image }
                            .toTypedArray(),
                        "title" to "",
                        "position" to position
                    )
                )
            }
            9 -> {
                val adapter = source as PoemSubjectChildListAdapter
                val viewHolder = item as PoemSubjectChildListAdapter.GridEulogistViewHolder
                // The subject listener is optional and is skipped when null, but
                // callBackClickItems runs after it on every click.
                adapter.clickListener?.onSubjectItemClick(viewHolder.itemView, position, adapter.groupPosition)
                adapter.callBackClickItems.invoke()
            }
            10 -> {
                val adapter = source as SupportAdapter
                val viewHolderVideo = item as SupportAdapter.ModelViewHolder
                val itemClickListener = adapter.ticketItemClickListener
                (viewHolderVideo.itemView.context.findActivity() as MainActivity).navControllerLiveData?.value?.let {
                    // The ticket live data must hold a TicketParentList, and position indexes into
                    // its ticket's children.
                    val ticketMode = (itemClickListener as SupportTicketClickListener).viewModel.ticketChildLiveData.value as TicketParentList

                    it.navigate(
                        R.id.pelsaTixFragment, bundleOf(
                            "ticketId" to ticketMode.ticket.children[position].id
                        )
                    )
                }
            }
            11 -> {
                val adapter = source as LectureSubjectAdapter
                val viewHolder = item as LectureSubjectAdapter.LectureSubjectViewHolder
                adapter.onSubjectItemClickListener.onSubjectItemClick(viewHolder.itemView, position, adapter.parentPosition)
            }
            12 -> {
                val adapter = source as VideoStoryItemsListAdapter
                val viewHolder = item as VideoStoryItemsListAdapter.ViewHolderVideo
                adapter.onItemClickListener.onStoryRowClick(viewHolder.itemView, position, adapter.modelList)
            }
            13 -> {
                val adapter = source as ImageVerticalAdapter
                val imageModel = item as SliderModel
                // Null image and title are sent as empty strings, and the image list is copied
                // into a new ArrayList so the listener receives every adapter image with the
                // clicked position.
                adapter.clickListener?.onBannerItemClickListener(
                    "images-in-banner",
                    imageModel.image ?: "",
                    v!!,
                    imageModel.isVertical,
                    imageModel.title ?: "",
                    imageModel.videoStream,
                    ArrayList(adapter.items.map { slider -> slider.image }),
                    position
                )
            }
            else -> {
                // Any kind not matched above ends here, with roles swapped: source is the child
                // view holder and item is the PoemAdapter, and position indexes into
                // rowData.children, which must hold NavaItem.
                val adapter = source as PoemAdapter.MyChildViewHolder
                val poemAdapter = item as PoemAdapter
                adapter.itemView.findNavController().navigate(
                    R.id.alveDorFragment,
                    bundleOf("navaId" to (poemAdapter.rowData.children[position] as NavaItem).id, "lyrics" to "", "title" to poemAdapter.rowData.name)
                )
            }
        }
    }
}
