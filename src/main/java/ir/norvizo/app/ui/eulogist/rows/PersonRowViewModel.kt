/*
 * Loads person rows through an injected use case for the current query and turns each result into
 * a new state object in loadingState, which a StateObserver built with this view model watches for
 * the whole life of the object. The click listener reads the RowPerson held in personRows. An item
 * click builds a song queue from one row's children and opens the player panel. An action click
 * navigates to a category screen by the row's slug. setupRows is a static helper that installs
 * PersonRowsAdapter on a RecyclerView and shows the empty-list text.
 */
package ir.norvizo.app.ui.eulogist.rows

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import app.observers.StateObserver
import app.ui.callbacks.MusicBroadcastTask
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.hideView
import ir.norvizo.app.utils.songQueue
import ir.norvizo.app.utils.showView
import ir.norvizo.app.utils.songPosition
import ir.norvizo.app.utils.extentions.findActivity
import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.domain.interaction.GetRowsPersonUseCase
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.RowPerson
import ir.norvizo.domain.model.toSongList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PersonRowViewModel(app: Application)
    : BaseViewModel(app), KoinComponent {

    /**
     * Koin resolves the use case lazily, on the first call to getPersonRows.
     */
    private val useCase by inject<GetRowsPersonUseCase>()

    /**
     * Holds Any, so the click listener must cast it to RowPerson before reading rows.
     */
    @JvmField val personRows = MutableLiveData<Any>()

    /**
     * Starts as Loading, so the observer sees a loading state before any request runs.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    /**
     * Read by each getPersonRows call, so set it before calling.
     */
    var query = ""

    /**
     * observeForever has no lifecycle owner, so the observer gets every state change while it
     * stays registered.
     */
    init {
        // Subscribe Loading State
        loadingState.observeForever(StateObserver(this, 5))
    }

    /** Loads the rows; StateObserver kind 5 moves a Success into personRows. */
    fun getPersonRows() {
        // Each outcome writes a fresh state object. onError does not set a value here; it hands
        // the LiveData to setNoInternet.
        executeUseCase(
            fn = { useCase.getRows(query) },
            onSuccess = { loadingState.value = Success<Any>(it.value) },
            onFailure = { loadingState.value = Error<Any>(it.throwable, it.statusCode) },
            onError = { setNoInternet<Any>(it, loadingState) },
            onLoading = { loadingState.value = Loading<Any>() })
    }

    // PersonRow Adapter Click Listener
    val itemClickListener = object : OnPersonRowItemClickListener {
        override fun onRowItemClick(position: Int, view: View, childPosition: Int?) {
            // A null childPosition makes the click do nothing.
            childPosition?.let {
                // Requires personRows to hold a RowPerson. The !! throws if it is null.
                // childPosition picks a row in navaItems.items, and that row's children become the
                // queue.
                val songList = (personRows.value!! as RowPerson).navaItems.items[childPosition].children.toSongList(view.context)
                // The queue and position are written before the player fragment is shown.
                songQueue = songList
                songPosition = position
                (findActivity(view.context) as MainActivity).showPlayerFragment(false)
                (findActivity(view.context) as MainActivity).expandPlayerPanel()
                // The broadcast is posted 400 ms later on the main thread, after the panel starts
                // expanding.
                Handler(Looper.getMainLooper()).postDelayed(
                        MusicBroadcastTask(0),
                        400L
                )
            }
        }

        override fun onRowItemAction(view: View, position: Int) {
            // A null personRows or slug ends the chain as null. An index outside items still
            // throws from get.
            val slug = (personRows.value as RowPerson?)?.navaItems?.items?.get(position)?.slug
            slug?.let {
                val navController = Navigation.findNavController(view)
                // The target screen receives the slug and the fixed page value "nava".
                navController.navigate(R.id.soundCatFragment, bundleOf("slug" to slug, "page" to "nava"))
            }
        }
    }

    companion object {
        /**
         * Static, so binding expressions can call it without an instance.
         */
        @JvmStatic
        fun setupRows(
            recyclerView: RecyclerView,
            list: List<HomeItemRows<NavaItem>>?,
            itemClickListener: OnPersonRowItemClickListener,
            txtNoItem: AppCompatTextView
        ) {
            // The empty text is hidden first. It reappears only for a non-null, empty list. A null
            // list leaves the adapter untouched and the text hidden.
            txtNoItem.hideView()
            list?.let {
                val packageSliderAdapter = PersonRowsAdapter(
                        list,
                        itemClickListener
                )
                recyclerView.adapter = packageSliderAdapter

                if (list.isEmpty()) txtNoItem.showView()
            }
        }
    }
}
