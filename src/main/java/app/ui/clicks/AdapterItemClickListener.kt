/*
 * Handles item clicks for several RecyclerView adapters in one View.OnClickListener, with the
 * branch chosen by the index given at construction. Each branch casts the adapter, viewHolder and
 * item slots to the types it expects and then either navigates or calls back into a fragment,
 * process or listener owned by that adapter. The slots are untyped, and some branches put a model
 * in viewHolder and a view holder in item. A caller must pass exactly the types its index expects,
 * or the click throws a ClassCastException.
 */
package app.ui.clicks

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.home.SliderHeaderAdapter
import ir.norvizo.app.ui.home.SliderItem
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsFragment
import ir.norvizo.app.ui.playListRow.PlayListRowNavaFragment
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListAdapter
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListFragment
import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaProcess
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.app.ui.quran.surahItemFragment.SurahItemsAdapter
import ir.norvizo.app.ui.rows.SoundsListAdapterWithFooter
import ir.norvizo.app.ui.story.NavaStoryGridListAdapter
import ir.norvizo.app.ui.training.masterDetail.CourseItemsClickListener
import ir.norvizo.app.ui.training.masterDetail.CoursesAdapter
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.Course
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.Person
import ir.norvizo.domain.model.SurahItemModel
import ir.norvizo.domain.model.VideoStoryInnerModel

// index selects which adapter's item click is handled
class AdapterItemClickListener(private val adapter: Any, private val viewHolder: Any, private val item: Any, private val index: Int) : View.OnClickListener {

    /**
     * The position is dropped and item and index are reordered into the primary order, so only the
     * adapter, holder, item and index reach onClick.
     */
    constructor(adapter: RecyclerView.Adapter<*>, viewHolder: Any, position: Int, index: Int, item: Any) : this(adapter, viewHolder, item, index)

    /**
     * Always selects branch 5, and passes the row binding through the viewHolder slot, where the
     * like-click branch reads it back as ItemSoundsListBinding.
     */
    constructor(adapter: SoundsListAdapterBase, position: Int, binding: ItemSoundsListBinding, item: NavaItem) : this(adapter, binding, item, 5)

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val surahAdapter = adapter as SurahItemsAdapter
                val surah = viewHolder as SurahItemModel
                val title = item as String
                // The adapter's mode string is mapped to a type name. For example, mode "5" gives
                // "part", and any value other than "4", "5" or "6" gives "page".
                val type = when (surahAdapter.mode) {
                    "4" -> "surah"
                    "5" -> "part"
                    "6" -> "hizb"
                    else -> "page"
                }
                val bundle = Bundle()
                bundle.putString("id", surah.id)
                bundle.putString("title", title)
                bundle.putString("type", type)
                bundle.putString("soundType", "qari")
                // Popping up to filterListFragment inclusively, without saving its state, removes
                // the filter list from the back stack, so going back from the filtered bank skips
                // it.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.filterListFragment, true, false)
                    .build()
                // The clicked view must be non-null, because the !! throws otherwise.
                Navigation.findNavController(view!!).navigate(R.id.filteredNavaBankFragment, bundle, options)
            }
            1 -> {
                val footerAdapter = adapter as SoundsListAdapterWithFooter
                val holder = viewHolder as SoundsListAdapterWithFooter.SoundListViewHolder
                val nava = item as NavaItem
                val fragment: MeetingSessionItemsFragment = footerAdapter.meetingFragment
                fragment.onSoundItemClick(holder.itemView, nava.id, nava.soundId, nava.name)
            }
            2 -> {
                // Only the holder's itemView and the story slug are used, so the adapter slot is
                // never cast in this branch.
                val holder = viewHolder as NavaStoryGridListAdapter.GridNavaStoryViewHolder
                val story = item as VideoStoryInnerModel
                val itemView = holder.itemView
                val slug = story.slug
                Navigation.findNavController(itemView)
                    .navigate(R.id.videoListFragment, bundleOf("slug" to slug), null)
            }
            3 -> {
                val sliderAdapter = adapter as SliderHeaderAdapter
                // In this branch viewHolder holds the SliderItem and item holds the view holder,
                // the reverse of most other branches.
                val slider = viewHolder as SliderItem
                val holder = item as SliderHeaderAdapter.SliderAdapterVH
                val listener: HomeItemClickListener = sliderAdapter.homeClickListener
                // The slider's type, uri, vertical flag and videoStream are forwarded to the
                // companion openVideo, together with the adapter's homeClickListener and the item
                // view.
                HomeItemClickListener.openVideo(listener, slider.type, slider.uri, holder.itemView, slider.isVertical, "", slider.videoStream)
            }
            4 -> {
                val styleAdapter = adapter as StyleListAdapter
                val holder = viewHolder as StyleListAdapter.SoundListViewHolder
                val nava = item as NavaItem
                val fragment: StyleListFragment = styleAdapter.fragment
                val id = nava.id
                val soundId = nava.soundId
                val person: Person? = nava.person
                // The title is prefixed with the person's name when one is present. For example,
                // person "A" and nava "B" give "A - B", while a null person or name gives just
                // "B".
                fragment.onTitleClick(holder.itemView, id, soundId, "${person?.name?.let { "$it - " } ?: ""}${nava.name}")
            }
            5 -> {
                val baseAdapter = adapter as SoundsListAdapterBase
                val binding = viewHolder as ItemSoundsListBinding
                val nava = item as NavaItem
                // This throws a ClassCastException unless the adapter's fragment is a
                // PlayListRowNavaFragment.
                val fragment = baseAdapter.fragment as PlayListRowNavaFragment
                val layout: FrameLayout = binding.likeFrame
                val id = nava.id
                // The fragment's current adapter items are passed with an unchecked cast, and they
                // become null when that adapter is null.
                fragment.onLikeClick(layout, id, fragment.adapter?.items as List<NavaItem>?)
            }
            6 -> {
                val downloadedAdapter = adapter as SoundsListAdapterDownloadedNava
                val downloadedItem = viewHolder as DownloadedItemModel
                // Like branch 3, this branch uses swapped slots: the model arrives as viewHolder
                // and the RecyclerView holder arrives as item.
                val holder = item as RecyclerView.ViewHolder
                val process: DownloadedNavaProcess = downloadedAdapter.downloadedNavaProcess
                val row: NavaItemRow? = downloadedItem.rowNavaItems
                // The slug is null when the downloaded item has no row, and it is passed on
                // unchanged.
                val slug = row?.slug
                // asks for confirmation before the playlist is deleted
                process.onDeletePlayListClick(slug, holder.itemView, downloadedAdapter)
            }
            else -> {
                val coursesAdapter = adapter as CoursesAdapter
                val holder = viewHolder as CoursesAdapter.CourseItemViewHolder
                val course = item as Course
                // Branch 7 and every other unmatched index, including negatives, land here, so a
                // wrong index shows up as a CoursesAdapter cast failure.
                val listener: CourseItemsClickListener = coursesAdapter.itemClickListener
                listener.onItemClick(holder.itemView, course.id)
            }
        }
    }
}
