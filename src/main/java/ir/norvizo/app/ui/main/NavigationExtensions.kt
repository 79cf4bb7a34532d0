/*
 * Returns the NavHostFragment already registered under fragName. Otherwise it creates one, passes
 * the graph id as an argument when graphId is nonzero, and adds it to the navHostFragment
 * container.
 */
package ir.norvizo.app.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import ir.norvizo.R

@SuppressLint("RestrictedApi")
fun ensureNavHostFragment(
    manager: FragmentManager, fragName: String, graphId: Int
): NavHostFragment {
    val existingNavHostFragment = manager.findFragmentByTag(fragName) as NavHostFragment?
    if (existingNavHostFragment != null) {
        return existingNavHostFragment
    }

    val graphArguments = Bundle().apply {
        if (graphId != 0)
            putInt("android-support-nav:fragment:graphId", graphId)
    }.takeUnless { it.isEmpty }

    // commitNow makes the fragment findable by tag before this returns, so a repeat call with the
    // same name reuses it.
    return NavHostFragment().also {
        graphArguments?.let { args ->
            it.arguments = args
        }
        manager.beginTransaction().add(R.id.navHostFragment, it, fragName).commitNow()
    }
}
