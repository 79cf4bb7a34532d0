/*
 * Routes LiveData emissions to many view models and fragments: one Observer class is built with a
 * target object and an integer kind, and onChanged casts the target to the class that kind stands
 * for. For most kinds the emitted value is a ViewState, and only a Success changes the target, by
 * writing its payload into a LiveData or flag there; Error and NoInternetState never update the
 * target. Kind 22 instead takes a raw Eulogist list and rebuilds the eulogist grid and its search
 * listener. Any unlisted kind takes a Boolean and may open a confirmation dialog from a
 * SettingFragment. Pairing a kind with the wrong target or value type throws at the first cast.
 */
package app.observers

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.koin.setup.ConfigProvider
import app.ui.dialog.DialogDismissAction
import ir.norvizo.R
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.eulogist.rows.PersonRowViewModel
import ir.norvizo.app.ui.eulogist.video.ZentaTorViewModel
import ir.norvizo.app.ui.eulogist.weeklySession.WeeklySessionViewModel
import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookViewModel
import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListViewModel
import ir.norvizo.app.ui.feature.DialogQuestion
import ir.norvizo.app.ui.musicPlayer.alveDor.AlveDorViewModel
import ir.norvizo.app.ui.musicPlayer.calbeRia.CalbeRiaViewModel
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistFragment
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistViewModel
import ir.norvizo.app.ui.navaFilters.eulogist.GridEulogistAdapter
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankViewModel
import ir.norvizo.app.ui.poem_style.content.contentDetail.ContentDetailViewModel
import ir.norvizo.app.ui.poem_style.content.filter.ContentFilterViewModel
import ir.norvizo.app.ui.poem_style.content.pageRow.PageRowViewModel
import ir.norvizo.app.ui.poem_style.content.subject.AlneRenViewModel
import ir.norvizo.app.ui.poem_style.poem.PoemViewModel
import ir.norvizo.app.ui.poem_style.poem.milaZo.MilaZoViewModel
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelViewModel
import ir.norvizo.app.ui.poem_style.poem.poet.PoetViewModel
import ir.norvizo.app.ui.poem_style.poem.poetFormat.PoetFormatViewModel
import ir.norvizo.app.ui.poem_style.poem.rowPoem.RowPoemViewModel
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectViewModel
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemViewModel
import ir.norvizo.app.ui.publicPlayList.PlaylistViewModel
import ir.norvizo.app.ui.publicPlayList.evroDex.EvroDexViewModel
import ir.norvizo.app.ui.rows.RowNavaViewModel
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaViewModel
import ir.norvizo.app.ui.rows.page.PageViewModel
import ir.norvizo.app.ui.sessionList.SessionListViewModel
import ir.norvizo.app.ui.setting.SettingFragment
import ir.norvizo.app.ui.videoListStoryRows.QuameTecViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.extentions.toPersianDate
import ir.norvizo.databinding.EulogistFragmentBinding
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.model.Style
import java.util.Objects
import kotlin.jvm.internal.Ref
import ir.norvizo.domain.model.Eulogist

/**
 * Unchecked cast to whatever type the call site expects. R is erased at runtime, so this line does
 * no real check, and a payload of the wrong type may only fail later, where a reader first uses it
 * as its real type.
 */
@Suppress("UNCHECKED_CAST")
private fun <R> Any?.asT(): R = this as R

