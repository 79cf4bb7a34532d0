/*
 * Robolectric tests of the Room database that the app's Koin graph provides. They check the schema
 * a new install gets at version 53, an upgrade from a version-40 file written by hand with plain
 * SQLite, and round trips through DatabaseDao for each table group. The migration test writes its
 * file before it first asks for the database's readable handle, and only then does Room open the
 * file and migrate it. The database is closed after every test.
 */
package ir.norvizo.data.database

import android.database.sqlite.SQLiteDatabase
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.HomeModelEntity
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.PlayingQueue
import ir.norvizo.data.database.model.SearchHistoryEntity
import ir.norvizo.data.database.model.UserFavoriteEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.domain.model.CacheTimeModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The database as the app's Koin modules build it: fresh schema, migration from 40, and the DAO's tables. */
@RunWith(RobolectricTestRunner::class)
class NavaDatabaseTest {
    /**
     * This is a getter, so GlobalContext is read at each access instead of once when the test
     * instance is built; dao does the same.
     */
    private val koin get() = GlobalContext.get()
    private val dao get() = koin.get<DatabaseDao>()

    /**
     * Closes the database after each test so that no connection stays open on the file.
     */
    @After fun close() = koin.get<NavaDatabase>().close()

    /**
     * Reads table names from sqlite_master; generateSequence stops at the first null, which comes
     * when moveToNext returns false, and use closes the cursor.
     */
    private fun tables() = koin.get<NavaDatabase>().openHelper.readableDatabase
        .query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    /**
     * Builds a nava_detail entity with its id also used as searchItemId, type "nava", like "0" and
     * createTime 1. All other columns are null, zero or false, except isDownloaded, which the
     * caller can set.
     */
    private fun nava(id: String, downloaded: Boolean = false) = GarteRenEntity(
        id = id, hijri = null, like = "0", liked = false, searchItemId = id, jalali = null, language = null,
        description = null, melody = null, name = "nava $id", occasion = null, person = null, personImage = null,
        content = null, rhythm = null, seen = 0, soundId = null, isStream = false, voiceStreamOnline = null,
        styles = null, subject = null, type = "nava", video = null, year = null, contentType = null,
        poemFormat = null, createTime = 1L, dialect = null, videoId = null, sound = null, isDownloaded = downloaded
    )

    @Test
    fun freshDatabaseOpensAtVersion53WithItsTables() {
        // A new database opens at schema version 53.
        assertEquals(53, koin.get<NavaDatabase>().openHelper.readableDatabase.version)
        // containsAll allows other tables to exist as well, such as Room's own bookkeeping tables.
        assertTrue(tables().containsAll(listOf("nava_detail", "row_nava", "home_model", "search_history",
            "user_play_list", "user_notebook", "log", "playing_queue", "original_playing_queue", "eulogists")))
    }

