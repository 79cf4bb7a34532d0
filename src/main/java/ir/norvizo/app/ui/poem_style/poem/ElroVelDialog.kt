/*
 * Shows a filter dialog with a transparent window background and wires its close button and three
 * radio buttons to ElroVelClickListener instances. It reads the search state from the
 * activity-scoped PoemSharedViewModel that the poem list also uses, and preselects one radio
 * button from it on each start.
 */
package ir.norvizo.app.ui.poem_style.poem

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.poem.ElroVelClickListener

import ir.norvizo.R

/**
 * Filter choices are not returned directly; ElroVelClickListener receives this dialog with a
 * button index (0 close, 1 most visited, 2 favorites, 3 newest).
 */
class ElroVelDialog : DialogFragment() {

    /**
     * Set in onCreate, before onStart reads it; the activity scope makes it the same instance
     * PoemFragment holds.
     */
    lateinit var sharedViewModel: PoemSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel =
            ViewModelProvider(requireActivity())[PoemSharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dial_filter, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Marks the current search request as unhandled again each time the dialog starts; if
        // there is no request, nothing changes.
        sharedViewModel.searchRequest.value?.handled = false
        val rootView = view
        val closeBtn = rootView?.findViewById<View>(R.id.btnClose)
        val visitedBtn =
            rootView?.findViewById<RadioButton>(R.id.btnMostVisited)
        val fave = rootView?.findViewById<RadioButton>(R.id.btnFavorites)
        val newEst = rootView?.findViewById<RadioButton>(R.id.btnNewEst)

      closeBtn?.setOnClickListener( ElroVelClickListener(this,0))
        visitedBtn?.setOnClickListener(ElroVelClickListener(this,1))
        fave?.setOnClickListener(ElroVelClickListener(this,2))
        newEst?.setOnClickListener(ElroVelClickListener(this,3))



        // An empty query, or one equal to the newest label, checks Newest; any other text checks
        // Most visited, so Favorites is never preselected here.
        if(sharedViewModel.searchQuery.get() != getString(R.string.newest)
            && sharedViewModel.searchQuery.get() != "" ){
            visitedBtn?.isChecked = true
        }else{
            newEst?.isChecked = true
        }

    }
}
