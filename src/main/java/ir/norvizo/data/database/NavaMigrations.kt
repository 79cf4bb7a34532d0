/*
 * Brings a Room SQLite database at any schema version from 40 to 52 up to version 53 by running
 * raw SQL. Each Migration in MIGRATIONS calls shared private helpers that create missing tables
 * with IF NOT EXISTS, add missing columns, or rebuild a table. A rebuild creates a `_new` copy
 * with the target schema, copies the rows, drops the old table and renames the copy. The rebuild
 * helpers first ask hasTable and hasColumn about the live schema, so one helper serves databases
 * whose tables differ in which columns they already have. Within a migration the helpers run in
 * the order written, and each finishes its own drop-and-rename before the next one starts.
 */
package ir.norvizo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Explicit Room migrations for the schemas currently kept in Nava.
 */
object NavaMigrations {
    /**
     * A database at 40 has only one way forward: 40->41, then 41->42, then 42->53. Versions 42 to
     * 52 each jump straight to 53 in one step. Because these direct jumps repeat the same work, a
     * change to a table's version 53 layout has to be made in every entry that creates or rebuilds
     * that table.
     */
    val MIGRATIONS = arrayOf(
        object : Migration(40, 41) {
            // Creates the table under the upper-case name ROW_NAVA and without an `automatic`
            // column. rebuildRowNava later finds it regardless of case and fills `automatic` with
            // 0.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS ROW_NAVA (" +
                        "`id` INTEGER NOT NULL," +
                        "`name` TEXT NOT NULL," +
                        "`slug` TEXT NOT NULL," +
                        "`content_type` TEXT NOT NULL," +
                        "`items` TEXT NOT NULL ," +
                        "PRIMARY KEY(`id`))"
                )
            }
        },
        object : Migration(41, 42) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows receive 0 from the DEFAULT, which SQLite requires when a NOT NULL
                // column is added to a table that may already hold rows.
                db.execSQL("ALTER TABLE nava_detail ADD COLUMN `isDownloaded` INTEGER DEFAULT 0 NOT NULL")
            }
        },
        object : Migration(42, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Only the entries for 42 to 45 create `log`; entries starting at 46 leave it
                // alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `log` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `record_type` TEXT NOT NULL,\n    `metas` TEXT NOT NULL\n)")
                // Existing queue tables keep their old columns, because this helper only creates
                // missing ones. The 50 and 51 entries rebuild the queues instead.
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                // For databases that started at 40 or 41, this runs after 41->42 added
                // isDownloaded, so hasColumn finds it and the copy keeps those flags.
                rebuildGarteRen(db)
                rebuildRowNava(db)
                // ALTER TABLE needs the eulogists table to exist already.
                addEulogistColumns(db)
            }
        },
        object : Migration(43, 53) {
            // Same steps as the 42 entry.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `log` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `record_type` TEXT NOT NULL,\n    `metas` TEXT NOT NULL\n)")
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildGarteRen(db)
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(44, 53) {
            // Same steps as the 42 entry.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `log` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `record_type` TEXT NOT NULL,\n    `metas` TEXT NOT NULL\n)")
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildGarteRen(db)
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(45, 53) {
            // Same steps as the 42 entry.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `log` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `record_type` TEXT NOT NULL,\n    `metas` TEXT NOT NULL\n)")
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildGarteRen(db)
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(46, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // From 46 on, the steps match the 42 entry except that `log` is not created.
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildGarteRen(db)
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(47, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same steps as the 46 entry.
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildGarteRen(db)
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(48, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same steps as the 46 entry.
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildGarteRen(db)
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(49, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same steps as the 46 entry.
                createPlayingQueueTables(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildGarteRen(db)
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(50, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Unlike the entries for 42 to 49, these two rebuild both queue tables into the
                // version 53 layout rather than only creating missing ones.
                rebuildGarteRen(db)
                rebuildPlayingQueue(db, "playing_queue")
                rebuildPlayingQueue(db, "original_playing_queue")
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(51, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same steps as the 50 entry.
                rebuildGarteRen(db)
                rebuildPlayingQueue(db, "playing_queue")
                rebuildPlayingQueue(db, "original_playing_queue")
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                rebuildRowNava(db)
                addEulogistColumns(db)
            }
        },
        object : Migration(52, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Only row_nava is rebuilt here; nava_detail and the queue tables stay as they are
                // at 52.
                rebuildRowNava(db)
                db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkTiming` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `url` TEXT NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `timestamp` INTEGER NOT NULL\n)")
                addEulogistColumns(db)
            }
        }
    )

    /**
     * Each column is checked before it is added, so running this on a table that already has the
     * column does not fail with a duplicate column error. Both columns are nullable TEXT with no
     * default, so existing rows get NULL.
     */
    private fun addEulogistColumns(database: SupportSQLiteDatabase) {
        if (!hasColumn(database, "eulogists", "type")) {
            database.execSQL("ALTER TABLE eulogists ADD COLUMN `type` TEXT")
        }
        if (!hasColumn(database, "eulogists", "avatar")) {
            database.execSQL("ALTER TABLE eulogists ADD COLUMN `avatar` TEXT")
        }
    }

    /**
     * Both queue tables get the same 20 columns, with `_id` as the TEXT primary key. This layout
     * must match the one rebuildPlayingQueue creates, since both paths produce the version 53
     * table.
     */
    private fun createPlayingQueueTables(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `playing_queue` (\n" +
                "    `_id` TEXT NOT NULL,\n" +
                "    `title` TEXT NOT NULL,\n" +
                "    `track` INTEGER NOT NULL,\n" +
                "    `year` INTEGER NOT NULL,\n" +
                "    `duration` INTEGER NOT NULL,\n" +
                "    `_data` TEXT NOT NULL,\n" +
                "    `date_modified` INTEGER NOT NULL,\n" +
                "    `album_id` INTEGER NOT NULL,\n" +
                "    `album` TEXT NOT NULL,\n" +
                "    `artist_id` TEXT,\n" +
                "    `artist` TEXT,\n" +
                "    `composer` TEXT,\n" +
                "    `liked` INTEGER NOT NULL,\n" +
                "    `likeCount` TEXT NOT NULL,\n" +
                "    `isOnlineStream` INTEGER NOT NULL,\n" +
                "    `isCourseSound` INTEGER NOT NULL,\n" +
                "    `album_artist` TEXT,\n" +
                "    `type` TEXT NOT NULL,\n" +
                "    `shortenedViewCount` TEXT NOT NULL,\n" +
                "    `shortenedLikeCount` TEXT NOT NULL,\n" +
                "    PRIMARY KEY(`_id`)\n" +
                ")"
        )
        // Same layout as `playing_queue`.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `original_playing_queue` (\n" +
                "    `_id` TEXT NOT NULL,\n" +
                "    `title` TEXT NOT NULL,\n" +
                "    `track` INTEGER NOT NULL,\n" +
                "    `year` INTEGER NOT NULL,\n" +
                "    `duration` INTEGER NOT NULL,\n" +
                "    `_data` TEXT NOT NULL,\n" +
                "    `date_modified` INTEGER NOT NULL,\n" +
                "    `album_id` INTEGER NOT NULL,\n" +
                "    `album` TEXT NOT NULL,\n" +
                "    `artist_id` TEXT,\n" +
                "    `artist` TEXT,\n" +
                "    `composer` TEXT,\n" +
                "    `liked` INTEGER NOT NULL,\n" +
                "    `likeCount` TEXT NOT NULL,\n" +
                "    `isOnlineStream` INTEGER NOT NULL,\n" +
                "    `isCourseSound` INTEGER NOT NULL,\n" +
                "    `album_artist` TEXT,\n" +
                "    `type` TEXT NOT NULL,\n" +
                "    `shortenedViewCount` TEXT NOT NULL,\n" +
                "    `shortenedLikeCount` TEXT NOT NULL,\n" +
                "    PRIMARY KEY(`_id`)\n" +
                ")"
        )
    }

    // Copies into a fresh table, filling columns that older schemas lack with defaults.
    private fun rebuildGarteRen(database: SupportSQLiteDatabase) {
        // Without nava_detail there is nothing to copy, so the rebuild is skipped and no table is
        // created.
        if (!hasTable(database, "nava_detail")) return

        // Without this drop, a `nava_detail_new` left from before would survive the CREATE IF NOT
        // EXISTS below with whatever schema it had. Its rows could also collide on `id` during the
        // copy.
        database.execSQL("DROP TABLE IF EXISTS `nava_detail_new`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `nava_detail_new` (\n" +
                "    `id` TEXT NOT NULL,\n" +
                "    `hijri` TEXT,\n" +
                "    `like` TEXT NOT NULL,\n" +
                "    `liked` INTEGER NOT NULL,\n" +
                "    `searchItemId` TEXT NOT NULL,\n" +
                "    `jalali` TEXT,\n" +
                "    `language` TEXT,\n" +
                "    `description` TEXT,\n" +
                "    `melody` TEXT,\n" +
                "    `name` TEXT NOT NULL,\n" +
                "    `occasion` TEXT,\n" +
                "    `person` TEXT,\n" +
                "    `person_image` TEXT,\n" +
                "    `content` TEXT,\n" +
                "    `rhythm` TEXT,\n" +
                "    `seen` INTEGER NOT NULL,\n" +
                "    `sound_id` TEXT,\n" +
                "    `is_stream` INTEGER NOT NULL,\n" +
                "    `voice_stream` TEXT,\n" +
                "    `style` TEXT,\n" +
                "    `subject` TEXT,\n" +
                "    `type` TEXT NOT NULL,\n" +
                "    `video_id` TEXT,\n" +
                "    `year` TEXT,\n" +
                "    `content_type` TEXT,\n" +
                "    `poem_format` TEXT,\n" +
                "    `createTime` INTEGER NOT NULL,\n" +
                "    `related_rows` TEXT,\n" +
                "    `dialect` TEXT,\n" +
                "    `videoId` TEXT,\n" +
                "    `sound` TEXT,\n" +
                "    `isDownloaded` INTEGER NOT NULL,\n" +
                "    `viewCount` INTEGER,\n" +
                "    `shortenedViewCount` TEXT NOT NULL,\n" +
                "    `shortenedLikeCount` TEXT NOT NULL,\n" +
                "    PRIMARY KEY(`id`)\n" +
                ")"
        )

        // Each of these four columns is selected from the old table when present and otherwise
        // replaced by a SQL literal. For example, a table with isDownloaded but no viewCount or
        // shortened counts yields a SELECT tail of `isDownloaded`, NULL, '', ''. That keeps the
        // download flags, leaves viewCount null and gives the NOT NULL text columns empty strings.
        val isDownloaded = if (hasColumn(database, "nava_detail", "isDownloaded")) "`isDownloaded`" else "0"
        val viewCount = if (hasColumn(database, "nava_detail", "viewCount")) "`viewCount`" else "NULL"
        val shortenedViewCount = if (hasColumn(database, "nava_detail", "shortenedViewCount")) "`shortenedViewCount`" else "''"
        val shortenedLikeCount = if (hasColumn(database, "nava_detail", "shortenedLikeCount")) "`shortenedLikeCount`" else "''"

        // The other 31 columns are copied by name, so they must all exist in the old table. Any
        // row with NULL in a column the new table marks NOT NULL, such as `name` or `type`, makes
        // the INSERT fail. The interpolated values are always a quoted column name or a fixed
        // literal.
        database.execSQL(
            """
            INSERT INTO `nava_detail_new` (
                `id`,`hijri`,`like`,`liked`,`searchItemId`,`jalali`,`language`,`description`,`melody`,`name`,
                `occasion`,`person`,`person_image`,`content`,`rhythm`,`seen`,`sound_id`,`is_stream`,`voice_stream`,
                `style`,`subject`,`type`,`video_id`,`year`,`content_type`,`poem_format`,`createTime`,`related_rows`,
                `dialect`,`videoId`,`sound`,`isDownloaded`,`viewCount`,`shortenedViewCount`,`shortenedLikeCount`
            )
            SELECT
                `id`,`hijri`,`like`,`liked`,`searchItemId`,`jalali`,`language`,`description`,`melody`,`name`,
                `occasion`,`person`,`person_image`,`content`,`rhythm`,`seen`,`sound_id`,`is_stream`,`voice_stream`,
                `style`,`subject`,`type`,`video_id`,`year`,`content_type`,`poem_format`,`createTime`,`related_rows`,
                `dialect`,`videoId`,`sound`,
                $isDownloaded,
                $viewCount,
                $shortenedViewCount,
                $shortenedLikeCount
            FROM `nava_detail`
            """.trimIndent()
        )
        // The old table is dropped before the rename to free its name for the copy. Afterwards
        // `nava_detail` has the 35-column layout with `id` as the TEXT primary key.
        database.execSQL("DROP TABLE `nava_detail`")
        database.execSQL("ALTER TABLE `nava_detail_new` RENAME TO `nava_detail`")
    }

    /**
     * Performs the same copy-and-swap as rebuildGarteRen for the queue table named by `table`. The
     * name is interpolated straight into the SQL, and the callers pass only the two fixed queue
     * names.
     */
    private fun rebuildPlayingQueue(database: SupportSQLiteDatabase, table: String) {
        if (!hasTable(database, table)) return

        // For "playing_queue" the copy is `playing_queue_new`; for "original_playing_queue" it is
        // `original_playing_queue_new`.
        val temporaryTable = "${table}_new"
        // Clears a leftover copy so the CREATE below applies the current layout and the INSERT
        // starts from an empty table.
        database.execSQL("DROP TABLE IF EXISTS `$temporaryTable`")
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `$temporaryTable` (
                `_id` TEXT NOT NULL,
                `title` TEXT NOT NULL,
                `track` INTEGER NOT NULL,
                `year` INTEGER NOT NULL,
                `duration` INTEGER NOT NULL,
                `_data` TEXT NOT NULL,
                `date_modified` INTEGER NOT NULL,
                `album_id` INTEGER NOT NULL,
                `album` TEXT NOT NULL,
                `artist_id` TEXT,
                `artist` TEXT,
                `composer` TEXT,
                `liked` INTEGER NOT NULL,
                `likeCount` TEXT NOT NULL,
                `isOnlineStream` INTEGER NOT NULL,
                `isCourseSound` INTEGER NOT NULL,
                `album_artist` TEXT,
                `type` TEXT NOT NULL,
                `shortenedViewCount` TEXT NOT NULL,
                `shortenedLikeCount` TEXT NOT NULL,
                PRIMARY KEY(`_id`)
            )
            """.trimIndent()
        )

        // Only `type` and the two shortened count columns are optional; the other 17 columns must
        // already exist in the old table. For example, a queue table without `type` gets '' in
        // that NOT NULL column for every row.
        val type = if (hasColumn(database, table, "type")) "`type`" else "''"
        val shortenedViewCount = if (hasColumn(database, table, "shortenedViewCount")) "`shortenedViewCount`" else "''"
        val shortenedLikeCount = if (hasColumn(database, table, "shortenedLikeCount")) "`shortenedLikeCount`" else "''"

        database.execSQL(
            """
            INSERT INTO `$temporaryTable` (
                `_id`,`title`,`track`,`year`,`duration`,`_data`,`date_modified`,`album_id`,`album`,
                `artist_id`,`artist`,`composer`,`liked`,`likeCount`,`isOnlineStream`,`isCourseSound`,
                `album_artist`,`type`,`shortenedViewCount`,`shortenedLikeCount`
            )
            SELECT
                `_id`,`title`,`track`,`year`,`duration`,`_data`,`date_modified`,`album_id`,`album`,
                `artist_id`,`artist`,`composer`,`liked`,`likeCount`,`isOnlineStream`,`isCourseSound`,
                `album_artist`,
                $type,
                $shortenedViewCount,
                $shortenedLikeCount
            FROM `$table`
            """.trimIndent()
        )
        // Drop then rename, as in rebuildGarteRen, leaving the table under its original name with
        // 20 columns.
        database.execSQL("DROP TABLE `$table`")
        database.execSQL("ALTER TABLE `$temporaryTable` RENAME TO `$table`")
    }

    /**
     * Rebuilds the table to add the NOT NULL `automatic` column and to make `id` AUTOINCREMENT.
     */
    private fun rebuildRowNava(database: SupportSQLiteDatabase) {
        // Also finds the ROW_NAVA table that 40->41 creates.
        if (!hasTable(database, "row_nava")) return

        // Clears a leftover `row_nava_new` so the copy below starts empty and has the intended
        // schema.
        database.execSQL("DROP TABLE IF EXISTS `row_nava_new`")
        // With AUTOINCREMENT, SQLite never reuses the ids of deleted rows. The ids copied below
        // keep their values, and later inserts are numbered above the largest copied id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `row_nava_new` (\n" +
                "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    `name` TEXT NOT NULL,\n" +
                "    `slug` TEXT NOT NULL,\n" +
                "    `automatic` INTEGER NOT NULL,\n" +
                "    `content_type` TEXT NOT NULL,\n" +
                "    `items` TEXT NOT NULL\n" +
                ")"
        )

        // Rows from the 40->41 schema have no `automatic` column, so each gets 0. For example, the
        // row (1, name, slug, content_type, items) becomes (1, name, slug, 0, content_type,
        // items).
        val automatic = if (hasColumn(database, "row_nava", "automatic")) "`automatic`" else "0"
        database.execSQL(
            """
            INSERT INTO `row_nava_new` (`id`,`name`,`slug`,`automatic`,`content_type`,`items`)
            SELECT `id`,`name`,`slug`,$automatic,`content_type`,`items`
            FROM `row_nava`
            """.trimIndent()
        )
        // Dropping `row_nava` also drops a table stored as ROW_NAVA, because SQLite matches table
        // names without regard to case. The rename then leaves the table named in lower case.
        database.execSQL("DROP TABLE `row_nava`")
        database.execSQL("ALTER TABLE `row_nava_new` RENAME TO `row_nava`")
    }

    private fun hasColumn(database: SupportSQLiteDatabase, table: String, column: String): Boolean =
        database.query("PRAGMA table_info(`$table`)").use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) {
                // The match is exact and case-sensitive, so a column stored as `TYPE` would not
                // count as `type`. The nameIndex check skips the comparison if getColumnIndex
                // returns -1. Returning true from inside `use` leaves the function, and `use`
                // still closes the cursor.
                if (nameIndex >= 0 && cursor.getString(nameIndex) == column) return true
            }
            // Reached only after every row has been read without a match.
            false
        }

    /**
     * The name is bound as a parameter and matched without regard to case (SQLite table names are
     * case-insensitive, and 40->41 creates ROW_NAVA); type = 'table' excludes views and indexes.
     */
    private fun hasTable(database: SupportSQLiteDatabase, table: String): Boolean =
        database.query(
            androidx.sqlite.db.SimpleSQLiteQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE",
                arrayOf(table),
            ),
        ).use { it.moveToFirst() }
}
