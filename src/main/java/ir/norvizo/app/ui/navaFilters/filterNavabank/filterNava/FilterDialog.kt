/*
 * Shows a dialog with three radio options, and each option writes a fixed string into the search
 * text of the activity-scoped SharedViewModel and of an optional parent SharedViewModel, then
 * closes. onCreate assigns the shared model, and onResume depends on it. Each resume clears the
 * handled flags on both models' search events, wires the buttons again and checks the button that
 * matches the current text.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava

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
import ir.norvizo.app.ui.navaFilters.SharedViewModel

class FilterDialog(private val parentViewModel: SharedViewModel? = null, val callBack: () -> Unit = {}) :
    DialogFragment() {

    // Taken from the activity's ViewModelProvider, so fragments of the same activity share one
    // instance; reading it before onCreate throws.
    lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // One that the framework restores has lost its callback and parent model.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // dialog is null when this fragment is not shown as a dialog, and the call is then
        // skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dial_filter, container, false)

    }

    override fun onResume() {
        super.onResume()
        // A null event value, or a null parent, skips that reset.
        sharedViewModel.searchEvent.value?.handled = false
        parentViewModel?.searchEvent?.value?.handled = false
        // view is null before onCreateView returns. Every lookup is nullable, so a button missing
        // from the layout is simply left unwired.
        view?.let {
            val btnClose = it.findViewById<View?>(R.id.btnClose)
            val btnMostVisited = it.findViewById<RadioButton?>(R.id.btnMostVisited)
            val btnNewEst = it.findViewById<RadioButton?>(R.id.btnNewEst)
            val btnFavorites = it.findViewById<RadioButton?>(R.id.btnFavorites)

            btnClose?.setOnClickListener {
             dismiss()
            }
            // Each option stores the text of a string resource rather than an index, and onResume
            // matches on that text later.
            btnMostVisited?.setOnClickListener {
                sharedViewModel.searchText.set(getString(R.string.most_visited))
                // This option alone clears the handled flags again after setting the text.
                sharedViewModel.searchEvent.value?.handled = false
                parentViewModel?.searchText?.set(getString(R.string.most_visited))
                parentViewModel?.searchEvent?.value?.handled = false



                dismiss()
            }
            btnNewEst?.setOnClickListener {

                sharedViewModel.searchText.set(requireContext().getString(R.string.newest))
                parentViewModel?.searchText?.set(requireContext().getString(R.string.newest))
                dismiss()
            }
            btnFavorites?.setOnClickListener {
                sharedViewModel.searchText.set(getString(R.string.favorites))
                parentViewModel?.searchText?.set(getString(R.string.favorites))
                dismiss()

            }
            val newString = requireContext().getString(R.string.newest)
            // The checked button follows parentViewModel, or the activity-scoped model when there
            // is none. Empty text counts as "newest".
            when (parentViewModel?.searchText?.get() ?: sharedViewModel.searchText.get()) {
                newString, "" -> {
                    btnNewEst?.isChecked = true
                }
                getString(R.string.most_visited) -> {
                    btnMostVisited?.isChecked = true
                }
                else -> {
                    // Any other text falls through to this branch, including free search text or a
                    // null from get(). For example, "abc" checks favorites.
                    btnFavorites?.isChecked = true
                }
            }

        }

    }

}
