/*
 * Holds the search parameters for the weekly-session screen, runs the injected
 * MultipleSearchUseCase and publishes its state through stateLiveData. It also turns a tapped row
 * into the player's song queue. The fragment sets the ids and calls searchItems. The click
 * listener reads itemsLiveData, so it depends on rows having been posted first.
 */
package ir.norvizo.app.ui.eulogist.weeklySession

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui.callbacks.MusicBroadcastTask
import app.errors.setLoading
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.app.ui.eulogist.rows.OnPersonRowItemClickListener
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.playlistIndex
import ir.norvizo.app.utils.persianDate.PersianDate
import ir.norvizo.domain.model.Province
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.songQueue
import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest
import ir.norvizo.domain.interaction.search.MultipleSearchUseCase
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.toSongList
import java.util.Date
import app.ui.lambdas.WeeklySessionResultHandler
import app.observers.StateObserver
import app.observers.ViewModelActions
import org.koin.core.component.inject

class WeeklySessionViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val defaultInt = 0
    }

    /**
     * Resolved lazily through Koin on the first search.
     */
    private val searchUseCase: MultipleSearchUseCase by inject()


    val itemsLiveData = MutableLiveData<List<HomeItemRows<*>>>()

    val stateLiveData = MutableLiveData<Any?>(NoState<Any>())


    var searchPersonId = ""
    var searchOccasionId = ""


    /**
     * Epoch milliseconds as a string, captured once at construction. It is the anchor for every
     * date range the fragment builds.
     */
    val startTime = System.currentTimeMillis().toString()


    /**
     * Starts as the current Persian calendar year. onYearSelected replaces it with the chosen
     * Province id.
     */
    var persianDate: String? = PersianDate(Date(System.currentTimeMillis())).year.toString()

    var searchQuery: String? = ""

    /** Month (1-12) picked in the month dialog; persianDate holds the picked year. */
    var persianMonth: String? = null

    fun onMonthSelected(month: Province) { persianMonth = month.id }

    fun onYearSelected(year: Province) { persianDate = year.id }


    /**
     * The loading state is set inside the use-case block, right before the network call, so it is
     * raised each time that block runs.
     */
    fun searchItems(searchQuery: MultipleSearchModelRequest) {
        executeUseCase(
            {
                setLoading<Any>(stateLiveData)
                searchUseCase.getSearchedItems(searchQuery)
            },
            WeeklySessionResultHandler(this, 0),
            WeeklySessionResultHandler(this, 1),
            { ViewModelActions(this, 11).invoke() },
            WeeklySessionResultHandler(this, 2)
        )
    }


    /**
     * The index picks the row from itemsLiveData and hostRow becomes playlistIndex. For example,
     * hostRow 2 on row 0 queues row 0's children and starts at position 2. The !! throws if no
     * rows have been posted yet.
     */
    val onPersonRowItemClickListener = object : OnPersonRowItemClickListener {
        override fun onRowItemClick(hostRow: Int, view: View, index: Int?) {
            index?.let {
                val children = itemsLiveData.value!![index].children

                // Assumes every row reachable here holds NavaItem children.
                @Suppress("UNCHECKED_CAST")
                val songs = (children as List<NavaItem>).toSongList(view.context)
                songQueue = songs
                playlistIndex = hostRow
                (findActivity(view.context) as MainActivity).showPlayerFragment(false)
                (findActivity(view.context) as MainActivity).expandPlayerPanel()

                // Posted 400 ms later on the main looper, after the player fragment has been shown
                // and expanded.
                Handler(Looper.getMainLooper()).postDelayed(MusicBroadcastTask(3), 400L)
            }


        }

        override fun onRowItemAction(view: View, index: Int) {
        }

    }

    init {
        // observeForever has no lifecycle owner. It delivers the current NoState immediately and
        // then every later state change.
        stateLiveData.observeForever(StateObserver(this, 10))
    }

}
