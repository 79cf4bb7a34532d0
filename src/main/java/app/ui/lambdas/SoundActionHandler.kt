/*
 * Turns several list-row and picker callbacks into one function object that takes a single untyped
 * argument, so each call site can pass a plain (Any?) -> Unit. Each secondary constructor stores a
 * kind tag plus up to four captured objects in fixed slots. invoke switches on the tag, casts the
 * slots back to their real types, and reads the argument as a selected id, a list index or a menu
 * choice. The branches update a view model or an edit model and its label, open a destination
 * through the Navigation controller found from a row view, start a share chooser, or forward to a
 * fragment click listener. The slot order in each constructor must match its branch, since a
 * mismatch only fails at call time as a ClassCastException.
 */
package app.ui.lambdas

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.eulogist.weeklySession.WeeklySessionViewModel
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListAdapter
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.utils.ShareUtil
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.pendingIndex
import ir.norvizo.app.utils.pendingItems
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.AnyModel
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.Province
import ir.norvizo.services.download.ExoUtil

/**
 * The primary constructor is private, so only the five secondary constructors below set kind. Each
 * of them pairs one kind value with one slot layout, and the slots are typed Any? and rely on
 * invoke for their casts.
 */
class SoundActionHandler private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?
) : (Any?) -> Unit {

    /**
     * Kind 0 is a date picker for weekly sessions. The label goes to primary, the list to
     * secondary, the view model to tertiary, and the view, used only for its context when showing
     * a message, to quaternary.
     */
    constructor(dateField: TextView, months: ArrayList<Province>, viewModel: WeeklySessionViewModel, view: View) : this(0, dateField, months, viewModel, view) {

    }

    /**
     * Kind 1 reorders its arguments so the label lands in primary and the field key in secondary.
     * model may be null, which the branch tolerates only for the single-value fields.
     */
    constructor(field: String, model: EditNavaAdminModel?, items: List<AnyModel>, textView: TextView) : this(1, textView, field, model, items) {

    }

    /**
     * Kind 2 stores adapter, holder, item and context, and the adapter supplies both the saved
     * token and the fragment that receives forwarded clicks.
     */
    constructor(adapter: StyleListAdapter, holder: StyleListAdapter.SoundListViewHolder, item: NavaItem, position: Int, context: Context) : this(2, adapter, holder, item, context) {

    }

    /**
     * Kind 3 casts the listener to BaseFragment at construction, so a listener that is not a
     * BaseFragment throws here rather than on click. invoke later casts it back to
     * NavaItemClickListener.
     */
    constructor(listener: NavaItemClickListener, binding: ItemSoundsListBinding, item: NavaItem, position: Int, fragment: BaseFragment<*, *>) : this(3, listener as BaseFragment<*, *>, binding, item, fragment) {

    }

    /**
     * Kind 4 stores the item first and the holder last, the reverse of kind 2, and is handled by
     * the else branch of invoke.
     */
    constructor(item: NavaItem, context: Context, adapter: SoundsListAdapterBase, holder: SoundsListAdapterBase.SoundListViewHolder, position: Int) : this(4, item, context, adapter, holder) {

    }

    /**
     * The argument's type depends on kind: a String id for kind 0 and an Int for every other kind.
     * A value of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(untyped: Any?): Unit {
        when (kind) {
            0 -> {
                val dateField = primary as TextView
                val months = secondary as ArrayList<Province>
                val viewModel = tertiary as WeeklySessionViewModel
                val view = quaternary as View
                val monthNumber = untyped as String
                // If no entry has that id, the label shows "null" after its prefix, and the lookup
                // on the next line then throws because of the non-null assertion.
                dateField.text = "سال: ${months.firstOrNull { it.id == monthNumber }?.name}"
                val selectedDate = months.firstOrNull { it.id == monthNumber }!!
                // The chosen entry's name becomes the first segment of every date string built
                // below, while searchQuery supplies the second.
                viewModel.persianDate = selectedDate.name
                val query = viewModel.searchQuery
                // A null or empty searchQuery stops here with a message. persianDate has already
                // been stored, but no request goes out.
                if (query.isNullOrEmpty()) {
                    view.context.showMessage("برای فیلتر لطفا ماه را هم انتخاب کنید", null)
                } else {
                    // One filter per week of the selected month
                    val filters = ArrayList<MultipleSearchModelRequest.Filters>()
                    // Positions 1 to 4 give week ends of 7, 14, 21 and 28. The start day is 1 for
                    // the first week and week minus 6 otherwise, so the ranges are 1–7, 8–14,
                    // 15–21 and 22–28. For example, position 3 gives week 21 and the pair
                    // persianDate/searchQuery/15 and persianDate/searchQuery/21.
                    for (position in 1 until 5) {
                        val week = position * 7
                        // Each filter also carries the view model's current person and occasion
                        // ids, so all four filters share the same non-date criteria.
                        filters.add(MultipleSearchModelRequest.Filters(filter = MultipleSearchModelRequest.Filter(jalaliDate = arrayListOf("${viewModel.persianDate}/${viewModel.searchQuery}/${if (week - 7 == 0) "1" else week - 6}", "${viewModel.persianDate}/${viewModel.searchQuery}/$week"), personId = viewModel.searchPersonId, occasionId = viewModel.searchOccasionId)))
                    }
                    // The four filters go out together in one request rather than as four separate
                    // searches.
                    viewModel.searchItems(MultipleSearchModelRequest(filters))
                }
            }

            1 -> {
                val textView = primary as TextView
                val field = secondary as String
                val model = tertiary as EditNavaAdminModel?
                val items = quaternary as List<AnyModel>
                // The index must be within items, otherwise items[index] throws. The same item
                // supplies both the stored id and the shown name.
                val index = untyped as Int
                // Subject and style append the chosen id to a list cast to ArrayList, so repeated
                // picks accumulate, and a null model or a list of another type throws. Eulogist,
                // year and occasion replace a single id, skip the write when model is null, yet
                // still update the label. An unrecognized field key matches no branch and changes
                // nothing.
                when (field) {
                    "subject" -> {
                        (model?.subjectIds as ArrayList<String?>).add(items[index].id)
                        textView.text = items[index].name
                    }

                    "eulogist" -> {
                        model?.personId = items[index].id
                        textView.text = items[index].name
                    }

                    "year" -> {
                        model?.yearId = items[index].id
                        textView.text = items[index].name
                    }

                    "style" -> {
                        (model?.styleIds as ArrayList<String?>).add(items[index].id)
                        textView.text = items[index].name
                    }

                    "occasion" -> {
                        model?.occasionId = items[index].id
                        textView.text = items[index].name
                    }
                }
            }

            2 -> {
                val adapter = primary as StyleListAdapter
                val holder = secondary as StyleListAdapter.SoundListViewHolder
                val item = tertiary as NavaItem
                val context = quaternary as Context
                val which = untyped as Int
                // Choices 0 to 4 each take one action, and any other value matches no branch and
                // does nothing.
                when (which) {
                    0 -> {
                        // A non-empty saved token counts as logged in and opens the favorite sheet
                        // for this item with isNava true. Otherwise the login destination opens
                        // instead.
                        if (adapter.sharedPreferences.getToken().isNotEmpty()) {
                                val view = holder.itemView
                                // findNavController walks up from the row view to its navigation
                                // host and throws IllegalStateException if none is found, so the
                                // holder's view must be attached inside one when this runs.
                                Navigation.findNavController(view).navigate(
                                    R.id.favoriteBottomSheet,
                                    bundleOf("contentId" to item.id, "isNava" to true)
                                )
                            } else {
                                val view = holder.itemView
                                Navigation.findNavController(view).navigate(R.id.loginFragment)
                            }
                    }

                    1 -> {
                        // Only the person id and type are forwarded, so a null person passes a
                        // null id to the fragment.
                        adapter.fragment.onEulogistClick(
                            holder.itemView,
                            item.person?.id,
                            item.type
                        )
                    }

                    2 -> {
                        try {
                                // The share text joins name, person name, description, optional
                                // content, an item link and an app download link. A null person
                                // name or description prints as "null", since only content has a
                                // fallback.
                                val text = "عنوان: ${item.name} \n" +
                                        "مداح: ${item.person?.name} \n" +
                                        "\nجزئیات: ${item.description} \n" +
                                        (item.content ?: "") + " \n https://share-host.example/nava/${item.id}" +
                                        "  \n" +
                                        "\n" +
                                        "دانلود اپلیکیشن نوا: " +
                                        "\n https://myket.ir/app/ir.norvizo"

                                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_SUBJECT, "Nava")
                                    // Both extras use the same EXTRA_TEXT key, so the next put
                                    // replaces this one and the chooser receives the full text
                                    // built above.
                                    putExtra(Intent.EXTRA_TEXT, "  " + item.description)
                                    putExtra(Intent.EXTRA_TEXT, text)
                                }
                                // The chooser makes the user pick a target app each time. Any
                                // exception from building or starting the intent is caught and
                                // dropped, so the tap then has no visible effect.
                                context.startActivity(Intent.createChooser(sendIntent, "انتخاب کنید"))

                            } catch (e: Exception) {
                            }
                    }

                    3 -> {
                        // The display title is "person - name" when the person has a name and just
                        // the item name otherwise; for example, person A and item B give "A - B".
                        adapter.fragment.onTitleClick(
                            holder.itemView,
                            item.id,
                            item.soundId,
                            (item.person?.name?.let { "$it - " } ?: "") + item.name
                        )
                    }

                    4 -> {
                        // pendingItems and pendingIndex are shared package-level state. They are
                        // reset before navigating, so whatever reads them next sees an empty list
                        // and index -1.
                        pendingItems = arrayListOf()
                        pendingIndex = -1
                        val view = holder.itemView
                        Navigation.findNavController(view).navigate(
                            R.id.garteRenFragment,
                            bundleOf(
                                "navaId" to item.id
                            )
                        )
                    }
                }
            }

            3 -> {
                val listenerFragment = primary as BaseFragment<*, *>
                val sound = secondary as ItemSoundsListBinding
                val item = tertiary as NavaItem
                val fragment = quaternary as BaseFragment<*, *>
                val which = untyped as Int
                // Here the menu choices run from 1 to 7, and a which of 0 or above 7 matches
                // nothing.
                when (which) {
                    1 -> {
                        (listenerFragment as NavaItemClickListener).onTitleClick(
                            sound.root,
                            item.id,
                            item.soundId,
                            (item.person?.name?.let { "$it - " } ?: "") + item.name
                        )
                    }

                    2 -> {
                        (listenerFragment as NavaItemClickListener).onEulogistClick(
                            sound.root,
                            item.person?.id,
                            item.type
                        )
                    }

                    3 -> {
                        // Lyrics and title go as empty strings, so only navaId carries item data
                        // to the destination.
                        Navigation.findNavController(sound.root).navigate(
                            R.id.alveDorFragment,
                            bundleOf("navaId" to item.id , "lyrics" to "" , "title" to "")
                        )
                    }

                    4 -> {
                        // The fragment's context comes from requireContext, which throws if the
                        // fragment is not attached when the tap arrives.
                        ShareUtil.shareItem(fragment.requireContext(), item)
                    }

                    5 -> {
                        // The token is read from the fragment's view model preferences here,
                        // whereas kinds 2 and 4 read it from their adapter.
                        if (fragment.viewModel.preferences.getToken().isNotEmpty()) {
                        // User is already logged in, navigate to favorite fragment
                            Navigation.findNavController(sound.root).navigate(
                                R.id.favoriteBottomSheet,
                                bundleOf("contentId" to item.id, "isNava" to true)
                            )
                        } else {
                        // User is not logged in, navigate to login fragment
                            Navigation.findNavController(sound.root).navigate(R.id.loginFragment)
                        }
                    }

                    6 -> {
                        Navigation.findNavController(sound.root).navigate(
                            R.id.commentFragment,
                            bundleOf("soundId" to item.id)
                        )
                    }

                    7 -> {
                        // This matches option 5 except that isNava is false, so the favorite sheet
                        // receives the same item id with the other flag value.
                        if (fragment.viewModel.preferences.getToken().isNotEmpty()) {
                        // User is already logged in, navigate to favorite fragment
                            Navigation.findNavController(sound.root).navigate(
                                R.id.favoriteBottomSheet,
                                bundleOf("contentId" to item.id, "isNava" to false)
                            )
                        } else {
                        // User is not logged in, navigate to login fragment
                            Navigation.findNavController(sound.root).navigate(R.id.loginFragment)
                        }
                    }
                }
            }

            else -> {
                val item = primary as NavaItem
                val context = secondary as Context
                val adapter = tertiary as SoundsListAdapterBase
                // The fragment comes from the adapter rather than from a slot, so it is read at
                // click time.
                val fragment = adapter.fragment
                val holder = quaternary as SoundsListAdapterBase.SoundListViewHolder
                val which = untyped as Int
                when (which) {
                    1 -> {
                        // Title taps are forwarded only for items the download tracker does not
                        // report as downloaded. A downloaded item only shows a message.
                        if (!ExoUtil.getDownloadTracker(context).isDownloaded(item.id)) {
                            fragment.onTitleClick(
                                holder.itemView,
                                item.id,
                                item.soundId,
                                (item.person?.name?.let { "$it - " } ?: "") + item.name
                            )
                        } else {
                            context.showMessage("قبلا دانلود شده است", null)
                        }
                    }

                    2 -> {
                        fragment.onEulogistClick(
                            holder.itemView,
                            item.person?.id,
                            item.type
                        )
                    }

                    3 -> {
                        // As in kind 3, only navaId carries item data, and the navigation
                        // controller is looked up from the row view.
                        Navigation.findNavController(holder.itemView).navigate(
                            R.id.alveDorFragment,
                            bundleOf(
                                "navaId" to item.id,
                                "lyrics" to "",
                                "title" to "",
                            )
                        )
                    }

                    4 -> {
                        try {
                            // This builds the same share text and intent as kind 2's option 2,
                            // including the later EXTRA_TEXT replacing the first.
                            val text = "عنوان: ${item.name} \n" +
                                    "مداح: ${item.person?.name} \n" +
                                    "\nجزئیات: ${item.description} \n" +
                                    (item.content ?: "") + " \n https://share-host.example/nava/${item.id}" +
                                    "  \n" +
                                    "\n" +
                                    "دانلود اپلیکیشن نوا: " +
                                    "\n https://myket.ir/app/ir.norvizo"

                            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_SUBJECT, "Nava")
                                putExtra(Intent.EXTRA_TEXT, "  " + item.description)
                                putExtra(Intent.EXTRA_TEXT, text)
                            }
                            context.startActivity(Intent.createChooser(sendIntent, "انتخاب کنید"))
                        } catch (e: Exception) {
                        }
                    }

                    5 -> {
                        // The login check and favorite navigation match kind 3's option 5, but the
                        // token comes from the adapter's preferences.
                        if (adapter.sharedPreferences.getToken().isNotEmpty()) {
                        // User is already logged in, navigate to favorite fragment
                            Navigation.findNavController(holder.itemView).navigate(
                                R.id.favoriteBottomSheet,
                                bundleOf("contentId" to item.id, "isNava" to true)
                            )
                        } else {
                        // User is not logged in, navigate to login fragment
                            Navigation.findNavController(holder.itemView).navigate(R.id.loginFragment)
                        }
                    }

                    6 -> {
                        Navigation.findNavController(holder.itemView).navigate(
                            R.id.commentFragment,
                            bundleOf("soundId" to item.id)
                        )
                    }

                    // This is like option 5 but sends isNava false.
                    7 -> {
                        if (adapter.sharedPreferences.getToken().isNotEmpty()) {
                        // User is already logged in, navigate to favorite fragment
                            Navigation.findNavController(holder.itemView).navigate(
                                R.id.favoriteBottomSheet,
                                bundleOf("contentId" to item.id, "isNava" to false)
                            )
                        } else {
                        // User is not logged in, navigate to login fragment
                            Navigation.findNavController(holder.itemView).navigate(R.id.loginFragment)
                        }
                    }
                }
            }
        }
    }
}
