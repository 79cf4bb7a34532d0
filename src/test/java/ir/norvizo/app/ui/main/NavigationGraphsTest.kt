/*
 * Inflates each bottom tab's navigation graph with a bare NavController and checks three things:
 * the graph's id, its start screen, and the login action every tab shares. It also checks that no
 * DialogFragment class is declared as a plain fragment destination. The private inflate helper
 * registers the fragment and dialog navigators first, because the inflater needs a navigator for
 * each kind of destination it meets.
 */
package ir.norvizo.app.ui.main

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import ir.norvizo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {

    /** Inflates a graph the way a NavHostFragment does, with the fragment and dialog navigators. */
    private fun inflate(graph: Int): NavGraph {
        // Each graph gets a fresh activity, so each inflation has its own fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavController(activity)
        // android.R.id.content is given as the container, but nothing is navigated, so only the
        // navigator's registration matters here.
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        // Without this navigator, dialog destinations in the graphs would have no navigator to
        // inflate with.
        controller.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return controller.navInflater.inflate(graph)
    }

    @Test
    fun eachTabGraphInflatesWithTheBottomItemIdAndItsRootScreen() {
        // MainActivity.setupBottomNavigation matches a graph's id against the bottom bar's item ids.
        mapOf(
            R.navigation.home to (R.id.home to R.id.weltaVikFragment),
            R.navigation.lecturer to (R.id.lecturer to R.id.lecturerFragment),
            R.navigation.quran to (R.id.quran to R.id.quranFragment),
            R.navigation.profile to (R.id.profile to R.id.profileFragment),
            R.navigation.eulogists to (R.id.poem_style to R.id.evteZoContentFragment),
        ).forEach { (res, ids) ->
            val graph = inflate(res)
            // For example, the eulogists graph must carry the id poem_style, the bottom item's id,
            // and must start at evteZoContentFragment.
            assertEquals(ids.first, graph.id)
            assertEquals(ids.second, graph.startDestinationId)
            // Every tab graph must hold loginFragment, and its action_login_to_active_code must
            // lead to activeCodeFragment.
            assertEquals(R.id.activeCodeFragment, graph.findNode(R.id.loginFragment)!!.getAction(R.id.action_login_to_active_code)!!.destinationId)
        }
    }

    @Test
    fun everyDialogClassIsADialogDestination() {
        // A DialogFragment under a <fragment> tag is laid into the page: a bottom sheet then crashes on open.
        val wrong = listOf(R.navigation.home, R.navigation.lecturer, R.navigation.quran, R.navigation.profile, R.navigation.eulogists)
            .flatMap { inflate(it).filterIsInstance<FragmentNavigator.Destination>() }
            .filter { DialogFragment::class.java.isAssignableFrom(Class.forName(it.className)) }
            .map { it.className }.distinct()
        // On failure the message lists each offending class once, even when it appears in several
        // graphs.
        assertTrue(wrong.toString(), wrong.isEmpty())
    }
}
