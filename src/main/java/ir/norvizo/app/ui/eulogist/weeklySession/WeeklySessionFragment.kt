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



    private val navArgs by navArgs<WeeklySessionFragmentArgs>()

    override val viewModel by viewModels<WeeklySessionViewModel>()


    /**
     * This runs on every attach, but startTime belongs to the view model, which outlives the
     * fragment across configuration changes. A recreated fragment therefore repeats the same eight
     * ranges.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)


        // The ids are copied before the filters below are built, because the filters read
        // searchPersonId and searchOccasionId from the view model.
        viewModel.searchPersonId = navArgs.personId
        viewModel.searchOccasionId = navArgs.occasionId

        // Eight consecutive one-week ranges going back from the start time
        val filters0: MultipleSearchModelRequest.Filters
        val filters1: MultipleSearchModelRequest.Filters
        val filters2: MultipleSearchModelRequest.Filters
        val filters3: MultipleSearchModelRequest.Filters
        val filters4: MultipleSearchModelRequest.Filters
        val filters5: MultipleSearchModelRequest.Filters
        val filters6: MultipleSearchModelRequest.Filters
        val filters7: MultipleSearchModelRequest.Filters

        viewModel.apply {
            // Newest week, from 7 days before startTime up to startTime. Each later filter moves
            // both ends back 7 days, so filtersK spans -7(K+1) to -7K days.
            filters0 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 7, startTime), addDays(0, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            filters1 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 14, startTime), addDays(0 - 7, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            filters2 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 21, startTime), addDays(0 - 14, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            filters3 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 28, startTime), addDays(0 - 21, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )

            filters4 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 35, startTime), addDays(0 - 28, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            filters5 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 42, startTime), addDays(0 - 35, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            filters6 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 49, startTime), addDays(0 - 42, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
            // Oldest week, -56 to -49 days. Each range starts where the previous one ends, so the
            // eight together cover 56 days with no gaps.
            filters7 = MultipleSearchModelRequest.Filters(
                MultipleSearchModelRequest.Filter(
                    arrayListOf(addDays(0 - 56, startTime), addDays(0 - 49, startTime)),
                    personId = searchPersonId,
                    occasionId = searchOccasionId
                )
            )
        }

        // Kept in order, newest week first, with filters0 at position 0 of the request.
        val dates = arrayOf(
            filters0,
            filters1,
            filters2,
            filters3,
            filters4,
            filters5,
            filters6,
            filters7
        ).asList()

        // One request carries all eight ranges instead of one call per week.
        viewModel.searchItems(MultipleSearchModelRequest(dates))
    }


}
