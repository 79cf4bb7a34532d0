package ir.norvizo.app.ui.eulogist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.streamPlayer.StreamFragment
import ir.norvizo.databinding.EulogistInformationFragmentBindingImpl
import ir.norvizo.findFragment
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The person page's stream button, and the page as Back brings it back. */
@RunWith(RobolectricTestRunner::class)
class PersonPageTest {
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun shown(main: MainActivity) = texts(main.window.decorView)

    /** Opens the page of [person] in the current tab and lets it load. */
    private fun openPerson(run: AppRun, main: MainActivity, person: String): EulogistInformationFragment {
        main.navControllerLiveData!!.value!!.navigate(R.id.eulogistInformationFragment, bundleOf("eulogistId" to person, "soundType" to "nava"))
        run.idle(3000)
        return main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EulogistInformationFragment>().last()
    }

    private fun back(run: AppRun, main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        run.idle(2000)
    }

    @Test
    fun theStreamButtonPlaysThePersonsLiveStreamOrElseTheirRadioRow() = AppRun().use { run ->
        val main = run.launchMain()
        // p1 has a live stream: the player becomes the stream player (the cover's delayed setup finds its view gone)
        (openPerson(run, main, "p1").binding as EulogistInformationFragmentBindingImpl).infoLayout.performClick()
        run.idle(2000)
        assertTrue(main.findFragment<StreamFragment>() != null)
        assertTrue(MusicPlayerRemote.currentSong.data, MusicPlayerRemote.currentSong.data.endsWith("/voices/live-p1.wav"))
        // p2 has none: the person's radio row plays
        (openPerson(run, main, "p2").binding as EulogistInformationFragmentBindingImpl).infoLayout.performClick()
        run.idle(3000)
        assertEquals("p2", MusicPlayerRemote.currentSong.artistId)
        assertFalse(MusicPlayerRemote.currentSong.data, MusicPlayerRemote.currentSong.data.contains("live-"))
    }

    @Test
    fun backBringsAPersonPageBackWithItsTabsAndRows() = AppRun().use { run ->
        val main = run.launchMain()
        openPerson(run, main, "p1")
        run.idle(2000)
        openPerson(run, main, "p2")
        back(run, main)
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("رضا توانا", "نواها", "علمدار", "نوای سحر")))
        // another bottom tab and back to this one
        main.getBinding().bottomNavigationView.setItemSelected(R.id.profile, true)
        run.idle(2000)
        main.getBinding().bottomNavigationView.setItemSelected(R.id.home, true)
        run.idle(3000)
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("رضا توانا", "نواها", "علمدار", "نوای سحر")))
    }
}