    @Test
    fun version40MigratesTo53AndKeepsItsRows() {
        // getDatabasePath gives the path for nava_db; its parent folder may not exist yet in a
        // fresh test app, so it is created first.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("nava_db").apply { parentFile!!.mkdirs() }
        // A plain SQLiteDatabase writes the version-40 tables; use closes it before Room opens the
        // same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE `eulogists` (`id` TEXT NOT NULL, `image` TEXT, `name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `subjects` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `children` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `nava_info` (`id` INTEGER NOT NULL, `hasForceUpdate` INTEGER NOT NULL, `hasNormalUpdate` INTEGER NOT NULL, `downloadLink` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `user_notebook` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `scope` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `user_id` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `user_play_list` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `scope` TEXT, `contents` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `nava_detail` (`id` TEXT NOT NULL, `hijri` TEXT, `like` TEXT NOT NULL, `liked` INTEGER NOT NULL, `searchItemId` TEXT NOT NULL, `jalali` TEXT, `language` TEXT, `description` TEXT, `melody` TEXT, `name` TEXT NOT NULL, `occasion` TEXT, `person` TEXT, `person_image` TEXT, `content` TEXT, `rhythm` TEXT, `seen` INTEGER NOT NULL, `sound_id` TEXT, `is_stream` INTEGER NOT NULL, `voice_stream` TEXT, `style` TEXT, `subject` TEXT, `type` TEXT NOT NULL, `video_id` TEXT, `year` TEXT, `content_type` TEXT, `poem_format` TEXT, `createTime` INTEGER NOT NULL, `related_rows` TEXT, `dialect` TEXT, `videoId` TEXT, `sound` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `home_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rows` TEXT NOT NULL, `cacheTime` TEXT NOT NULL, `page` INTEGER, `pageName` TEXT)",
                "CREATE TABLE `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createTime` INTEGER, `lastEditTime` INTEGER, `countUsage` INTEGER)",
                "CREATE TABLE `search_item_entity` (`_id` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `description` TEXT NOT NULL, `userFavoriteId` TEXT NOT NULL, `dialect_id` TEXT NOT NULL, `hijri` TEXT NOT NULL, `image_ids` TEXT NOT NULL, `jalali` TEXT NOT NULL, `language_id` TEXT NOT NULL, `melody_id` TEXT NOT NULL, `name` TEXT NOT NULL, `occasion_id` TEXT NOT NULL, `person_id` TEXT NOT NULL, `person_image` TEXT NOT NULL, `rhythm_id` TEXT NOT NULL, `row_slugs` TEXT NOT NULL, `seen` INTEGER NOT NULL, `sound_id` TEXT, `style_ids` TEXT NOT NULL, `subject_ids` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `video_id` TEXT, `year_id` TEXT NOT NULL, `sound` TEXT, PRIMARY KEY(`_id`))",
            ).forEach(db::execSQL)
            // The version-40 nava_detail row is liked (1) and has no downloaded column, so after
            // migration it must read as liked and not downloaded.
            db.execSQL("INSERT INTO nava_detail (id, `like`, liked, searchItemId, name, seen, is_stream, type, createTime) VALUES (?, '3', 1, ?, ?, 0, 0, 'nava', 1)", arrayOf("n1", "n1", "old nava"))
            // id is autoincrement and is left out; countUsage is 2.
            db.execSQL("INSERT INTO search_history (name, countUsage) VALUES (?, 2)", arrayOf("elegy"))
            // Setting version writes SQLite's user_version, and 40 is the version Room starts
            // migrating from when it opens the file.
            db.version = 40
        }

        // Asking for the readable database opens the file, which runs the migration up to 53.
        assertEquals(53, koin.get<NavaDatabase>().openHelper.readableDatabase.version)
        val kept = dao.loadGarteRen("n1")!!
        assertEquals("old nava", kept.name)
        assertTrue(kept.liked && !kept.isDownloaded)
        // single() fails unless exactly the one history row survived the migration.
        val history = dao.getSearchHistory().single()
        assertEquals("elegy", history.name)
        // Deleting by the migrated row's id must leave the table empty, so ids survived the
        // migration as well.
        dao.deleteSearchHistory(history.id)
        assertTrue(dao.getSearchHistory().isEmpty())
        // row_nava and log are not among the version-40 tables written above, so the migration
        // must have created them.
        assertTrue("row_nava" in tables() && "log" in tables())
    }

    @Test
    fun daoRoundTrips() {
        // home cache keeps its expire time
        dao.insertHome(HomeModelEntity(0, emptyList(), CacheTimeModel("10", "20"), 1, "home"))
        // The second value given to CacheTimeModel comes back as expireTime.
        assertEquals("20", dao.loadHomeModel("home", 1)!!.cacheTime.expireTime)
        dao.deleteHomeByPageName("home", 1)
        // After deleting by page name and page number, loading the page gives null.
        assertNull(dao.loadHomeModel("home", 1))

        // nava_detail likes and downloads
        dao.saveGarteRen(nava("a", downloaded = true))
        dao.saveGarteRen(nava("b"))
        // updateLike returns the number of rows it changed, which is one for the single row a.
        assertEquals(1, dao.updateLike(true, "a"))
        assertTrue(dao.loadGarteRen("a")!!.liked)
        // Only a was saved as downloaded; deleting it by id leaves b as the only item.
        dao.deleteDownloadedSounds(listOf("a"))
        assertEquals(listOf("b"), dao.loadAllItems()!!.map { it.id })

        // playing queue
        val song = PlayingQueue("s1", "title", 1, 2020, 1000L, "http://x/s1.mp3", 0L, 0L, "album", null, null, null,
            false, "0", true, false, null, "nava", "1", "0")
        dao.savePlayingQueue(listOf(song))
        // assertEquals compares each PlayingQueue with its equals, so the saved row must come back
        // equal field by field.
        assertEquals(listOf(song), dao.getPlayingQueue())
        dao.deletePlayingQueue()
        assertTrue(dao.getPlayingQueue().isEmpty())

        // playlists
        dao.addUserFavorite(UserFavoriteEntity("p1", "mine", "playlist", null, null))
        // The update is matched on the id p1 and replaces the name.
        dao.updateUserFavorite(UserFavoriteEntity("p1", "renamed", "playlist", null, null))
        assertEquals("renamed", dao.loadAllUnits()!!.single().name)
        dao.deleteUserFavoriteById("p1")
        assertTrue(dao.loadAllUnits()!!.isEmpty())

        // search history
        dao.insertSearchHistory(SearchHistoryEntity(0, "elegy", 1L, 1L, 1))
        // With id 0 passed for both rows, the two inserts end up as separate rows rather than
        // overwriting each other.
        dao.insertSearchHistory(SearchHistoryEntity(0, "poem", 2L, 2L, 1))
        assertEquals(setOf("elegy", "poem"), dao.getSearchHistory().map { it.name }.toSet())

        // logs
        dao.saveLog(LogEntity("nava_visited", 0, mutableListOf(LogChildModel("id", "a"))))
        dao.saveLog(LogEntity("nava_visited", 0, mutableListOf(LogChildModel("id", "b"))))
        val logs = dao.getAllLogs()
        // Logs come back in the order they were saved, a before b.
        assertEquals(listOf("a", "b"), logs.map { it.metas.single().v })
        // updateLog reports two rows changed, and after that neither log is returned by
        // getAllLogs.
        assertEquals(2, dao.updateLog(logs))
        assertTrue(dao.getAllLogs().isEmpty())
    }
}
