/*
 * Opens the page of a person tapped in the search grid, finding that person by position in the
 * TripleSearchModel held by the Success it was built with.
 */
package ir.norvizo.app.ui.search

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.navaFilters.eulogist.OnEulogistItemClick
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.TripleSearchModel

class EulogistClickListener(private val state: ViewState<*>,private val fragment: SearchFragment) : OnEulogistItemClick {
    override fun onItemClick(view: View, position: Int) {
        (state as Success<*>).let { success->
            var result = success.data as TripleSearchModel
            val eulogist = result.persons[position] as Eulogist
            // The id loses every occurrence of nava, qari and lecture, so "nava42" is sent as
            // "42", and the fragment's search type goes along as soundType.
            Navigation.findNavController(view).navigate(
            R.id.eulogistInformationFragment,
            bundleOf( "eulogistId" to eulogist.id.replace("nava", "").replace("qari", "").replace("lecture", ""),"soundType" to fragment.args.type),
            null
            )
        }
    }
}
