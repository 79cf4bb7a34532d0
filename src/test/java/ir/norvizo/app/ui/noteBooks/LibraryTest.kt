/*
 * Exercises the library pages of the profile tab after a login. It covers notebooks and playlists
 * being created, renamed, filled and deleted, favourites built from likes, and downloads run
 * through media3's DownloadManager and NavaDownloadService against the stub server.
 * openProfilePage launches MainActivity, logs in, runs an optional step, selects the profile tab,
 * gives the network internet capabilities and turns the pager. The pages used here are 0 for
 * downloads, 1 for favourites, 3 for playlists and 4 for notebooks. The asserts compare the
 * adapters' items with run.server.userLists(), the stub's lists keyed by name.
 */
package ir.norvizo.app.ui.noteBooks

import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.login.all
import ir.norvizo.app.ui.login.find
import ir.norvizo.app.ui.login.logIn
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookBottomSheet
import ir.norvizo.app.ui.profile.profile.ProfileFragment
import ir.norvizo.databinding.AddNewNoteBookBottomSheetBindingImpl
import ir.norvizo.databinding.NotebookFragmentBindingImpl
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.ui.favorite.FavoriteBottomSheet
import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookFragment
import ir.norvizo.app.ui.noteBooks.userNoteBookItems.UserNoteBookItemsFragment
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteFragment
import ir.norvizo.databinding.FavoriteNoteBookFragmentBindingImpl
import ir.norvizo.databinding.FavoritePersonalPlayListFragmentBindingImpl
import ir.norvizo.databinding.PersonalPlayListFragmentBindingImpl
import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListFragment
import ir.norvizo.app.ui.playLists.PersonalPlayListFragment
import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsFragment
import android.widget.TextView
import ir.norvizo.domain.model.NavaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaFragment
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.RobolectricTestRunner

