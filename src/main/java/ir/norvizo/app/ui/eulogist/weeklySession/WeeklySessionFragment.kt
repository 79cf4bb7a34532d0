/*
 * Starts a search of the last eight weeks for one person and occasion as soon as the fragment is
 * attached. onAttach copies the navigation arguments into the view-model, builds one date-range
 * filter per week from the view-model's startTime, and sends all eight filters to
 * WeeklySessionViewModel.searchItems in a single request. Loading state, results and row clicks
 * are all handled by the view-model.
 */
package ir.norvizo.app.ui.eulogist.weeklySession

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.extentions.addDays
import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest
import ir.norvizo.databinding.FragmentPersonAlbumBinding

class WeeklySessionFragment : BaseFragment<FragmentPersonAlbumBinding, WeeklySessionViewModel>() {

    companion object {}


    override fun getLayoutId(): Int = R.layout.weekly_session_fragment



    /**
     * Resolved lazily from the fragment's arguments, so it can only be read once arguments are
     * set. Here that first read happens in onAttach.
     */
    private val navArgs by navArgs<WeeklySessionFragmentArgs>()

    /**
     * Scoped to this fragment, so the same view-model and its fixed startTime survive recreation
     * of the fragment's view.
     */
    override val viewModel by viewModels<WeeklySessionViewModel>()


    /**
     * Runs on every attach of a fragment instance. A recreated fragment keeps the view-model from
     * viewModels but still issues the whole search again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Must run before the filters are built, because each Filter reads searchPersonId and
        // searchOccasionId from the view-model.
        viewModel.searchPersonId = navArgs.personId
        viewModel.searchOccasionId = navArgs.occasionId

        // Eight consecutive one-week ranges going back from the start time
        val latestWeek: MultipleSearchModelRequest.Filters
        val oneWeekEarlier: MultipleSearchModelRequest.Filters
        val twoWeeksEarlier: MultipleSearchModelRequest.Filters
        val threeWeeksEarlier: MultipleSearchModelRequest.Filters
        val fourWeeksEarlier: MultipleSearchModelRequest.Filters
        val fiveWeeksEarlier: MultipleSearchModelRequest.Filters
        val sixWeeksEarlier: MultipleSearchModelRequest.Filters
        val sevenWeeksEarlier: MultipleSearchModelRequest.Filters

        // Inside apply the receiver is the view-model, so startTime and the search ids resolve to
        // its fields. All eight ranges are anchored to the single instant captured when the
        // view-model was created.
        viewModel.apply {
            // Newest week, from 7 days before startTime up to startTime. Each later filter moves
            // both ends back 7 days, so the range K weeks earlier spans -7(K+1) to -7K days.
            latestWeek = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 7, startTime), addDays(0, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            // Each filter's newer end uses the same addDays argument as the previous filter's
            // older end. For example, -7 appears in both latestWeek and this filter, so
            // neighbouring weeks share a boundary value.
            oneWeekEarlier = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 14, startTime), addDays(0 - 7, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            twoWeeksEarlier = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 21, startTime), addDays(0 - 14, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            threeWeeksEarlier = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 28, startTime), addDays(0 - 21, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )

            fourWeeksEarlier = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 35, startTime), addDays(0 - 28, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            fiveWeeksEarlier = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 42, startTime), addDays(0 - 35, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            sixWeeksEarlier = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 49, startTime), addDays(0 - 42, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            // This is the oldest range, -56 to -49, so together the eight filters span the 56 days
            // before startTime.
            sevenWeeksEarlier = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 56, startTime), addDays(0 - 49, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
        }

        // Kept in order, newest week first, with latestWeek at position 0 of the request.
        val dates = arrayOf(
            latestWeek,
            oneWeekEarlier,
            twoWeeksEarlier,
            threeWeeksEarlier,
            fourWeeksEarlier,
            fiveWeeksEarlier,
            sixWeeksEarlier,
            sevenWeeksEarlier
        ).asList()

        // All weeks go out as one MultipleSearchModelRequest rather than eight calls, and the
        // fragment does not observe the result here.
        viewModel.searchItems(MultipleSearchModelRequest(dates))
    }


}
