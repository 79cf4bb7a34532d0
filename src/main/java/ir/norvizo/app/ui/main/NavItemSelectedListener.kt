/*
 * Switches tabs on the chip navigation bar, where each tab is a NavHostFragment found by the tag
 * that navItemIds stores for the item id. Choosing a different tab pops the back stack entries
 * named startTag, then attaches the chosen host and makes it primary in one transaction. It then
 * updates the shared refs selectedTag and isStartSelected and publishes the host's controller
 * through currentController. Reselecting a tab pops its controller back to the graph's start
 * destination.
 */
package ir.norvizo.app.ui.main

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.navigation.fragment.NavHostFragment
import ir.norvizo.R
import ir.norvizo.app.appWidget.chipnavigation.ChipNavigationBar
import kotlin.jvm.internal.Ref
import app.main.MainActivityHandler

class NavItemSelectedListener(
    private val onItemSelected: MainActivityHandler,
    private val fragmentManager: FragmentManager,
    private val navItemIds: SparseArray<String>,
    private val selectedTag: Ref.ObjectRef<String?>,
    private val startTag: String,
    private val isStartSelected: Ref.BooleanRef,
    private val currentController: MutableLiveData<NavController?>,
    private val navigationBar: ChipNavigationBar
) : ChipNavigationBar.OnItemSelectedListener {
    /**
     * The handler is notified before any state check, so it sees every selection, including those
     * made while state is saved.
     */
    override fun onItemSelected(itemId: Int) {
        onItemSelected.invoke(itemId)
        // While fragmentManager.isStateSaved is true, only the bar and the tab's controller are touched and
        // no transaction runs.
        if (fragmentManager.isStateSaved) {
            navigationBar.selectItem(itemId)
            val navHostFragment =
                fragmentManager.findFragmentByTag(navItemIds.get(itemId)) as NavHostFragment?
            navHostFragment?.navController
            return
        }

        // Example: if the item maps to tag B and selectedTag holds A, the block below runs; if
        // selectedTag already holds B, only the bar is updated.
        val newlySelectedItemTag = navItemIds.get(itemId)
        if (selectedTag.element != newlySelectedItemTag) {
            // The inclusive pop undoes transactions back to and including the one named startTag,
            // and each switch below records itself under that name.
            fragmentManager.popBackStack(startTag, POP_BACK_STACK_INCLUSIVE)

            val selectedFragment: NavHostFragment? = fragmentManager.findFragmentByTag(newlySelectedItemTag)
                    as NavHostFragment?
            if (startTag != newlySelectedItemTag && selectedFragment != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim,
                    R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                selectedFragment.let {
                    transaction.attach(it)
                    transaction.setPrimaryNavigationFragment(it)
                }
                for (i in 0 until navItemIds.size()) {
                    val key = navItemIds.keyAt(i)
                    if (navItemIds.valueAt(i) != newlySelectedItemTag) {
                        transaction.detach(fragmentManager.findFragmentByTag(startTag)!!)

                    }
                }
                // Recording the transaction under startTag lets the next switch or the back button
                // reverse it.
                transaction.addToBackStack(startTag)
                transaction.setReorderingAllowed(true)
                transaction.commit()
            }
            selectedTag.element = newlySelectedItemTag
            isStartSelected.element =
                newlySelectedItemTag == startTag
            // When no host was found, the safe call yields null and let still runs, so
            // currentController becomes null.
            selectedFragment?.navController.let {
                currentController.value = it
            }
        }
        navigationBar.selectItem(itemId)
        val navHostFragment =
            fragmentManager.findFragmentByTag(navItemIds.get(itemId)) as NavHostFragment?
        navHostFragment?.navController
    }

    /**
     * Both branches pop to the graph's start destination without removing it, because inclusive is
     * false, so the tab returns to its first screen; if no host is found, nothing happens.
     */
    override fun onItemReselected(itemId: Int) {
        val reselectedItemTag = navItemIds.get(itemId)
        val reselectedFragment =
            fragmentManager.findFragmentByTag(reselectedItemTag) as NavHostFragment?

        reselectedFragment?.navController?.let { controller ->
            if (controller.graph.startDestinationId == R.id.GroupPlayListFragment)
                controller.popBackStack(R.id.GroupPlayListFragment, false)

            else controller.popBackStack(controller.graph.startDestinationId, false)
        }

    }
}
