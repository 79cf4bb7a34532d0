/*
 * Reads single rows or lists from four tables on a given SQLiteConnection and turns them into
 * entity objects. The integer kind picks the query, and the nullable query string is bound as its
 * only parameter. invoke dispatches on kind, and each private reader follows the same path: it
 * prepares one statement, binds the parameter, resolves every column index by name, steps once or
 * loops, copies each column into a local with NULL checks, passes structured text columns through
 * converters held by dao, and builds the entity. The dao field is used only for those converters,
 * so it must be ready before invoke runs. Every statement is closed in a finally block, so it is
 * released whether the reader returns or throws.
 */
package app.database.queries

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ir.norvizo.data.database.DatabaseDao_Impl
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.data.database.model.SearchResultEntity
import ir.norvizo.domain.model.Style
import ir.norvizo.data.database.model.SubjectEntity
import ir.norvizo.data.database.model.UserFavoriteEntity
import ir.norvizo.domain.model.ContentType
import ir.norvizo.domain.model.Dialect
import ir.norvizo.domain.model.Language
import ir.norvizo.domain.model.Melody
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.Occasion
import ir.norvizo.domain.model.Person
import ir.norvizo.domain.model.PoemFormat
import ir.norvizo.domain.model.Rhythm
import ir.norvizo.domain.model.Sound
import ir.norvizo.domain.model.Year

