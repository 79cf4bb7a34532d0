/*
 * Shows a filter dialog with a transparent background whose radio buttons reflect the search query
 * held in a StyleSharedViewModel owned by the host activity. onCreate fetches that shared model
 * and onCreateView inflates the layout. onStart runs after the view exists, so it does the view
 * work: it binds each button to a StyleFilterClickListener and checks the button that matches the
 * current query.
 */
package ir.norvizo.app.ui.poem_style.style

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import ir.norvizo.R
import app.ui.evtezo.StyleFilterClickListener
import ir.norvizo.app.utils.Event

class StyleFilterDialog : DialogFragment() {

    /**
     * Set in onCreate from the activity's ViewModelProvider, so any fragment asking that same
     * activity gets this same instance.
     */
    lateinit var sharedViewModel: StyleSharedViewModel


    // on create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity())[StyleSharedViewModel::class.java]

    }


    // on create view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //  make dialog transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dial_filter, container, false)
    }


    /**
     *  on start
     *  binds the filter buttons and checks the one matching the current query
     */
    override fun onStart() {
        super.onStart()

        // reset handled value
        sharedViewModel.searchRequest.value?.handled = false

        /**
         *  close button
         *  most visited button
         *  favorites button
         *  new est button
         */
        val closeButton = view?.findViewById<View>(R.id.btnClose)
        // Lookups are null-safe, so a view missing from the layout only skips its own binding or
        // check.
        val mostVisitedButton = view?.findViewById<RadioButton>(R.id.btnMostVisited)
        val favoritesButton = view?.findViewById<RadioButton>(R.id.btnFavorites)
        val newEstButton = view?.findViewById<RadioButton>(R.id.btnNewEst)


        // Each button gets its own listener, which carries this dialog and a distinct index from 0
        // to 3.
        closeButton?.setOnClickListener(StyleFilterClickListener(this, 0))
        mostVisitedButton?.setOnClickListener(StyleFilterClickListener(this, 1))
        favoritesButton?.setOnClickListener(StyleFilterClickListener( this, 2))
        newEstButton?.setOnClickListener(StyleFilterClickListener(this, 3))
        /**
         *  check the radio button that matches the current query string
         */
        val newEstTitle = getString(R.string.newest)
        when (sharedViewModel.searchQuery.get()) {
            // An empty query is treated as newest, so a first open with no query checks btnNewEst.
            newEstTitle, "" -> {
                newEstButton?.isChecked = true
            }
            getString(R.string.most_visited) -> {
                mostVisitedButton?.isChecked = true
            }
            else -> {
                // Any query that matches neither the newest nor the most visited title falls
                // through to favorites.
                favoritesButton?.isChecked = true
            }
        }
    }


}