/** The user's library behind the login gate, from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /** The active network reaches the internet, as the repositories with a cache ask (Robolectric's network has no capabilities). */
    private fun internet(run: AppRun) {
        // The capabilities are built on the shadow and set on the active network, because
        // Robolectric's default network reports none.
        val connectivity = run.app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // media3's download requirements ask a validated network
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // They are set for activeNetwork, the network the app's checks read.
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Logs in, does [before] and opens the profile tab's page [page]. */
    private fun openProfilePage(run: AppRun, mobile: String, page: Int, before: (MainActivity) -> Unit = {}): MainActivity {
        val main = run.launchMain()
        // The login runs on the launched activity before any tab is chosen, so the pages load for
        // this mobile.
        logIn(run, main, mobile)
        // before runs while logged in but before the profile tab opens, so anything it does, such
        // as likes, is already on the server when the page first loads.
        before(main)
        main.getBinding().bottomNavigationView.setItemSelected(R.id.profile, true)
        run.idle()
        // The capabilities are set after the tab is selected and before the page turns, so the
        // page's first load sees a connected network.
        internet(run)
        // Passing false turns the pager without smooth scrolling, so the page is there after one
        // idle.
        find<ProfileFragment>(main.supportFragmentManager)!!.binding.pager.setCurrentItem(page, false)
        // Two seconds let the page's request to the stub server return and fill its list.
        run.idle(2000)
        return main
    }

    /** Types [name] into the open notebook editor sheet and submits it. */
    private fun submitNotebookSheet(run: AppRun, main: MainActivity, name: String) {
        val sheet = find<AddNewNoteBookBottomSheet>(main.supportFragmentManager)!!
        sheet.binding.nameInput.setText(name)
        (sheet.binding as AddNewNoteBookBottomSheetBindingImpl).submitText.performClick()
        // The idle lets the request finish and the notebook list reload.
        run.idle(2000)
    }

    /** Creates the notebook [name] from the notebook tab; returns the tab. */
    private fun newNotebook(run: AppRun, main: MainActivity, name: String): NotebookFragment {
        val notebooks = find<NotebookFragment>(main.supportFragmentManager)!!
        (notebooks.binding as NotebookFragmentBindingImpl).addButton.performClick()
        run.idle()
        submitNotebookSheet(run, main, name)
        return notebooks
    }

    private fun NotebookFragment.list() = (binding as NotebookFragmentBindingImpl).recyclerView

    /** The view of row [position] in [list], laid out. */
    private fun row(run: AppRun, list: RecyclerView, position: Int = 0): View {
        // The short idle lets a freshly updated adapter lay out its rows, and the !! fails the
        // test when that position has no holder.
        run.idle(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aNotebookIsRenamedAndDeleted() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000023", 4)
        val notebooks = newNotebook(run, main, "دفتر اول")
        // no error text over the list
        assertTrue(!notebooks.binding.titleText.isShown && !notebooks.binding.subtitleText.isShown)
        // btnEdit on the only row opens the same sheet, this time for a rename.
        row(run, notebooks.list()).findViewById<View>(R.id.btnEdit).performClick()
        run.idle()
        submitNotebookSheet(run, main, "دفتر دوم")
        // After the rename there is still a single notebook, now under the second name, and the
        // server holds only that key.
        assertEquals(listOf("دفتر دوم"), (notebooks.list().adapter as NoteBookAdapter).noteBookItems.map { it.name })
        assertEquals(setOf("دفتر دوم"), run.server.userLists().keys)
        row(run, notebooks.list()).findViewById<View>(R.id.btnDelete).performClick()
        run.idle()
        // single() requires exactly one fragment tagged dialogQuestion, and btnTrue confirms the
        // delete.
        val question = all(main.supportFragmentManager).single { it.tag == "dialogQuestion" } as DialogFragment
        question.dialog!!.findViewById<View>(R.id.btnTrue).performClick()
        run.idle(2000)
        // After the confirm, both the adapter and the stub server are empty.
        assertEquals(0, (notebooks.list().adapter as NoteBookAdapter).noteBookItems.size)
        assertEquals(emptySet<String>(), run.server.userLists().keys)
    }

    @Test
    fun aSoundIsAddedToANotebookFromTheSheetAndRemovedAgain() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000024", 4)
        val notebooks = newNotebook(run, main, "دفتر محرم")
        // the sound menu's "add to notebook" opens this sheet; page 1 lists the notebooks
        main.navControllerLiveData!!.value!!.navigate(R.id.favoriteBottomSheet, bundleOf("contentId" to "s2", "isNava" to true))
        run.idle()
        // Page 1 of the sheet is the list of notebooks.
        find<FavoriteBottomSheet>(main.supportFragmentManager)!!.binding.pager.setCurrentItem(1, false)
        run.idle(2000)
        val page = find<FavoriteNotebookFragment>(main.supportFragmentManager)!!
        // Clicking the notebook row adds s2 to that notebook, and the sheet must then close.
        row(run, (page.binding as FavoriteNoteBookFragmentBindingImpl).recyclerView).performClick()
        run.idle(2000)
        assertEquals(listOf("s2"), run.server.userLists()["دفتر محرم"])
        // find gives null once the sheet is dismissed.
        assertNull(find<FavoriteBottomSheet>(main.supportFragmentManager))
        // the notebook lists the sound; a long press removes it
        row(run, notebooks.list()).performClick()
        run.idle(2000)
        val items = find<UserNoteBookItemsFragment>(main.supportFragmentManager)!!
        // The items are cast to NavaItem to read their ids.
        assertEquals(listOf("s2"), items.adapter!!.items.map { (it as NavaItem).id })
        // The long press on the sound's row removes it with no question dialog, from both the
        // server list and the adapter.
        row(run, items.requireView().findViewById(R.id.recyclerSounds)).performLongClick()
        run.idle(2000)
        assertEquals(emptyList<String>(), run.server.userLists()["دفتر محرم"])
        assertEquals(0, items.adapter!!.items.size)
    }

    @Test
    fun theScreenTurnsWithTheAddToNotebookSheetOpen() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000024", 4)
        main.navControllerLiveData!!.value!!.navigate(R.id.favoriteBottomSheet, bundleOf("contentId" to "s2", "isNava" to true))
        run.idle()
        find<FavoriteBottomSheet>(main.supportFragmentManager)!!.binding.pager.setCurrentItem(1, false)
        run.idle(2000)
        // the framework makes the sheet's pages again before the screen is set up anew
        run.mainController.recreate()
        run.idle(2000)
        // mainController.get() is the rebuilt activity, and its nav controller must still hold a
        // current destination.
        assertTrue(run.mainController.get().navControllerLiveData!!.value!!.currentDestination != null)
    }

    /** A download manager and caches of this test's app (ExoUtil and media3's DownloadService keep them in statics). */
    private fun freshDownloads() {
        // These are the static fields of ExoUtil, other than the one whose type is its Companion,
        // so the Companion reference is never nulled.
        val fields = ExoUtil::class.java.declaredFields.filter { it.type != ExoUtil.Companion::class.java && java.lang.reflect.Modifier.isStatic(it.modifiers) }
        fields.forEach { it.isAccessible = true }
        // The download manager is released first, inside runCatching so a failure there doesn't
        // stop the reset.
        fields.map { it.get(null) }.forEach { runCatching { (it as? DownloadManager)?.release() } }
        // Releasing each SimpleCache frees its folder, since media3 allows only one cache instance
        // per folder at a time.
        fields.map { it.get(null) }.forEach { (it as? SimpleCache)?.release() }
        // Nulling the fields leaves no released manager or cache behind for later calls.
        fields.forEach { it.set(null, null) }
        // This drops the static helpers DownloadService keeps for each service class, which would
        // otherwise still hold the old manager.
        DownloadService.clearDownloadManagerHelpers()
    }

    /**
     * A single controller serves every runDownloads call in a test, so later intents reach the
     * service that was already created. JUnit makes a new test instance per test, so this starts
     * null in each one.
     */
    private var downloadService: ServiceController<NavaDownloadService>? = null

    /** Hands the intents sent to NavaDownloadService to the service and lets the download manager finish; returns them. */
    private fun runDownloads(run: AppRun): List<Intent> {
        // generateSequence stops at the first null, so it drains every recorded service start, and
        // the filter keeps only those for NavaDownloadService.
        val intents = generateSequence { shadowOf(run.app).nextStartedService }
            .filter { it.component?.className == NavaDownloadService::class.java.name }.toList()
        intents.forEachIndexed { i, intent ->
            val service = downloadService ?: Robolectric.buildService(NavaDownloadService::class.java, intent).create()
            downloadService = service
            // Each command gets its own start id, i + 1.
            service.withIntent(intent).startCommand(0, i + 1)
        }
        // the manager's threads fetch from the stub media host; its callbacks come on the main looper
        repeat(150) { if (!ExoUtil.getDownloadManager(run.app).isIdle) { Thread.sleep(100); run.idle(100) } }
        // A last idle delivers any callbacks posted by the final step.
        run.idle()
        return intents
    }

    @Test
    fun aDownloadCompletesFromTheMediaHostIsListedAndDeleted() = AppRun().use { run ->
        freshDownloads()
        val main = openProfilePage(run, "09120000026", 0) { main ->
            internet(run)
            // the sound menu's "download" entry (showItemMenu)
            // (the voices root as the splash takes it from the load balancer)
            main.viewModel.onDownloadNavaClick(main.window.decorView, "s4", run.server.baseUrl() + "/dl1/voices/s4.wav", "میلاد نور", false)
            run.idle(2000)
            // At least one intent must have reached NavaDownloadService.
            assertTrue(runDownloads(run).isNotEmpty())
        }
        // The download is kept under the sound id plus the _download_manually suffix.
        val download = ExoUtil.getDownloadManager(run.app).downloadIndex.getDownload("s4_download_manually")!!
        assertEquals(Download.STATE_COMPLETED, download.state)
        val served = java.net.URL(run.server.baseUrl() + "/dl1/voices/s4.wav").readBytes()
        // The cached spans for the request's URI must add up to the served body's size, so the
        // whole file is in the download cache.
        assertEquals(served.size.toLong(), ExoUtil.getDownloadCache(run.app).getCachedSpans(download.request.uri.toString()).sumOf { it.length })
        val downloads = find<DownloadedNavaFragment>(main.supportFragmentManager)!!
        assertEquals(listOf("s4"), downloads.adapter!!.items.map { it.navaItems?.id })
        run.idle(200)
        val holder = downloads.binding.recyclerView.findViewHolderForAdapterPosition(0) as SoundsListAdapterDownloadedNava.SoundListViewHolder
        // offline: the media host no longer serves the sound; the row's play button plays it from the download cache
        run.server.dropMedia("voices/s4.wav")
        holder.binding.playImage.performClick()
        run.idle(1000)
        // The row's play button made s4 the current song.
        assertEquals("s4", MusicPlayerRemote.currentSong.id)
        // read from the download cache: ready, with the sound's length (the host answers 404)
        val player = MusicPlayerRemote.musicService!!.player.player
        // With no player error and STATE_READY while the host answers 404, the sound can only have
        // come from the download cache.
        assertNull(player.playerError)
        assertEquals(androidx.media3.common.Player.STATE_READY, player.playbackState)
        assertTrue(MusicPlayerRemote.isPlaying)
        assertTrue(player.duration > 0)
        // the row's trash button asks, then deletes
        holder.binding.downloadButton.performClick()
        run.idle()
        val question = all(main.supportFragmentManager).single { it.tag == "dialogQuestion" } as DialogFragment
        question.dialog!!.findViewById<View>(R.id.btnTrue).performClick()
        run.idle(2000)
        // The delete sends a remove intent, and runDownloads hands it to the service and waits.
        runDownloads(run)
        assertEquals(0, downloads.adapter!!.items.size)
        val onServer = { run.call("GET", "/api/v1/user/downloads?type=sound", token = main.appPreferences.getToken()).toString() }
        // The test polls the server up to 20 times, idling 500 ms each time while s4 is still
        // listed, and the assert after it shows the body if s4 never leaves.
        repeat(20) { if (onServer().contains("\"s4\"")) run.idle(500) }
        assertTrue(onServer(), !onServer().contains("\"s4\""))
        // The != true check accepts both a missing Room row and one marked not downloaded.
        assertTrue(main.viewModel.databaseDao.loadGarteRen("s4")?.isDownloaded != true)
        // getDownload gives null once the download has left the index.
        assertNull(ExoUtil.getDownloadManager(run.app).downloadIndex.getDownload("s4_download_manually"))
    }

    @Test
    fun thePlayersDownloadButtonDownloadsThePlayingSoundAndSavesIt() {
        // before the run: the run's player keeps the playback cache it is built with
        freshDownloads()
        // The AppRun starts only after freshDownloads, so its player is built with the new cache.
        AppRun().use { run ->
            run.login("09120000028")
            val main = run.launchMain()
            internet(run)
            MusicPlayerRemote.openQueue(0, listOf(Song(id = "s5", title = "sound s5", data = run.server.baseUrl() + "/dl1/voices/s5.wav")))
            run.idle(500)
            val controls = main.supportFragmentManager.findFragmentByTag("PlayerFragment")!!.childFragmentManager.findFragmentById(R.id.playbackControlsFragment)!!
            // imgDownload on the controls downloads the playing sound, s5.
            controls.requireView().findViewById<View>(R.id.imgDownload).performClick()
            run.idle(2000)
            assertTrue(runDownloads(run).isNotEmpty())
            assertEquals(Download.STATE_COMPLETED, ExoUtil.getDownloadManager(run.app).downloadIndex.getDownload("s5_download_manually")!!.state)
            // The server's list of sound downloads must hold s5, and Room must mark it as
            // downloaded.
            val onServer = run.call("GET", "/api/v1/user/downloads?type=sound", token = run.token).toString()
            assertTrue(onServer, onServer.contains("\"s5\""))
            assertEquals(true, main.viewModel.databaseDao.loadGarteRen("s5")?.isDownloaded)
        }
    }

    @Test
    fun aLikedSoundIsListedInTheFavourites() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000025", 1) { main ->
            main.likeNava("s3")
            run.idle(2000)
            main.likeNava("s4")
            run.idle(2000)
        }
        val favourites = find<FavoriteFragment>(main.supportFragmentManager)!!
        // The ids are compared as a set, so the order of the favourites isn't checked.
        assertEquals(setOf("s3", "s4"), favourites.adapter!!.items.map { (it as NavaItem).id }.toSet())
        // both rows are drawn (a row no taller than its content), and no error text over the list
        row(run, favourites.binding.recyclerView, 1)
        assertTrue(!favourites.binding.emptyText.isShown && !favourites.binding.countText.isShown)
    }

    @Test
    fun aLikeOnTheSoundPageMarksTheFavouritesForReload() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000027", 1) { main ->
            main.navControllerLiveData!!.value!!.navigate(R.id.garteRenFragment, bundleOf("navaId" to "s3", "playAuto" to false))
            run.idle(2000)
            val page = find<ir.norvizo.app.ui.garteRen.GarteRenFragment>(main.supportFragmentManager)!!
            // The click likes the sound and must set the shared favoritesLoading flag, which is
            // read next.
            page.binding.btnSaveChange.performClick()
            run.idle(2000)
            assertTrue(ir.norvizo.app.utils.favoritesLoading)
            // The pop happens before the profile tab opens, so the favourites page is the first to
            // read the flag.
            main.navControllerLiveData!!.value!!.popBackStack()
            run.idle()
        }
        // the favourites page came: the flag is cleared and the liked sound listed
        assertTrue(!ir.norvizo.app.utils.favoritesLoading)
        val favourites = find<FavoriteFragment>(main.supportFragmentManager)!!
        // The favourites page cleared the flag on load and lists only s3.
        assertEquals(listOf("s3"), favourites.adapter!!.items.map { (it as NavaItem).id })
    }

    /** Creates the playlist [name] from the playlist tab; returns the tab's binding. */
    private fun newPlaylist(run: AppRun, main: MainActivity, name: String): PersonalPlayListFragmentBindingImpl {
        val playlists = find<PersonalPlayListFragment>(main.supportFragmentManager)!!
        val binding = playlists.binding as PersonalPlayListFragmentBindingImpl
        // addButton opens AddNewPlayListFragment, and the name is typed and submitted there.
        binding.addButton.performClick()
        run.idle()
        val sheet = find<ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListFragment>(main.supportFragmentManager)!!
        sheet.binding.nameInput.setText(name)
        (sheet.binding as ir.norvizo.databinding.AddNewPlayListFragmentBindingImpl).submitText.performClick()
        // The idle lets the create request finish and the list reload, and the binding is returned
        // for reading rows.
        run.idle(2000)
        return binding
    }

    @Test
    fun aNewPlaylistIsCreatedOnTheServerAndListed() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000022", 3)
        newPlaylist(run, main, "مناجات")
        val binding = newPlaylist(run, main, "شب قدر")
        val adapter = binding.recyclerView.adapter as ir.norvizo.app.ui.playLists.PlayListAdapter
        // The adapter keeps creation order, so the names come in the order they were made.
        assertEquals(listOf("مناجات", "شب قدر"), adapter.items.map { it.name })
        // both rows are drawn (a row no taller than its content), and no error text over the list
        assertEquals("شب قدر", row(run, binding.recyclerView, 1).findViewById<TextView>(R.id.txtName).text.toString())
        assertTrue(!binding.txtTitle.isShown && !binding.txtCount.isShown)
    }

    @Test
    fun aDeletedPlaylistLeavesTheServerAndTheList() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000030", 3)
        newPlaylist(run, main, "مناجات")
        val binding = newPlaylist(run, main, "شب قدر")
        // Deleting row 0, the first playlist, must leave only the second on the server and in the
        // list.
        row(run, binding.recyclerView).findViewById<View>(R.id.btnDelete).performClick()
        run.idle()
        val question = all(main.supportFragmentManager).single { it.tag == "dialogQuestion" } as DialogFragment
        question.dialog!!.findViewById<View>(R.id.btnTrue).performClick()
        run.idle(2000)
        assertEquals(setOf("شب قدر"), run.server.userLists().keys)
        assertEquals(listOf("شب قدر"), (binding.recyclerView.adapter as ir.norvizo.app.ui.playLists.PlayListAdapter).items.map { it.name })
        assertEquals("شب قدر", row(run, binding.recyclerView).findViewById<TextView>(R.id.txtName).text.toString())
    }

    @Test
    fun aSoundIsAddedToAPlaylistFromTheSheetAndTheListOpensWithIt() = AppRun().use { run ->
        val main = openProfilePage(run, "09120000029", 3)
        val playlists = newPlaylist(run, main, "مناجات")
        // the sound menu's "add to playlist" opens this sheet; page 0 lists the playlists
        main.navControllerLiveData!!.value!!.navigate(R.id.favoriteBottomSheet, bundleOf("contentId" to "s2", "isNava" to true))
        // The sheet opens on page 0, the playlists, so no pager turn is needed.
        run.idle(2000)
        val page = find<FavoritePersonalPlayListFragment>(main.supportFragmentManager)!!
        row(run, (page.binding as FavoritePersonalPlayListFragmentBindingImpl).recyclerView).performClick()
        run.idle(2000)
        // Clicking the row adds s2 to that playlist on the server, and the sheet closes.
        assertEquals(listOf("s2"), run.server.userLists()["مناجات"])
        assertNull(find<FavoriteBottomSheet>(main.supportFragmentManager))
        row(run, playlists.recyclerView).performClick()
        run.idle(2000)
        val items = find<UserPlayListItemsFragment>(main.supportFragmentManager)!!
        assertEquals(listOf("s2"), items.adapter!!.items.map { (it as NavaItem).id })
        // back from the sound's page, the list holds its sound once
        main.navControllerLiveData!!.value!!.navigate(R.id.garteRenFragment, bundleOf("navaId" to "s2"))
        run.idle(2000)
        main.navControllerLiveData!!.value!!.popBackStack()
        run.idle(2000)
        assertEquals(listOf("s2"), items.adapter!!.items.map { (it as NavaItem).id })
        // offline, a long press can't remove it: the row comes back and the server keeps the sound
        org.robolectric.Shadows.shadowOf(run.app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        row(run, items.binding.recyclerView).performLongClick()
        run.idle(2000)
        // The row comes back in the adapter, and the server still holds the sound.
        assertEquals(listOf("s2"), items.adapter!!.items.map { (it as NavaItem).id })
        assertEquals(listOf("s2"), run.server.userLists()["مناجات"])
    }
}
