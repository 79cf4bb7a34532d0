/*
 * Checks ChipNavigationBar's listener contract: the first selection of a tab is reported as
 * selected, and selecting it again as reselected. The selected id and the child view's selected
 * state must follow.
 */
package ir.norvizo.app.appWidget.chipnavigation

import android.view.View
import ir.norvizo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipNavigationBarTest {

    @Test
    fun selectingATabTellsTheListenerOnceAndSelectingItAgainIsAReselection() {
        val bar = ChipNavigationBar(RuntimeEnvironment.getApplication())
        // Each tab is a bare child View carrying the tab's id, which is what the bar's selection
        // and findViewById work from.
        for (tab in listOf(R.id.home, R.id.profile)) bar.addView(View(bar.context).apply { id = tab })
        // Home is selected before the listener is attached, so this call leaves no entry in calls.
        bar.selectItem(R.id.home)
        val calls = mutableListOf<String>()
        bar.setOnItemSelectedListener(object : ChipNavigationBar.OnItemSelectedListener {
            override fun onItemSelected(itemId: Int) { calls += "selected $itemId" }
            override fun onItemReselected(itemId: Int) { calls += "reselected $itemId" }
        })

        bar.setItemSelected(R.id.profile, true)
        bar.setItemSelected(R.id.profile, true)

        assertEquals(listOf("selected ${R.id.profile}", "reselected ${R.id.profile}"), calls)
        assertEquals(R.id.profile, bar.getSelectedItemId())
        assertTrue(bar.findViewById<View>(R.id.profile)!!.isSelected)
    }
}
