/*
 * Runs one of a fixed set of argument-free SQL statements on a SQLiteConnection, chosen by the
 * index given at construction. Each query prepares its statement, finds its column positions by
 * name, steps through the rows turning each into an entity, and closes the statement in a finally
 * block. Each delete steps its statement once and returns null. The argument must be a
 * SQLiteConnection; anything else fails the cast with a ClassCastException before a statement is
 * prepared.
 */
package app.database.queries

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ir.norvizo.data.database.model.NavaAppInfo
import ir.norvizo.data.database.model.OriginalPlayingQueue
import ir.norvizo.data.database.model.PlayingQueue
import ir.norvizo.data.database.model.SearchHistoryEntity

/**
 * DatabaseDao_Impl statements that take no arguments; [index] selects the one [invoke] runs on
 * the connection it is given.
 */
class DaoStatementBlock(val index: Int) : Function1<Any?, Any?> {

    /**
     * Only indexes 7 through 18 are handled. Any other index throws IllegalArgumentException.
     * Results by index: 7 gives a list of SearchHistoryEntity, 8 a list of PlayingQueue, 11 a list
     * of OriginalPlayingQueue, and 16 one NavaAppInfo or null. Every delete branch (9, 10, 12, 13,
     * 14, 15, 17, 18) returns null.
     */
    override fun invoke(o: Any?): Any? {
        return when (index) {
            7 -> {
                // "SELECT*" without a space is still valid SQL. The rows come back in whatever
                // order SQLite returns them, since there is no ORDER BY.
                val statement = (o as SQLiteConnection).prepare("SELECT* FROM search_history")
                try {
                    // Column positions are looked up once, before the loop, and reused for every
                    // row. getColumnIndexOrThrow throws if the table lacks the named column, so a
                    // schema change shows up before any row is read.
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val nameColumn = getColumnIndexOrThrow(statement, "name")
                    val createTimeColumn = getColumnIndexOrThrow(statement, "createTime")
                    val lastEditTimeColumn = getColumnIndexOrThrow(statement, "lastEditTime")
                    val countUsageColumn = getColumnIndexOrThrow(statement, "countUsage")
                    val list = ArrayList<SearchHistoryEntity>()
                    // step() returns false once the rows run out, so an empty table yields an
                    // empty list, not null.
                    while (statement.step()) {
                        // The id is read as a 64-bit value and narrowed to Int. A stored id above
                        // Int.MAX_VALUE would wrap to a negative number.
                        val id = statement.getLong(idColumn).toInt()
                        val name = if (statement.isNull(nameColumn)) null else statement.getText(nameColumn)
                        val createTime = if (statement.isNull(createTimeColumn)) null else statement.getLong(createTimeColumn)
                        val lastEditTime = if (statement.isNull(lastEditTimeColumn)) null else statement.getLong(lastEditTimeColumn)
                        val countUsage = if (statement.isNull(countUsageColumn)) null else statement.getLong(countUsageColumn).toInt()
                        // A row whose name is NULL makes name!! throw NullPointerException. That
                        // ends the whole read with no partial list, and the finally still closes
                        // the statement. The other three fields may be null in the entity.
                        list.add(SearchHistoryEntity(id, name!!, createTime, lastEditTime, countUsage))
                    }
                    list
                } finally {
                    // Closing in finally releases the prepared statement both when the loop
                    // completes and when a cast, a missing column or a !! throws.
                    statement.close()
                }
            }
            8 -> {
                val statement = (o as SQLiteConnection).prepare("SELECT* FROM playing_queue")
                try {
                    // The playing queue uses "_id" and "_data" as column names, unlike the "id" of
                    // search_history.
                    val idColumn = getColumnIndexOrThrow(statement, "_id")
                    val titleColumn = getColumnIndexOrThrow(statement, "title")
                    val trackColumn = getColumnIndexOrThrow(statement, "track")
                    val yearColumn = getColumnIndexOrThrow(statement, "year")
                    val durationColumn = getColumnIndexOrThrow(statement, "duration")
                    val dataColumn = getColumnIndexOrThrow(statement, "_data")
                    val dateModifiedColumn = getColumnIndexOrThrow(statement, "date_modified")
                    val albumIdColumn = getColumnIndexOrThrow(statement, "album_id")
                    val albumColumn = getColumnIndexOrThrow(statement, "album")
                    val artistIdColumn = getColumnIndexOrThrow(statement, "artist_id")
                    val artistColumn = getColumnIndexOrThrow(statement, "artist")
                    val composerColumn = getColumnIndexOrThrow(statement, "composer")
                    val likedColumn = getColumnIndexOrThrow(statement, "liked")
                    val likeCountColumn = getColumnIndexOrThrow(statement, "likeCount")
                    val isOnlineStreamColumn = getColumnIndexOrThrow(statement, "isOnlineStream")
                    val isCourseSoundColumn = getColumnIndexOrThrow(statement, "isCourseSound")
                    val albumArtistColumn = getColumnIndexOrThrow(statement, "album_artist")
                    val typeColumn = getColumnIndexOrThrow(statement, "type")
                    val shortenedViewCountColumn = getColumnIndexOrThrow(statement, "shortenedViewCount")
                    val shortenedLikeCountColumn = getColumnIndexOrThrow(statement, "shortenedLikeCount")
                    val list = ArrayList<PlayingQueue>()
                    while (statement.step()) {
                        val id = if (statement.isNull(idColumn)) null else statement.getText(idColumn)
                        val title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn)
                        // Numeric columns are read with getLong directly, with no isNull check,
                        // unlike the text columns around them.
                        val track = statement.getLong(trackColumn).toInt()
                        val year = statement.getLong(yearColumn).toInt()
                        val duration = statement.getLong(durationColumn)
                        val data = if (statement.isNull(dataColumn)) null else statement.getText(dataColumn)
                        val dateModified = statement.getLong(dateModifiedColumn)
                        val albumId = statement.getLong(albumIdColumn)
                        val album = if (statement.isNull(albumColumn)) null else statement.getText(albumColumn)
                        val artistId = if (statement.isNull(artistIdColumn)) null else statement.getText(artistIdColumn)
                        val artist = if (statement.isNull(artistColumn)) null else statement.getText(artistColumn)
                        val composer = if (statement.isNull(composerColumn)) null else statement.getText(composerColumn)
                        // Booleans are stored as integers and narrowed to Int before the
                        // comparison. 1 gives true and 0 gives false. A value of 4294967296
                        // narrows to 0 and so reads as false.
                        val liked = statement.getLong(likedColumn).toInt() != 0
                        val likeCount = if (statement.isNull(likeCountColumn)) null else statement.getText(likeCountColumn)
                        val isOnlineStream = statement.getLong(isOnlineStreamColumn).toInt() != 0
                        val isCourseSound = statement.getLong(isCourseSoundColumn).toInt() != 0
                        val albumArtist = if (statement.isNull(albumArtistColumn)) null else statement.getText(albumArtistColumn)
                        val type = if (statement.isNull(typeColumn)) null else statement.getText(typeColumn)
                        val shortenedViewCount = if (statement.isNull(shortenedViewCountColumn)) null else statement.getText(shortenedViewCountColumn)
                        val shortenedLikeCount = if (statement.isNull(shortenedLikeCountColumn)) null else statement.getText(shortenedLikeCountColumn)
                        // These fields are asserted non-null: id, title, data, album, likeCount,
                        // type, shortenedViewCount and shortenedLikeCount. If any of them is NULL
                        // in a row, the read throws. artistId, artist, composer and albumArtist
                        // are passed through as they are, null included.
                        list.add(PlayingQueue(id!!, title!!, track, year, duration, data!!, dateModified, albumId, album!!, artistId,
                            artist, composer, liked, likeCount!!, isOnlineStream, isCourseSound, albumArtist, type!!,
                            shortenedViewCount!!, shortenedLikeCount!!))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            9 -> {
                // With no WHERE clause this removes every row of the queue. A single step()
                // executes it, and its return value is ignored.
                val statement = (o as SQLiteConnection).prepare("DELETE FROM playing_queue")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                // The delete branches return null, not Unit, because invoke is typed Any? and
                // callers get nothing back from a delete.
                null
            }
            10 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM original_playing_queue")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            // This is the same column set and the same null rules as index 8, but it reads
            // original_playing_queue into OriginalPlayingQueue objects. A change to one mapping
            // needs the same change in the other.
            11 -> {
                // Reads the copy table that index 10 empties. This table is separate from
                // playing_queue, which index 9 clears.
                val statement = (o as SQLiteConnection).prepare("SELECT* FROM original_playing_queue")
                try {
                    val idColumn = getColumnIndexOrThrow(statement, "_id")
                    val titleColumn = getColumnIndexOrThrow(statement, "title")
                    val trackColumn = getColumnIndexOrThrow(statement, "track")
                    val yearColumn = getColumnIndexOrThrow(statement, "year")
                    val durationColumn = getColumnIndexOrThrow(statement, "duration")
                    val dataColumn = getColumnIndexOrThrow(statement, "_data")
                    val dateModifiedColumn = getColumnIndexOrThrow(statement, "date_modified")
                    val albumIdColumn = getColumnIndexOrThrow(statement, "album_id")
                    val albumColumn = getColumnIndexOrThrow(statement, "album")
                    val artistIdColumn = getColumnIndexOrThrow(statement, "artist_id")
                    val artistColumn = getColumnIndexOrThrow(statement, "artist")
                    val composerColumn = getColumnIndexOrThrow(statement, "composer")
                    val likedColumn = getColumnIndexOrThrow(statement, "liked")
                    val likeCountColumn = getColumnIndexOrThrow(statement, "likeCount")
                    val isOnlineStreamColumn = getColumnIndexOrThrow(statement, "isOnlineStream")
                    val isCourseSoundColumn = getColumnIndexOrThrow(statement, "isCourseSound")
                    val albumArtistColumn = getColumnIndexOrThrow(statement, "album_artist")
                    val typeColumn = getColumnIndexOrThrow(statement, "type")
                    val shortenedViewCountColumn = getColumnIndexOrThrow(statement, "shortenedViewCount")
                    val shortenedLikeCountColumn = getColumnIndexOrThrow(statement, "shortenedLikeCount")
                    val list = ArrayList<OriginalPlayingQueue>()
                    while (statement.step()) {
                        val id = if (statement.isNull(idColumn)) null else statement.getText(idColumn)
                        val title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn)
                        val track = statement.getLong(trackColumn).toInt()
                        val year = statement.getLong(yearColumn).toInt()
                        val duration = statement.getLong(durationColumn)
                        val data = if (statement.isNull(dataColumn)) null else statement.getText(dataColumn)
                        val dateModified = statement.getLong(dateModifiedColumn)
                        val albumId = statement.getLong(albumIdColumn)
                        val album = if (statement.isNull(albumColumn)) null else statement.getText(albumColumn)
                        val artistId = if (statement.isNull(artistIdColumn)) null else statement.getText(artistIdColumn)
                        val artist = if (statement.isNull(artistColumn)) null else statement.getText(artistColumn)
                        val composer = if (statement.isNull(composerColumn)) null else statement.getText(composerColumn)
                        val liked = statement.getLong(likedColumn).toInt() != 0
                        val likeCount = if (statement.isNull(likeCountColumn)) null else statement.getText(likeCountColumn)
                        val isOnlineStream = statement.getLong(isOnlineStreamColumn).toInt() != 0
                        val isCourseSound = statement.getLong(isCourseSoundColumn).toInt() != 0
                        val albumArtist = if (statement.isNull(albumArtistColumn)) null else statement.getText(albumArtistColumn)
                        val type = if (statement.isNull(typeColumn)) null else statement.getText(typeColumn)
                        val shortenedViewCount = if (statement.isNull(shortenedViewCountColumn)) null else statement.getText(shortenedViewCountColumn)
                        val shortenedLikeCount = if (statement.isNull(shortenedLikeCountColumn)) null else statement.getText(shortenedLikeCountColumn)
                        // The arguments are in the same order as the PlayingQueue call above.
                        // artistId and the other three fields that may be null are likewise passed
                        // without !!.
                        list.add(OriginalPlayingQueue(id!!, title!!, track, year, duration, data!!, dateModified, albumId, album!!,
                            artistId, artist, composer, liked, likeCount!!, isOnlineStream, isCourseSound, albumArtist, type!!,
                            shortenedViewCount!!, shortenedLikeCount!!))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            12 -> {
                // The trailing space in the SQL has no effect; the statement still deletes every
                // row of user_notebook.
                val statement = (o as SQLiteConnection).prepare("DELETE FROM user_notebook ")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            13 -> {
                // This is the only statement in the class that binds parameters. It removes just
                // the rows marked liked that are not downloaded, so liked items that are
                // downloaded survive.
                val statement = (o as SQLiteConnection).prepare("DELETE FROM nava_detail where liked=? AND isDownloaded=?")
                try {
                    // Bind positions start at 1. Binding 1 to liked and 0 to isDownloaded means a
                    // row with liked=1 and isDownloaded=0 is deleted, while liked=1 and
                    // isDownloaded=1 is kept.
                    statement.bindLong(1, 1L)
                    statement.bindLong(2, 0L)
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            14 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM home_model")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            15 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM user_play_list ")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            16 -> {
                // LIMIT 1 together with an if instead of a while reads at most one row. An empty
                // nava_info table makes this branch return null.
                val statement = (o as SQLiteConnection).prepare("SELECT* FROM nava_info LIMIT 1")
                try {
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val hasForceUpdateColumn = getColumnIndexOrThrow(statement, "hasForceUpdate")
                    val hasNormalUpdateColumn = getColumnIndexOrThrow(statement, "hasNormalUpdate")
                    val downloadLinkColumn = getColumnIndexOrThrow(statement, "downloadLink")
                    val versionColumn = getColumnIndexOrThrow(statement, "version")
                    if (statement.step()) {
                        val id = statement.getLong(idColumn).toInt()
                        // The update flags use the same integer-to-boolean rule as the queue rows:
                        // any nonzero value after narrowing to Int counts as true.
                        val hasForceUpdate = statement.getLong(hasForceUpdateColumn).toInt() != 0
                        val hasNormalUpdate = statement.getLong(hasNormalUpdateColumn).toInt() != 0
                        val downloadLink = if (statement.isNull(downloadLinkColumn)) null else statement.getText(downloadLinkColumn)
                        val version = statement.getLong(versionColumn).toInt()
                        // The constructor order differs from the column order: downloadLink comes
                        // first, then id, version and the two flags. A NULL downloadLink throws on
                        // the !!.
                        NavaAppInfo(downloadLink!!, id, version, hasForceUpdate, hasNormalUpdate)
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed whether a row was found, none was, or the !! threw.
                    statement.close()
                }
            }
            17 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM log")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            18 -> {
                // Clears every row of eulogists. This is the last handled index; anything after 18
                // reaches the IllegalArgumentException.
                val statement = (o as SQLiteConnection).prepare("DELETE FROM eulogists")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            else -> throw IllegalArgumentException("no statement $index")
        }
    }
}
