/*
 * Reacts to each back stack change of one FragmentManager. Unless the shared suppressed flag is
 * set, it looks for an entry named by tag and, if none exists, selects item index on the chip bar.
 * Then, suppressed or not, it sends the held NavController to its graph's start destination when
 * that controller has no current destination.
 */
package app.main

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import ir.norvizo.app.appWidget.chipnavigation.ChipNavigationBar
import kotlin.jvm.internal.Ref

class BackStackListener(
    private val suppressed: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val tag: String?,
    private val navBar: ChipNavigationBar,
    private val index: Int,
    private val navControllerHolder: MutableLiveData<NavController?>,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (!suppressed.element) {
            // This line runs only when not suppressed, and a null tag throws here.
            val targetTag = tag!!
            val backStackEntryCount = fragmentManager.backStackEntryCount
            var nameIndex = 0

            // The loop stops at the first match, so nameIndex equals the count only when nothing
            // matches. For example, entries "a" and "b" with tag "c" end at 2.
            while (nameIndex < backStackEntryCount) {
                val backStackEntry = fragmentManager.getBackStackEntryAt(nameIndex)

                if (backStackEntry.name == targetTag) {
                    break
                }
                nameIndex++
            }

            // No back stack entry carries the tag: select the tab again
            if (nameIndex >= backStackEntryCount) {
                navBar.setItemSelected(index, true)
            }
        }
        val controller = navControllerHolder.value
        if (controller != null && controller.currentDestination == null) {
            controller.navigate(controller.graph.startDestinationId, null, null)
        }
    }

}
