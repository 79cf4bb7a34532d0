/*
 * Reads every row of one table and turns each row into an entity object, returning them as a list.
 * The table is picked by `mode`. Because the class is itself a `(SQLiteConnection) -> List<Any>`,
 * a caller hands an instance to whatever runs it against an open connection. Each branch follows
 * the same order: prepare a statement, resolve column indices by name, step through the rows,
 * convert text columns through the converters held by `dao`, build one entity per row, then close
 * the statement in `finally`. The `dao` is used only for its converter objects; this class keeps
 * no state between calls.
 */
package app.database.queries

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ir.norvizo.data.database.DatabaseDao_Impl
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.data.database.model.SearchResultEntity
import ir.norvizo.domain.model.Style
import ir.norvizo.data.database.model.UserFavoriteEntity
import ir.norvizo.domain.model.ContentType
import ir.norvizo.domain.model.Dialect
import ir.norvizo.domain.model.Language
import ir.norvizo.domain.model.Melody
import ir.norvizo.domain.model.Occasion
import ir.norvizo.domain.model.Person
import ir.norvizo.domain.model.PoemFormat
import ir.norvizo.domain.model.Rhythm
import ir.norvizo.domain.model.Sound
import ir.norvizo.domain.model.Year

// mode selects the table that is read: 0 nava_detail, 1 row_nava, 2 log, anything else user_play_list
class DatabaseReadQuery(@JvmField val dao: DatabaseDao_Impl, @JvmField val mode: Int) :
    (SQLiteConnection) -> List<Any> {
    /**
     * Each branch prepares its own statement and returns from inside its `try`, so the matching
     * `finally` closes the statement before the list reaches the caller. The queries have no WHERE
     * or ORDER BY, so every row is read and the list follows the order in which SQLite yields the
     * rows. A `mode` other than 0, 1 or 2 reads user_play_list.
     */
    override fun invoke(_connection: SQLiteConnection): List<Any> {
        when (mode) {
            0 -> {
                // "SELECT*" without a space is still valid SQL. Columns are then found by name,
                // not by position, so the order of columns in the table does not matter.
                val _sql: String = "SELECT* FROM nava_detail"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // All indices are looked up once, before the row loop, and reused for every
                    // row. `getColumnIndexOrThrow` throws if a named column is not in the result,
                    // so renaming or dropping a column makes the whole read fail before any row is
                    // read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfHijri: Int = getColumnIndexOrThrow(_stmt, "hijri")
                    val _columnIndexOfLike: Int = getColumnIndexOrThrow(_stmt, "like")
                    val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
                    val _columnIndexOfSearchItemId: Int = getColumnIndexOrThrow(_stmt, "searchItemId")
                    val _columnIndexOfJalali: Int = getColumnIndexOrThrow(_stmt, "jalali")
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfMelody: Int = getColumnIndexOrThrow(_stmt, "melody")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfOccasion: Int = getColumnIndexOrThrow(_stmt, "occasion")
                    val _columnIndexOfPerson: Int = getColumnIndexOrThrow(_stmt, "person")
                    val _columnIndexOfPersonImage: Int = getColumnIndexOrThrow(_stmt, "person_image")
                    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                    val _columnIndexOfRhythm: Int = getColumnIndexOrThrow(_stmt, "rhythm")
                    val _columnIndexOfSeen: Int = getColumnIndexOrThrow(_stmt, "seen")
                    val _columnIndexOfSound: Int = getColumnIndexOrThrow(_stmt, "sound_id")
                    val _columnIndexOfStream: Int = getColumnIndexOrThrow(_stmt, "is_stream")
                    val _columnIndexOfVoiceStream: Int = getColumnIndexOrThrow(_stmt, "voice_stream")
                    val _columnIndexOfStyles: Int = getColumnIndexOrThrow(_stmt, "style")
                    val _columnIndexOfSubjects: Int = getColumnIndexOrThrow(_stmt, "subject")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "video_id")
                    val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                    val _columnIndexOfPoemFormat: Int = getColumnIndexOrThrow(_stmt, "poem_format")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfRelatedRows: Int = getColumnIndexOrThrow(_stmt, "related_rows")
                    val _columnIndexOfDialect: Int = getColumnIndexOrThrow(_stmt, "dialect")
                    // These are separate columns from video_id and sound_id above. The `_4` suffix
                    // only keeps their index names apart, and both values are passed to the
                    // entity.
                    val _columnIndexOfVideoId_4: Int = getColumnIndexOrThrow(_stmt, "videoId")
                    val _columnIndexOfSound_4: Int = getColumnIndexOrThrow(_stmt, "sound")
                    val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
                    val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
                    val _columnIndexOfShortenedViewCount: Int =
                        getColumnIndexOrThrow(_stmt, "shortenedViewCount")
                    val _columnIndexOfShortenedLikeCount: Int =
                        getColumnIndexOrThrow(_stmt, "shortenedLikeCount")
                    // The list is typed to the entity here but returned as `List<Any>`, so callers
                    // must cast the elements back to GarteRenEntity.
                    val _result: MutableList<GarteRenEntity> = mutableListOf()
                    // `step()` moves to the next row and returns false after the last one, so an
                    // empty table gives an empty list.
                    while (_stmt.step()) {
                        // A NULL column becomes Kotlin null through the `isNull` check, since
                        // `getText` is only called on non-NULL values. For id, like, searchItemId,
                        // name, type, shortenedViewCount and shortenedLikeCount the value is later
                        // forced with `!!`. A NULL in any of these, in any row, throws and aborts
                        // the whole read, and `finally` still closes the statement.
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpHijri: String?
                        if (_stmt.isNull(_columnIndexOfHijri)) {
                            _tmpHijri = null
                        } else {
                            _tmpHijri = _stmt.getText(_columnIndexOfHijri)
                        }
                        val _tmpLike: String?
                        if (_stmt.isNull(_columnIndexOfLike)) {
                            _tmpLike = null
                        } else {
                            _tmpLike = _stmt.getText(_columnIndexOfLike)
                        }
                        // The boolean is stored as an integer, and any non-zero value counts as
                        // true: 1 gives true, 0 gives false, and 2 also gives true. No `isNull`
                        // check is made for this column.
                        val _tmpLiked: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfLiked).toInt()
                        _tmpLiked = _tmp != 0
                        val _tmpSearchItemId: String?
                        if (_stmt.isNull(_columnIndexOfSearchItemId)) {
                            _tmpSearchItemId = null
                        } else {
                            _tmpSearchItemId = _stmt.getText(_columnIndexOfSearchItemId)
                        }
                        val _tmpJalali: String?
                        if (_stmt.isNull(_columnIndexOfJalali)) {
                            _tmpJalali = null
                        } else {
                            _tmpJalali = _stmt.getText(_columnIndexOfJalali)
                        }
                        val _tmpLanguage: String?
                        if (_stmt.isNull(_columnIndexOfLanguage)) {
                            _tmpLanguage = null
                        } else {
                            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
                        }
                        // The converter is called even when the column was NULL, so the converter
                        // alone decides what a NULL language becomes. The same applies to every
                        // `dao.*Converter` call below.
                        val _tmpLanguage_1: Language?
                        _tmpLanguage_1 = dao.languageConverter.fromJsonToSubSubject(_tmpLanguage)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpMelody: String?
                        if (_stmt.isNull(_columnIndexOfMelody)) {
                            _tmpMelody = null
                        } else {
                            _tmpMelody = _stmt.getText(_columnIndexOfMelody)
                        }
                        val _tmpMelody_1: Melody?
                        _tmpMelody_1 = dao.melodyConverter.fromJsonToSubSubject(_tmpMelody)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpOccasion: String?
                        if (_stmt.isNull(_columnIndexOfOccasion)) {
                            _tmpOccasion = null
                        } else {
                            _tmpOccasion = _stmt.getText(_columnIndexOfOccasion)
                        }
                        val _tmpOccasion_1: Occasion?
                        _tmpOccasion_1 = dao.occasionConverter.fromJsonToSubSubject(_tmpOccasion)
                        val _tmpPerson: String?
                        if (_stmt.isNull(_columnIndexOfPerson)) {
                            _tmpPerson = null
                        } else {
                            _tmpPerson = _stmt.getText(_columnIndexOfPerson)
                        }
                        val _tmpPerson_1: Person?
                        _tmpPerson_1 = dao.personConverter.fromJsonToSubSubject(_tmpPerson)
                        val _tmpProfileImage: String?
                        if (_stmt.isNull(_columnIndexOfPersonImage)) {
                            _tmpProfileImage = null
                        } else {
                            _tmpProfileImage = _stmt.getText(_columnIndexOfPersonImage)
                        }
                        val _tmpContent: String?
                        if (_stmt.isNull(_columnIndexOfContent)) {
                            _tmpContent = null
                        } else {
                            _tmpContent = _stmt.getText(_columnIndexOfContent)
                        }
                        val _tmpRhythm: String?
                        if (_stmt.isNull(_columnIndexOfRhythm)) {
                            _tmpRhythm = null
                        } else {
                            _tmpRhythm = _stmt.getText(_columnIndexOfRhythm)
                        }
                        val _tmpRhythm_1: Rhythm?
                        _tmpRhythm_1 = dao.rhythmConverter.fromJsonToSubSubject(_tmpRhythm)
                        // `seen` is read as a plain Int with no `isNull` check, unlike `viewCount`
                        // further down, which keeps NULL as null.
                        val _tmpSeen: Int
                        _tmpSeen = _stmt.getLong(_columnIndexOfSeen).toInt()
                        val _tmpSoundId: String?
                        if (_stmt.isNull(_columnIndexOfSound)) {
                            _tmpSoundId = null
                        } else {
                            _tmpSoundId = _stmt.getText(_columnIndexOfSound)
                        }
                        val _tmpIsStream: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfStream).toInt()
                        _tmpIsStream = _tmp_1 != 0
                        val _tmpVoiceStream: String?
                        if (_stmt.isNull(_columnIndexOfVoiceStream)) {
                            _tmpVoiceStream = null
                        } else {
                            _tmpVoiceStream = _stmt.getText(_columnIndexOfVoiceStream)
                        }
                        val _tmpStyles: String?
                        if (_stmt.isNull(_columnIndexOfStyles)) {
                            _tmpStyles = null
                        } else {
                            _tmpStyles = _stmt.getText(_columnIndexOfStyles)
                        }
                        val _tmpStyles_1: List<Style>?
                        _tmpStyles_1 = dao.listStyleConverter.fromJsonToSubSubject(_tmpStyles)
                        val _tmpSubjects: String?
                        if (_stmt.isNull(_columnIndexOfSubjects)) {
                            _tmpSubjects = null
                        } else {
                            _tmpSubjects = _stmt.getText(_columnIndexOfSubjects)
                        }
                        // The element type of this value comes from the return type of
                        // `listSubjectConverter`. It is passed to the entity without a cast.
                        val _tmpSubjects_1 = dao.listSubjectConverter.fromJsonToSubSubject(_tmpSubjects)
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
                        val _tmpVideoId: String?
                        if (_stmt.isNull(_columnIndexOfVideoId)) {
                            _tmpVideoId = null
                        } else {
                            _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
                        }
                        val _tmpYear: String?
                        if (_stmt.isNull(_columnIndexOfYear)) {
                            _tmpYear = null
                        } else {
                            _tmpYear = _stmt.getText(_columnIndexOfYear)
                        }
                        val _tmpYear_1: Year?
                        _tmpYear_1 = dao.yearConverter.fromJsonToSubSubject(_tmpYear)
                        val _tmpContentType: String?
                        if (_stmt.isNull(_columnIndexOfContentType)) {
                            _tmpContentType = null
                        } else {
                            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                        }
                        val _tmpContentType_1: ContentType?
                        _tmpContentType_1 = dao.contentTypeConverter.fromJsonToSubSubject(_tmpContentType)
                        val _tmpPoemFormat: String?
                        if (_stmt.isNull(_columnIndexOfPoemFormat)) {
                            _tmpPoemFormat = null
                        } else {
                            _tmpPoemFormat = _stmt.getText(_columnIndexOfPoemFormat)
                        }
                        val _tmpPoemFormat_1: PoemFormat?
                        _tmpPoemFormat_1 = dao.poemFormatTypeConverter.fromJsonToSubSubject(_tmpPoemFormat)
                        // createTime is kept as a full 64-bit Long, so no `toInt()` truncation
                        // applies here, unlike the Int columns.
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpRelatedRows: String?
                        if (_stmt.isNull(_columnIndexOfRelatedRows)) {
                            _tmpRelatedRows = null
                        } else {
                            _tmpRelatedRows = _stmt.getText(_columnIndexOfRelatedRows)
                        }
                        // The converter's result is cast to `List<SearchResultEntity>` in the
                        // constructor call. Because of type erasure, that cast checks only that
                        // the value is a List, and a wrong element type shows up later as a
                        // ClassCastException wherever an element is used.
                        val _tmpRelatedRows_1 = dao.dynamicItemsConverter.fromJsonToDynamicItems(_tmpRelatedRows)
                        val _tmpDialects: String?
                        if (_stmt.isNull(_columnIndexOfDialect)) {
                            _tmpDialects = null
                        } else {
                            _tmpDialects = _stmt.getText(_columnIndexOfDialect)
                        }
                        val _tmpDialects_1: Dialect?
                        _tmpDialects_1 = dao.dialectConverter.fromJsonToSubSubject(_tmpDialects)
                        val _tmpVideoId_4: String?
                        if (_stmt.isNull(_columnIndexOfVideoId_4)) {
                            _tmpVideoId_4 = null
                        } else {
                            _tmpVideoId_4 = _stmt.getText(_columnIndexOfVideoId_4)
                        }
                        val _tmpSound: String?
                        if (_stmt.isNull(_columnIndexOfSound_4)) {
                            _tmpSound = null
                        } else {
                            _tmpSound = _stmt.getText(_columnIndexOfSound_4)
                        }
                        val _tmpSound_1: Sound?
                        _tmpSound_1 = dao.soundConverter.fromJsonToSubSubject(_tmpSound)
                        val _tmpIsDownloaded: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
                        _tmpIsDownloaded = _tmp_2 != 0
                        // View counts are narrowed from Long with `toInt()`, so a stored value
                        // above `Int.MAX_VALUE` wraps. For example, 2147483648 becomes
                        // -2147483648.
                        val _tmpViewCount: Int?
                        if (_stmt.isNull(_columnIndexOfViewCount)) {
                            _tmpViewCount = null
                        } else {
                            _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
                        }
                        val _tmpShortenedViewCount: String?
                        if (_stmt.isNull(_columnIndexOfShortenedViewCount)) {
                            _tmpShortenedViewCount = null
                        } else {
                            _tmpShortenedViewCount = _stmt.getText(_columnIndexOfShortenedViewCount)
                        }
                        val _tmpShortenedLikeCount: String?
                        if (_stmt.isNull(_columnIndexOfShortenedLikeCount)) {
                            _tmpShortenedLikeCount = null
                        } else {
                            _tmpShortenedLikeCount = _stmt.getText(_columnIndexOfShortenedLikeCount)
                        }
                        // Arguments are positional and must follow the GarteRenEntity
                        // constructor order. Many neighbours are String?, so swapping two of them
                        // still compiles but stores values in the wrong fields.
                        val _item = GarteRenEntity(
                            _tmpId!!,
                            _tmpHijri,
                            _tmpLike!!,
                            _tmpLiked,
                            _tmpSearchItemId!!,
                            _tmpJalali,
                            _tmpLanguage_1,
                            _tmpDescription,
                            _tmpMelody_1,
                            _tmpName!!,
                            _tmpOccasion_1,
                            _tmpPerson_1,
                            _tmpProfileImage,
                            _tmpContent,
                            _tmpRhythm_1,
                            _tmpSeen,
                            _tmpSoundId,
                            _tmpIsStream,
                            _tmpVoiceStream,
                            _tmpStyles_1,
                            _tmpSubjects_1,
                            _tmpType!!,
                            _tmpVideoId,
                            _tmpYear_1,
                            _tmpContentType_1,
                            _tmpPoemFormat_1,
                            _tmpCreateTime,
                            _tmpRelatedRows_1 as List<SearchResultEntity>,
                            _tmpDialects_1,
                            _tmpVideoId_4,
                            _tmpSound_1,
                            _tmpIsDownloaded,
                            _tmpViewCount,
                            _tmpShortenedViewCount!!,
                            _tmpShortenedLikeCount!!
                        )
                        // Exactly one entity is added per stepped row, so the list size equals the
                        // number of rows in nava_detail.
                        _result.add(_item)
                    }
                    // This return runs the `finally` block first, so the statement is already
                    // closed when the caller gets the list.
                    return _result
                } finally {
                    // Closing here frees the prepared statement on every path, including a failed
                    // column lookup or a `!!` on a NULL value.
                    _stmt.close()
                }
            }
            1 -> {
                // The trailing space inside the SQL string has no effect on the query.
                val _sql: String = "SELECT* FROM row_nava "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                    val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
                    val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
                    val _result: MutableList<RowNavaEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _tmpId: Int
                        // The id is read as a 64-bit value and narrowed to Int. A NULL id would be
                        // read without an `isNull` check.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpSlug: String?
                        if (_stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpAutomatic: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfAutomatic).toInt()
                        // Same integer-to-boolean rule as `liked`: any non-zero value is true.
                        _tmpAutomatic = _tmp != 0
                        val _tmpContentType: String?
                        if (_stmt.isNull(_columnIndexOfContentType)) {
                            _tmpContentType = null
                        } else {
                            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                        }
                        val _tmpItems: String?
                        if (_stmt.isNull(_columnIndexOfItems)) {
                            _tmpItems = null
                        } else {
                            _tmpItems = _stmt.getText(_columnIndexOfItems)
                        }
                        // `bookmarkListConverter` is the same converter used for user_play_list
                        // contents. Here its result is forced with `!!`, so a conversion that
                        // yields null fails the whole read.
                        val _tmpItems_1 = dao.bookmarkListConverter.fromJsonToSubSubject(_tmpItems)
                        // Positional arguments follow the RowNavaEntity constructor. name, slug,
                        // contentType and items must all be non-null for every row.
                        val _item = RowNavaEntity(
                            _tmpId,
                            _tmpName!!,
                            _tmpSlug!!,
                            _tmpAutomatic,
                            _tmpContentType!!,
                            _tmpItems_1!!
                        )
                        // Rows are appended in step order; the list is not sorted.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                // Reads every log row. These ids are what DatabaseWriteAction mode 2 uses to
                // delete entries.
                val _sql: String = "SELECT* FROM log"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRecordType: Int = getColumnIndexOrThrow(_stmt, "record_type")
                    val _columnIndexOfMetas: Int = getColumnIndexOrThrow(_stmt, "metas")
                    val _result: MutableList<LogEntity> = mutableListOf()
                    while (_stmt.step()) {
                        // Log ids are read as Int; these are the ids that DatabaseWriteAction
                        // mode 2 binds when deleting log rows.
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpRecordType: String?
                        if (_stmt.isNull(_columnIndexOfRecordType)) {
                            _tmpRecordType = null
                        } else {
                            _tmpRecordType = _stmt.getText(_columnIndexOfRecordType)
                        }
                        val _tmpMetas: String?
                        if (_stmt.isNull(_columnIndexOfMetas)) {
                            _tmpMetas = null
                        } else {
                            _tmpMetas = _stmt.getText(_columnIndexOfMetas)
                        }
                        // `metas` is forced non-null before it reaches the converter, so a NULL
                        // metas column throws here. In the other branches, the raw text is passed
                        // to the converter even when it is null.
                        val _tmpMetas_1 = dao.listLogChildConverter.fromJsonToSubSubject(_tmpMetas!!)
                        // The argument order is record type, id, metas, which differs from the
                        // order in which the columns are read above.
                        val _item = LogEntity(_tmpRecordType!!, _tmpId, _tmpMetas_1)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // This is also the fallback for any unrecognised mode, for example 3 or -1.
                val _sql: String = "SELECT* FROM user_play_list "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
                    val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
                    val _result: MutableList<UserFavoriteEntity> = mutableListOf()
                    while (_stmt.step()) {
                        // The playlist id is text, unlike the integer ids of row_nava and log.
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
                        val _tmpScope: String?
                        if (_stmt.isNull(_columnIndexOfScope)) {
                            _tmpScope = null
                        } else {
                            _tmpScope = _stmt.getText(_columnIndexOfScope)
                        }
                        val _tmpContents: String?
                        if (_stmt.isNull(_columnIndexOfContents)) {
                            _tmpContents = null
                        } else {
                            _tmpContents = _stmt.getText(_columnIndexOfContents)
                        }
                        // The converted contents go into the entity without `!!`, and `scope` may
                        // stay null. Only id, name and type are required.
                        val _tmpContents_1 = dao.bookmarkListConverter.fromJsonToSubSubject(_tmpContents)
                        val _item = UserFavoriteEntity(
                            _tmpId!!,
                            _tmpName!!,
                            _tmpType!!,
                            _tmpScope,
                            _tmpContents_1
                        )
                        // One UserFavoriteEntity is added per row, in the order SQLite returns the
                        // rows.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The statement is closed whether the loop finishes or an exception is thrown.
                    _stmt.close()
                }
            }
        }
    }
}