// One observer class shared by many screens; `kind` selects which target it feeds.
class StateObserver(val target: Any,
                    val kind: Int) : Observer<Any?> {
   
   /**
    * Last TextWatcher that kind 22 attached to the search field. It is kept so the next emission
    * on this same observer can detach it before adding a fresh one, leaving one filter listener
    * from this observer on the field.
    */
   private var searchWatcher: TextWatcher? = null
   
   /**
    * value is typed Any? because one observer class serves every kind. Each branch casts it on its
    * own, so a null emission for a ViewState kind throws at the cast rather than being skipped.
    */
   override fun onChanged(value: Any?) {
      // kind is fixed at construction, so a given observer always takes the same branch. Each
      // number from 0 to 28 is tied to one target class, and every other value falls through to
      // the settings branch at the end.
      when (kind) {
         0 -> {
            val model = target as ContentDetailViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // The payload goes into loading as is, null included; the real type check is
                  // deferred by asT.
                  model.loading.value = state.data.asT()
               }
            }
         }
         
         1 -> {
            val model = target as FollowedItemViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // A null payload leaves messages untouched; otherwise each Success posts a new
                  // Event wrapping the data.
                  state.data?.let { model.messages.value = Event(it) }
               }
               is Error<*> -> {
                  state.error.stackTraceToString()
               }
               is NoInternetState<*> -> {
                  state.exception?.message
               }
            }
         }
         
         2 -> {
            val model = target as QuameTecViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  model.videoItems.value = state.data.asT()
               }
            }
         }
         
         3 -> {
            val model = target as AlveDorViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // The !! makes a Success carrying null throw a NullPointerException instead of
                  // clearing dataState; kinds 5, 7, 9, 11, 13, 23 and 27 behave the same way.
                  model.dataState.value = state.data!!
               }
               is Error<*> -> {
                  state.error.stackTraceToString()
               }
               is NoInternetState<*> -> {
                  state.exception?.message
               }
            }
         }
         
         4 -> {
            val model = target as ContentFilterViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // hasMore is set to true on every Success, whether or not the page held items,
                  // and pageRow takes the payload unchanged, null included.
                  model.hasMore = true
                  model.pageRow.value = state.data
               }
            }
         }
         
         5 -> {
            val model = target as PersonRowViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  model.personRows.value = state.data!!.asT()
               }
               is Error<*> -> {
                  Objects.toString(state.error)
               }
            }
         }
         
         6 -> {
            val model = target as PlaylistViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // A Success is applied only while the list is null or empty. Example: a first
                  // load of five items is stored, and a later Success with ten items is ignored.
                  // An empty first load, however, is replaced by the next Success.
                  val oldList = model.playListItems.value
                  if (oldList.isNullOrEmpty())
                     model.playListItems.value = state.data.asT()

               }
               is Error<*> -> {
                  state.error.message
               }
            }
         }
         
         7 -> {
            val model = target as ZentaTorViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  model.videos.value = state.data!!.asT()
               }
               is Error<*> -> {
                  Objects.toString(state.error)
               }
            }
         }
         
         8 -> {
            val model = target as PageRowViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // There is no cast or null check here, so a Success with null data clears
                  // rowsData.
                  model.rowsData.value = state.data
               }
            }
         }
         
         9 -> {
            val model = target as EvroDexViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  model.state5.value = state.data!!
               }
               is Error<*> -> {
                  state.error.message
               }
            }
         }
         
         10 -> {
            val model = target as WeeklySessionViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // Pages with empty itemList are dropped, and each remaining page becomes one
                  // HomeItemRows. Example: two pages, one with three items and one empty, give a
                  // single row whose children are those three items. Its title appends the first
                  // item's jalali value formatted by toPersianDate. The first item is cast to
                  // NavaItem, so a page that starts with another type throws. A null payload sets
                  // itemsLiveData to null.
                  model.itemsLiveData.value = (state.data as List<PaginationSearchModel>?)
                     ?.filter { it.itemList.isNotEmpty() }
                     ?.map {
                        HomeItemRows(
                           contentType = "nava",
                           name = "جلسه هفتگی  ${
                              (it.itemList[0] as NavaItem).jalali?.toPersianDate()
                           }",
                           children = it.itemList,
                        )
                     }
               }
               is Error<*> -> {
                  Objects.toString(state.error)
               }
            }
         }
         
         11 -> {
            val model = target as AlneRenViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  model.statusData.value = state.data!!.asT()
               }
            }
         }
         
         12 -> {
            val model = target as PoemViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // When rows is null or empty, the whole update is skipped, so both isFirstLoad
                  // and poemItems keep their previous values.
                  if ((state.data as HomeModel?)?.rows.isNullOrEmpty().not()) {
                     model.isFirstLoad = true
                     model.poemItems.value = state.data
                  }
               }
            }
         }
         
         13 -> {
            val model = target as CalbeRiaViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  model.reportTypes.value = state.data!!.asT()

               }
            }
         }
         
         14 -> {
            val model = target as MilaZoViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // The payload is stored as is; a null payload clears submitLiveData.
                  model.submitLiveData.value = state.data.asT()
               }
            }
         }
         
         15 -> {
            val model = target as FavoriteNotebookViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  Objects.toString(state.data)
                  // Only non-null data reaches loading; a Success carrying null leaves it
                  // unchanged.
                  state.data?.let {
                     model.loading.value = it.asT()
                  }
               }
               is Error<*> -> {
                  state.error.message
               }
               is NoInternetState<*> -> {
                  state.exception?.message
               }
               else -> {
                  state.toString()
               }
            }
         }
         
         16 -> {
            val model = target as ElroVelViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // The flag is set before the setValue call, so observers that LiveData notifies
                  // during that call already see isInitialLoad as true.
                  model.isInitialLoad = true
                  model.filterItems.value = state.data.asT()
                  val currentItems = model.filterItems.value as PaginationSearchModel?
                  currentItems?.itemList?.size
               }
            }
         }
         
         17 -> {
            val model = target as RowNavaViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // canLoadMore is only ever raised here, never lowered, so a page with no items
                  // leaves it as it was.
                  if ((state.data as NavaItemRow?)?.items.isNullOrEmpty()
                        .not()) model.canLoadMore = true
                  // While isFirstLoad is false, a Success only flips it to true and publishes
                  // nothing. Once it is true, each Success publishes to soundsResult. Example:
                  // starting from false, the first Success is swallowed and the second one is
                  // shown.
                  if (model.isFirstLoad) {
                     model.soundsResult.value = state.data
                  } else model.isFirstLoad = true
               }
            }
         }
         
         18 -> {
            val model = target as FavoritePersonalPlayListViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  state.data?.let {
                     // A non-null payload is written into errorMessage; a null one leaves it
                     // unchanged.
                     model.errorMessage.value = it.asT()
                  }
               }
               is Error<*> -> {
                  state.error.message
               }
               is NoInternetState<*> -> {
                  state.exception?.message
               }
               else -> {
                  state.toString()
               }
            }
         }
         
         19 -> {
            val model = target as RowGridNavaViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // canLoadMore is set on every Success regardless of the payload, and
                  // resultLiveData takes the data unchecked.
                  model.canLoadMore = true
                  model.resultLiveData.value = state.data
               }
            }
         }
         
         20 -> {
            val model = target as PoetViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // The payload is stored as is, so a null list clears eulogists.
                  model.eulogists.value = state.data.asT()
               }
               is Error<*> -> {
                  state.error.message
               }
            }
         }
         
         21 -> {
            val model = target as PageViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // Same guard as kind 12: empty or missing rows leave both hasNextPage and
                  // pageData untouched.
                  if ((state.data as HomeModel?)?.rows.isNullOrEmpty().not()) {
                     model.hasNextPage = true
                     model.pageData.value = state.data
                  }
               }
            }
         }
         
         22 -> {
            // Unlike the other kinds, this branch receives the bare list rather than a ViewState.
            val eulogistFragment = target as EulogistFragment
            val data = value as List<Eulogist>?
            eulogistFragment.sharedViewModel.selectionLiveData.value = data
            // selectedIds starts as a copy of the whole list and is passed as the adapter's second
            // argument. If the list is null, the !! throws here, after selectionLiveData has
            // already been set to null.
            val selectedIds: ArrayList<Eulogist> = ArrayList<Eulogist>()
            selectedIds.addAll(data!!)
            (eulogistFragment.binding as EulogistFragmentBinding).recyclerView.layoutManager =
               GridLayoutManager(eulogistFragment.requireActivity(), 3)
            // A new adapter is built on every emission and shown in a three-column grid, so the
            // search watcher has to be rebound to each new adapter.
            val adapter = GridEulogistAdapter(data, selectedIds,
               eulogistFragment.viewModel.eulogistItemClickListener,
               eulogistFragment.type, false
            )
            (eulogistFragment.binding as EulogistFragmentBinding).recyclerView.setAdapter(adapter)
            // Removing the previous watcher first is needed; otherwise every emission would stack
            // another listener that still filters an older, detached adapter.
            searchWatcher?.let { (eulogistFragment.binding as EulogistFragmentBinding).searchEdit.removeTextChangedListener(it) }
            (eulogistFragment.binding as EulogistFragmentBinding).searchEdit.addTextChangedListener(object : TextWatcher {
               override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

               // Filters the eulogist grid by the typed search text
               override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                  adapter.filter(s.toString())
               }

               override fun afterTextChanged(s: Editable?) {}
            }.also { searchWatcher = it })
         }

         23 -> {
            val model = target as EulogistViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  model.eulogists.value = state.data!!.asT()
               }
               is Error<*> -> {
                  Objects.toString(state.error)
               }
            }
         }
         
         24 -> {
            val model = target as PoetFormatViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // The payload goes in without a cast or null check.
                  model.formats.value = state.data
               }
               is Error<*> -> {
                  state.error.printStackTrace()
               }
            }
         }
         
         25 -> {
            val model = target as RowPoemViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // initialLoad is set before poems is published, so observers notified during
                  // setValue see it as true.
                  model.initialLoad = true
                  model.poems.value = state.data.asT()
               }
            }
         }
         
         26 -> {
            val model = target as SessionListViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // A null payload clears sessionItems.
                  model.sessionItems.value = state.data
               }
            }
         }
         
         27 -> {
            val model = target as FilteredNavaBankViewModel
            val state = value as ViewState<*>
            when (state) {
               is Success<*> -> {
                  // When the payload has more than one style, a Style with a null first field is
                  // inserted at index 0. Example: three styles become four, while a single style
                  // is left alone. The cast requires an ArrayList. The insertion changes the same
                  // list after setValue, so any observer that copied the list during that call has
                  // it without the added entry.
                  model.items.value = state.data!!.asT()
                  if (model.items.value!!.size > 1) (model.items.value as ArrayList<Style>).add(
                     0, Style(null, "همه")
                  )
               }
               is Error<*> -> {
                  state.error.stackTrace
               }
            }
         }
         
         28 -> {
            val model = target as PoemSubjectViewModel
            val data = value as ViewState<*>
            when (data) {
               is Success<*> -> {
                  // The payload is stored as is, null included.
                  model.subjects.value = data.data.asT()
               }
            }
         }
         
         else -> {
            // Any kind outside 0 to 28 treats target as a SettingFragment and value as a Boolean,
            // and false does nothing.
            target as SettingFragment
            val data = value as Boolean
            if (data) {
               // The dismiss callback needs the dialog, which doesn't exist yet when the callbacks
               // are built. An ObjectRef is passed instead and filled in right after construction,
               // so that callback must not run before element is set. Confirming runs a
               // ConfigProvider built with this fragment.
               val dialogRef = Ref.ObjectRef<DialogFragment>()
               val dialog = DialogQuestion(
                  target.getString(R.string.delete),
                  target.getString(R.string.cancel), "ایا از پاک کردن تاریحچه این برنامه مطمئن هستید",
                  { ConfigProvider(target, 16)() },
                  { DialogDismissAction(dialogRef, 0)() }
               )
               dialogRef.element = dialog
               // The dialog is shown through the parent fragment manager under a fixed tag.
               dialog.show(target.parentFragmentManager, "dialogQuestion")
            }
         }
      }
   }
}
