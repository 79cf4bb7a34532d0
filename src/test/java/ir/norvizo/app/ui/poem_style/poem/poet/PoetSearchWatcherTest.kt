/*
 * Checks PoetSearchWatcher over a PoetListAdapter that holds a shown list and a full copy. Typing
 * "AB" keeps, in place, only the names that contain it in any case (Kabir and Sabet, not Amir),
 * and clearing the text restores every poet in the original order.
 */
package ir.norvizo.app.ui.poem_style.poem.poet

import ir.norvizo.domain.model.Eulogist
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoetSearchWatcherTest {

    @Test
    fun typingFiltersThePoetsIgnoringCaseAndClearingBringsAllBack() {
        val poets = listOf("Kabir", "Sabet", "Amir").map { Eulogist(it, null, it, "") }
        val shown = ArrayList(poets)
        val watcher = PoetSearchWatcher(PoetListAdapter(shown, ArrayList(poets), null))

        watcher.onTextChanged("AB", 0, 0, 2)
        assertEquals(listOf("Kabir", "Sabet"), shown.map { it.name })

        watcher.onTextChanged("", 0, 2, 0)
        assertEquals(poets, shown)
    }
}
