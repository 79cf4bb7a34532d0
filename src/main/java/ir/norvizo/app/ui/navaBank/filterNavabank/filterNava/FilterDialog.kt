/*
 * Shows a dialog with a transparent window whose radio buttons mark the current filter, taken from
 * a stored search text. Every button only dismisses the dialog. State is read from the
 * SharedViewModel passed in when there is one, otherwise from the activity-scoped instance fetched
 * in onCreate, so onCreate must run before onResume.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.filterNava

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import ir.norvizo.R
import ir.norvizo.app.ui.navaBank.SharedViewModel

class FilterDialog(private val model: SharedViewModel? = null, val callBack: () -> Unit) :
    DialogFragment() {
    private lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives the same instance that other fragments of this activity
        // get from ViewModelProvider.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the dialog window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dial_filter, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Marks the current request event as not handled on both view models so it can be consumed
        // again; a null value leaves it untouched.
        sharedViewModel.requestEvent.value?.handled = false
        model?.requestEvent?.value?.handled = false
        // Views are looked up and listeners set on every resume; a missing view is skipped by the
        // safe calls.
        val btnClose = view?.findViewById<View>(R.id.btnClose)
        val mostVisited = view?.findViewById<RadioButton>(R.id.btnMostVisited)
        val newEst = view?.findViewById<RadioButton>(R.id.btnNewEst)
        val favorites = view?.findViewById<RadioButton>(R.id.btnFavorites)

        btnClose?.setOnClickListener {
            dismiss()
        }
        // A click does not store a choice here; the checked state below comes only from the search
        // text.
        mostVisited?.setOnClickListener {
            dismiss()
        }
        newEst?.setOnClickListener {
            dismiss()
        }
        favorites?.setOnClickListener {
            dismiss()
        }
        val newestStr = requireContext().getString(R.string.newest)

        // An empty text counts as newest. Without a model the activity-scoped one is read; a null
        // text or any unknown value checks favorites.
        when (model?.searchText?.get() ?: sharedViewModel.searchText.get()) {
            newestStr, "" -> {
                newEst?.isChecked = true
            }

            getString(R.string.most_visited) -> {
                mostVisited?.isChecked = true
            }

            else -> {
                favorites?.isChecked = true
            }
        }

    }
}
