package ir.norvizo.app.ui.noteBooks

import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.login.find
import ir.norvizo.app.ui.login.logIn
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookBottomSheet
import ir.norvizo.app.ui.profile.profile.ProfileFragment
import ir.norvizo.databinding.AddNewNoteBookBottomSheetBindingImpl
import ir.norvizo.databinding.NotebookFragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's library behind the login gate, from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /** The active network reaches the internet, as the repositories with a cache ask (Robolectric's network has no capabilities). */
    private fun internet(run: AppRun) {
        val connectivity = run.app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Logs in and opens the profile tab's page [page]. */
    private fun openProfilePage(run: AppRun, mobile: String, page: Int): MainActivity {
        val main = run.launchMain()
        logIn(run, main, mobile)
        main.getBinding().bottomNavigationView.setItemSelected(R.id.profile, true)
        run.idle()
        internet(run)
        find<ProfileFragment>(main.supportFragmentManager)!!.binding.pager.setCurrentItem(page, false)
        run.idle(2000)
        return main
    }

    @Test
    fun aNewNotebookIsCreatedOnTheServerAndListed() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000021", 4)
        val notebooks = find<NotebookFragment>(main.supportFragmentManager)!!
        (notebooks.binding as NotebookFragmentBindingImpl).addButton.performClick()
        run.idle()
        val sheet = find<AddNewNoteBookBottomSheet>(main.supportFragmentManager)!!
        sheet.binding.nameInput.setText("دفتر روضه")
        (sheet.binding as AddNewNoteBookBottomSheetBindingImpl).submitText.performClick()
        run.idle(2000)
        val adapter = (notebooks.binding as NotebookFragmentBindingImpl).recyclerView.adapter as NoteBookAdapter
        assertEquals(listOf("دفتر روضه"), adapter.noteBookItems.map { it.name })
    }

    @Test
    fun aNewPlaylistIsCreatedOnTheServerAndListed() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000022", 3)
        val playlists = find<ir.norvizo.app.ui.playLists.PersonalPlayListFragment>(main.supportFragmentManager)!!
        val binding = playlists.binding as ir.norvizo.databinding.PersonalPlayListFragmentBindingImpl
        binding.addButton.performClick()
        run.idle()
        val sheet = find<ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListFragment>(main.supportFragmentManager)!!
        sheet.binding.nameInput.setText("مناجات")
        (sheet.binding as ir.norvizo.databinding.AddNewPlayListFragmentBindingImpl).submitText.performClick()
        run.idle(2000)
        val adapter = binding.recyclerView.adapter as ir.norvizo.app.ui.playLists.PlayListAdapter
        assertEquals(listOf("مناجات"), adapter.items.map { it.name })
    }
}