// Query lambdas of DatabaseDao_Impl, chosen by kind
class EntityLookupFunction(val dao: DatabaseDao_Impl, val query: String?, val kind: Int) :
    (SQLiteConnection) -> Any? {
    /**
     * Kinds 0, 1 and 2 go to the three single-row readers. Every other value, negative or large,
     * such as -1, 3 or 9, falls through to the subjects list. The return type is Any?, so callers
     * cast the result to RowNavaEntity?, GarteRenEntity?, UserFavoriteEntity? or
     * List<SubjectEntity> to match the kind they passed.
     */
    override fun invoke(it: SQLiteConnection): Any? =
        when (kind) {
            0 -> getRowNavaItems(it, query)
            1 -> getNavaItemsByRowId(it, query)
            2 -> getUserPlaylistsById(it, query)
            else -> getAllSubjectsRaw(it, query)
        }


    /**
     * Looks up a row_nava record by slug and returns it, or returns null when no row matches. The
     * SQL has no LIMIT and may match several rows, but step is called once, so only the first row
     * SQLite returns is used.
     */
    private fun getRowNavaItems(_connection: SQLiteConnection, params: String?): RowNavaEntity? {
        val _sql: String = "SELECT* FROM row_nava where slug=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // A null query binds SQL NULL. Because slug=NULL is never true in SQL, no row comes
            // back and the method returns null rather than throwing.
            if (params == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(
                    1,
                    params
                )
            }
            // Column indices are looked up by name after prepare and before any step, so a renamed
            // or missing column throws from getColumnIndexOrThrow before a row is read. The
            // physical order of columns in the table does not matter.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
            val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
            val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
            val _result: RowNavaEntity?
            if (_stmt.step()) {
                val _tmpId: Int
                // The id is read as a 64-bit value and narrowed with toInt, which keeps only the
                // low 32 bits, so a stored 4294967297 becomes 1.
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
                // Any nonzero stored integer counts as true: 1 and 2 both give true, and only 0
                // gives false.
                _tmpAutomatic = _stmt.getLong(_columnIndexOfAutomatic).toInt() != 0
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
                val _tmpItems_: List<NavaItem>?
                _tmpItems_ = dao.bookmarkListConverter.fromJsonToSubSubject(_tmpItems)
                // name, slug, content_type and the converted items list are asserted with !!. A
                // row with any of those columns NULL, or a converter that returns null, throws
                // NullPointerException instead of yielding null, and the finally block still
                // closes the statement.
                _result =
                    RowNavaEntity(
                        _tmpId,
                        _tmpName!!,
                        _tmpSlug!!,
                        _tmpAutomatic,
                        _tmpContentType!!,
                        _tmpItems_!!
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads one nava_detail record by its text id. LIMIT 1 caps the result at a single row, and a
     * null or unmatched id yields null.
     */
    private fun getNavaItemsByRowId(_connection: SQLiteConnection, params: String?): GarteRenEntity? {
        val _sql: String = "SELECT* FROM nava_detail where id=? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            if (params == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(
                    1,
                    params
                )
            }
            // All 31 column indices are resolved up front. If even one listed column is absent
            // from nava_detail, the call throws before reading anything.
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
            val _columnIndexOfSoundId: Int = getColumnIndexOrThrow(_stmt, "sound_id")
            val _columnIndexOfIsStream: Int = getColumnIndexOrThrow(_stmt, "is_stream")
            val _columnIndexOfVoiceStream: Int = getColumnIndexOrThrow(_stmt, "voice_stream")
            val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "video_id")
            val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
            val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
            val _columnIndexOfPoemFormat: Int = getColumnIndexOrThrow(_stmt, "poem_format")
            val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
            val _columnIndexOfRelatedRows: Int = getColumnIndexOrThrow(_stmt, "related_rows")
            val _columnIndexOfDialect: Int = getColumnIndexOrThrow(_stmt, "dialect")
            // video_id and videoId are two separate columns. The second one carries a trailing
            // underscore in its index and value names, and the two values are passed to the entity
            // at different argument positions.
            val _columnIndexOfVideoId_: Int = getColumnIndexOrThrow(_stmt, "videoId")
            val _columnIndexOfSound: Int = getColumnIndexOrThrow(_stmt, "sound")
            val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
            val _columnIndexOfShortenedViewCount: Int =
                getColumnIndexOrThrow(_stmt, "shortenedViewCount")
            val _columnIndexOfShortenedLikeCount: Int =
                getColumnIndexOrThrow(_stmt, "shortenedLikeCount")
            val _result: GarteRenEntity?
            if (_stmt.step()) {
                // The id is copied as nullable text here, but it is asserted with !! when the
                // entity is built, so a NULL id throws at that point.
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
                val _tmpLiked: Boolean
                // liked is stored as an integer, and any nonzero value reads as true.
                _tmpLiked = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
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
                val _tmpLanguage_: Language?
                _tmpLanguage_ = dao.languageConverter.fromJsonToSubSubject(_tmpLanguage)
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
                val _tmpMelody_: Melody?
                _tmpMelody_ = dao.melodyConverter.fromJsonToSubSubject(_tmpMelody)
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
                val _tmpOccasion_: Occasion?
                _tmpOccasion_ = dao.occasionConverter.fromJsonToSubSubject(_tmpOccasion)
                val _tmpPerson: String?
                if (_stmt.isNull(_columnIndexOfPerson)) {
                    _tmpPerson = null
                } else {
                    _tmpPerson = _stmt.getText(_columnIndexOfPerson)
                }
                val _tmpPerson_: Person?
                _tmpPerson_ = dao.personConverter.fromJsonToSubSubject(_tmpPerson)
                val _tmpPersonImage: String?
                if (_stmt.isNull(_columnIndexOfPersonImage)) {
                    _tmpPersonImage = null
                } else {
                    _tmpPersonImage = _stmt.getText(_columnIndexOfPersonImage)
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
                val _tmpRhythm_: Rhythm?
                _tmpRhythm_ = dao.rhythmConverter.fromJsonToSubSubject(_tmpRhythm)
                val _tmpSeen: Int
                // seen is read with getLong and no NULL check, then narrowed to Int, unlike
                // viewCount further down, which keeps NULL as null.
                _tmpSeen = _stmt.getLong(_columnIndexOfSeen).toInt()
                val _tmpSoundId: String?
                if (_stmt.isNull(_columnIndexOfSoundId)) {
                    _tmpSoundId = null
                } else {
                    _tmpSoundId = _stmt.getText(_columnIndexOfSoundId)
                }
                val _tmpIsStream: Boolean
                _tmpIsStream = _stmt.getLong(_columnIndexOfIsStream).toInt() != 0
                val _tmpVoiceStream: String?
                if (_stmt.isNull(_columnIndexOfVoiceStream)) {
                    _tmpVoiceStream = null
                } else {
                    _tmpVoiceStream = _stmt.getText(_columnIndexOfVoiceStream)
                }
                val _tmpStyle: String?
                if (_stmt.isNull(_columnIndexOfStyle)) {
                    _tmpStyle = null
                } else {
                    _tmpStyle = _stmt.getText(_columnIndexOfStyle)
                }
                val _tmpStyle_: List<Style>?
                _tmpStyle_ = dao.listStyleConverter.fromJsonToSubSubject(_tmpStyle)
                val _tmpSubject: String?
                if (_stmt.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                }
                // The element type of the subject list is taken from listSubjectConverter's return
                // type, since no type is written here.
                val _tmpSubject_ = dao.listSubjectConverter.fromJsonToSubSubject(_tmpSubject)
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
                val _tmpYear_: Year?
                _tmpYear_ = dao.yearConverter.fromJsonToSubSubject(_tmpYear)
                val _tmpContentType: String?
                if (_stmt.isNull(_columnIndexOfContentType)) {
                    _tmpContentType = null
                } else {
                    _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                }
                val _tmpContentType_: ContentType?
                _tmpContentType_ = dao.contentTypeConverter.fromJsonToSubSubject(_tmpContentType)
                val _tmpPoemFormat: String?
                if (_stmt.isNull(_columnIndexOfPoemFormat)) {
                    _tmpPoemFormat = null
                } else {
                    _tmpPoemFormat = _stmt.getText(_columnIndexOfPoemFormat)
                }
                val _tmpPoemFormat_: PoemFormat?
                _tmpPoemFormat_ = dao.poemFormatTypeConverter.fromJsonToSubSubject(_tmpPoemFormat)
                val _tmpCreateTime: Long
                // createTime is read as a plain Long with no NULL check, so the entity always
                // receives a number for it.
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                val _tmpRelatedRows: String?
                if (_stmt.isNull(_columnIndexOfRelatedRows)) {
                    _tmpRelatedRows = null
                } else {
                    _tmpRelatedRows = _stmt.getText(_columnIndexOfRelatedRows)
                }
                // related_rows goes through fromJsonToDynamicItems and is later cast to the
                // non-null type List<SearchResultEntity>, so a null result from this converter
                // fails that cast when the entity is built.
                val _tmpRelatedRows_ = dao.dynamicItemsConverter.fromJsonToDynamicItems(_tmpRelatedRows)
                val _tmpDialect: String?
                if (_stmt.isNull(_columnIndexOfDialect)) {
                    _tmpDialect = null
                } else {
                    _tmpDialect = _stmt.getText(_columnIndexOfDialect)
                }
                val _tmpDialect_: Dialect?
                _tmpDialect_ = dao.dialectConverter.fromJsonToSubSubject(_tmpDialect)
                val _tmpVideoId_: String?
                if (_stmt.isNull(_columnIndexOfVideoId_)) {
                    _tmpVideoId_ = null
                } else {
                    _tmpVideoId_ = _stmt.getText(_columnIndexOfVideoId_)
                }
                val _tmpSound: String?
                if (_stmt.isNull(_columnIndexOfSound)) {
                    _tmpSound = null
                } else {
                    _tmpSound = _stmt.getText(_columnIndexOfSound)
                }
                val _tmpSound_: Sound?
                _tmpSound_ = dao.soundConverter.fromJsonToSubSubject(_tmpSound)
                val _tmpIsDownloaded: Boolean
                _tmpIsDownloaded = _stmt.getLong(_columnIndexOfIsDownloaded).toInt() != 0
                val _tmpViewCount: Int?
                if (_stmt.isNull(_columnIndexOfViewCount)) {
                    // viewCount keeps SQL NULL as a Kotlin null. A stored value is narrowed to
                    // Int, for example 1500 stays 1500.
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
                // Seven values are asserted with !!: id, like, searchItemId, name, type,
                // shortenedViewCount and shortenedLikeCount. A NULL in any of those columns throws
                // instead of returning null. The arguments are positional, so their order must
                // match the GarteRenEntity constructor exactly.
                _result =
                    GarteRenEntity(
                        _tmpId!!,
                        _tmpHijri,
                        _tmpLike!!,
                        _tmpLiked,
                        _tmpSearchItemId!!,
                        _tmpJalali,
                        _tmpLanguage_,
                        _tmpDescription,
                        _tmpMelody_,
                        _tmpName!!,
                        _tmpOccasion_,
                        _tmpPerson_,
                        _tmpPersonImage,
                        _tmpContent,
                        _tmpRhythm_,
                        _tmpSeen,
                        _tmpSoundId,
                        _tmpIsStream,
                        _tmpVoiceStream,
                        _tmpStyle_,
                        _tmpSubject_,
                        _tmpType!!,
                        _tmpVideoId,
                        _tmpYear_,
                        _tmpContentType_,
                        _tmpPoemFormat_,
                        _tmpCreateTime,
                        _tmpRelatedRows_ as List<SearchResultEntity>,
                        _tmpDialect_,
                        _tmpVideoId_,
                        _tmpSound_,
                        _tmpIsDownloaded,
                        _tmpViewCount,
                        _tmpShortenedViewCount!!,
                        _tmpShortenedLikeCount!!
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads one user_play_list record by id, returning null when the id is null or unmatched.
     */
    private fun getUserPlaylistsById(_connection: SQLiteConnection, params: String?): UserFavoriteEntity? {
        val _sql: String = "SELECT* FROM user_play_list where id=? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            if (params == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(
                    1,
                    params
                )
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
            val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
            val _result: UserFavoriteEntity?
            if (_stmt.step()) {
                // id, name and type are later asserted with !!, so a NULL in any of them throws.
                // scope is allowed to stay null.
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
                val _tmpContents_: List<NavaItem>?
                _tmpContents_ = dao.bookmarkListConverter.fromJsonToSubSubject(_tmpContents)
                _result =
                    UserFavoriteEntity(
                        _tmpId!!,
                        _tmpName!!,
                        _tmpType!!,
                        _tmpScope,
                        _tmpContents_
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns every subject whose type equals the query, as a list that may be empty. There is no
     * null branch, so a null query throws NullPointerException at !! before the statement is
     * stepped, and the finally block still closes it.
     */
    private fun getAllSubjectsRaw(_connection: SQLiteConnection,params: String?): List<SubjectEntity> {
        val _sql: String = "SELECT* FROM subjects where type=? "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, params!!);
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfChildren: Int = getColumnIndexOrThrow(_stmt, "children")
            val _result: MutableList<SubjectEntity> = mutableListOf()
            // Each step moves to the next matching row until step returns false. With no matches
            // the loop body never runs and an empty list is returned.
            while (_stmt.step()) {
                val _item: SubjectEntity
                val _tmpId: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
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
                val _tmpChildren: String?
                if (_stmt.isNull(_columnIndexOfChildren)) {
                    _tmpChildren = null
                } else {
                    _tmpChildren = _stmt.getText(_columnIndexOfChildren)
                }
                // children is asserted non-null before conversion, so a single subject with NULL
                // children makes the whole call throw and discards the rows already collected.
                val _tmpChildren_ =
                    dao.subSubjectConverter.fromJsonToSubSubject(
                        _tmpChildren!!
                    )
                // Only id is asserted. name and type stay nullable, and create_time was read with
                // getLong without a NULL check.
                _item =
                    SubjectEntity(
                        _tmpId!!,
                        _tmpCreateTime,
                        _tmpName,
                        _tmpType,
                        _tmpChildren_
                    )
                // Rows are appended in the order SQLite steps through them, and the query has no
                // ORDER BY.
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
