/*
 * Reads one page of stored detail rows for a given type and turns each row into a GarteRenEntity.
 * A caller builds the object with the dao, type and paging values, then invokes it with a
 * SQLiteConnection. invoke prepares the statement, binds three arguments, resolves every column
 * index once, walks the rows and returns a List that is empty when nothing matches. Text columns
 * holding structured values go through converter objects owned by the dao, so those converters
 * must be ready before invoke runs. The statement is closed in every outcome, including a thrown
 * error.
 */
package app.database.queries;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import ir.norvizo.data.database.DatabaseDao_Impl;
import ir.norvizo.data.database.model.GarteRenEntity;
import ir.norvizo.domain.model.ContentType;
import ir.norvizo.domain.model.Dialect;
import ir.norvizo.domain.model.Language;
import ir.norvizo.domain.model.Melody;
import ir.norvizo.domain.model.Occasion;
import ir.norvizo.domain.model.Person;
import ir.norvizo.domain.model.PoemFormat;
import ir.norvizo.domain.model.Rhythm;
import ir.norvizo.domain.model.Sound;
import ir.norvizo.domain.model.Year;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One page of nava_detail rows of a single type, limited to downloaded rows and ordered newest
 * first, read into GarteRenEntity objects.
 */
public final class GarteRenPageQuery implements Function1 {

  /**
   * Source of the converters that turn text columns into model objects; this class only reads from
   * it.
   */
  public final DatabaseDao_Impl dao;

  /**
   * Matched with = against the type column; a null value binds SQL NULL, and since a comparison
   * with NULL is never true in SQL, the page is then empty.
   */
  public final String type;

  /**
   * Maximum number of rows in the page, bound as the LIMIT value.
   */
  public final int limit;

  /**
   * Rows skipped before the page starts, counted in newest-first order; for example, limit 20 with
   * offset 40 returns the 41st through 60th newest downloaded rows of the type.
   */
  public final int offset;

  public GarteRenPageQuery(DatabaseDao_Impl dao, String type, int limit, int offset) {
    this.dao = dao;
    this.type = type;
    this.limit = limit;
    this.offset = offset;
  }

  @Override
  public final Object invoke(Object obj) {
    final int _sql_limit = limit;
    final int _offset = offset;
    final SQLiteConnection connection = (SQLiteConnection) obj;
    final String _sql =
        "SELECT* FROM nava_detail  WHERE type =? AND isDownloaded = 1 ORDER BY createTime DESC LIMIT ? OFFSET ?  ";
    // The prepared statement must be released after use, which the finally block guarantees even
    // if binding, a column lookup or a converter throws.
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      // Argument positions 1, 2 and 3 follow the order of the ? marks in the SQL text: type, then
      // LIMIT, then OFFSET; reordering the SQL requires reordering these binds.
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, type);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _sql_limit);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, _offset);
      // Each index is looked up by column name once, before the loop, and reused for every row;
      // getColumnIndexOrThrow throws if the name is absent from the result, so a renamed table
      // column fails here instead of yielding wrong data.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfHijri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hijri");
      final int _columnIndexOfLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "like");
      final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
      final int _columnIndexOfSearchItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "searchItemId");
      final int _columnIndexOfJalali = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jalali");
      final int _columnIndexOfLanguageItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
      final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
      final int _columnIndexOfMelodyItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "melody");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfOccasionItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "occasion");
      final int _columnIndexOfPersonItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "person");
      final int _columnIndexOfPersonImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "person_image");
      final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
      final int _columnIndexOfRhythmItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rhythm");
      final int _columnIndexOfSeen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seen");
      final int _columnIndexOfSoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sound_id");
      final int _columnIndexOfIsStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_stream");
      final int _columnIndexOfVoiceStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_stream");
      final int _columnIndexOfStyleItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "style");
      final int _columnIndexOfSubjectItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_id");
      final int _columnIndexOfYearItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
      final int _columnIndexOfContentTypeItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_type");
      final int _columnIndexOfPoemFormatItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "poem_format");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfRelatedRows = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "related_rows");
      final int _columnIndexOfDialectItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dialect");
      // A distinct column named videoId, separate from video_id above; both are read and passed to
      // the entity as separate arguments.
      final int _columnIndexOfVideoId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
      final int _columnIndexOfSoundItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sound");
      final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDownloaded");
      final int _columnIndexOfViewCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewCount");
      final int _columnIndexOfShortenedViewCount =
          SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortenedViewCount");
      final int _columnIndexOfShortenedLikeCount =
          SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortenedLikeCount");
      // Stays empty when no row matches, so callers get an empty list rather than null.
      final List<GarteRenEntity> _result = new ArrayList<GarteRenEntity>();
      // Each true from step positions one more row for reading; false ends the page.
      while (_stmt.step()) {
        final String _id;
        // Text columns are checked with isNull first so that a SQL NULL becomes a Java null
        // instead of being read as text.
        if (_stmt.isNull(_columnIndexOfId)) {
          _id = null;
        } else {
          _id = _stmt.getText(_columnIndexOfId);
        }
        final String _hijri;
        if (_stmt.isNull(_columnIndexOfHijri)) {
          _hijri = null;
        } else {
          _hijri = _stmt.getText(_columnIndexOfHijri);
        }
        final String _like;
        if (_stmt.isNull(_columnIndexOfLike)) {
          _like = null;
        } else {
          _like = _stmt.getText(_columnIndexOfLike);
        }
        final boolean _liked;
        final int _tmp;
        // Boolean columns are stored as integers: any nonzero value becomes true, and a NULL reads
        // as 0 under SQLite's integer conversion and so becomes false.
        _tmp = (int) (_stmt.getLong(_columnIndexOfLiked));
        _liked = _tmp != 0;
        final String _searchItemId;
        if (_stmt.isNull(_columnIndexOfSearchItemId)) {
          _searchItemId = null;
        } else {
          _searchItemId = _stmt.getText(_columnIndexOfSearchItemId);
        }
        final String _jalali;
        if (_stmt.isNull(_columnIndexOfJalali)) {
          _jalali = null;
        } else {
          _jalali = _stmt.getText(_columnIndexOfJalali);
        }
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfLanguageItem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfLanguageItem);
        }
        // The raw text, possibly null, is handed to the dao's converter to build the Language
        // object; the same pattern repeats for melody, occasion, person, rhythm, year, content
        // type, poem format, dialect and sound.
        final Language _languageItem =
            dao.languageConverter.fromJsonToSubSubject(_tmp_1);
        final String _description;
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _description = null;
        } else {
          _description = _stmt.getText(_columnIndexOfDescription);
        }
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfMelodyItem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMelodyItem);
        }
        final Melody _melodyItem =
            dao.melodyConverter.fromJsonToSubSubject(_tmp_2);
        final String _name;
        if (_stmt.isNull(_columnIndexOfName)) {
          _name = null;
        } else {
          _name = _stmt.getText(_columnIndexOfName);
        }
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfOccasionItem)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfOccasionItem);
        }
        final Occasion _occasionItem =
            dao.occasionConverter.fromJsonToSubSubject(_tmp_3);
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfPersonItem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfPersonItem);
        }
        final Person _personItem =
            dao.personConverter.fromJsonToSubSubject(_tmp_4);
        final String _personImage;
        if (_stmt.isNull(_columnIndexOfPersonImage)) {
          _personImage = null;
        } else {
          _personImage = _stmt.getText(_columnIndexOfPersonImage);
        }
        final String _content;
        if (_stmt.isNull(_columnIndexOfContent)) {
          _content = null;
        } else {
          _content = _stmt.getText(_columnIndexOfContent);
        }
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfRhythmItem)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfRhythmItem);
        }
        final Rhythm _rhythmItem =
            dao.rhythmConverter.fromJsonToSubSubject(_tmp_5);
        final int _seen;
        // seen has no null check, so NULL reads as 0; the long is narrowed to int, keeping only
        // its low 32 bits for values outside the int range.
        _seen = (int) (_stmt.getLong(_columnIndexOfSeen));
        final String _soundId;
        if (_stmt.isNull(_columnIndexOfSoundId)) {
          _soundId = null;
        } else {
          _soundId = _stmt.getText(_columnIndexOfSoundId);
        }
        final boolean _isStream;
        final int _tmp_6;
        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsStream));
        _isStream = _tmp_6 != 0;
        final String _voiceStream;
        if (_stmt.isNull(_columnIndexOfVoiceStream)) {
          _voiceStream = null;
        } else {
          _voiceStream = _stmt.getText(_columnIndexOfVoiceStream);
        }
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfStyleItems)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfStyleItems);
        }
        // The style and subject columns each hold a list stored as text and come back as a List
        // from their own converters.
        final List _styleItems =
            dao.listStyleConverter.fromJsonToSubSubject(_tmp_7);
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfSubjectItems)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfSubjectItems);
        }
        final List _subjectItems =
            dao.listSubjectConverter.fromJsonToSubSubject(_tmp_8);
        final String _type;
        if (_stmt.isNull(_columnIndexOfType)) {
          _type = null;
        } else {
          _type = _stmt.getText(_columnIndexOfType);
        }
        final String _videoId;
        if (_stmt.isNull(_columnIndexOfVideoId)) {
          _videoId = null;
        } else {
          _videoId = _stmt.getText(_columnIndexOfVideoId);
        }
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfYearItem)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfYearItem);
        }
        final Year _yearItem =
            dao.yearConverter.fromJsonToSubSubject(_tmp_9);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfContentTypeItem)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfContentTypeItem);
        }
        final ContentType _contentTypeItem =
            dao.contentTypeConverter.fromJsonToSubSubject(_tmp_10);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfPoemFormatItem)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfPoemFormatItem);
        }
        final PoemFormat _poemFormatItem =
            dao.poemFormatTypeConverter.fromJsonToSubSubject(_tmp_11);
        final long _createTime;
        // createTime is the ORDER BY key; it is read as a long without a null check, so NULL
        // becomes 0.
        _createTime = _stmt.getLong(_columnIndexOfCreateTime);
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfRelatedRows)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfRelatedRows);
        }
        // related_rows uses a different converter method that returns an ArrayList rather than a
        // single model object.
        final ArrayList _relatedRows =
            dao.dynamicItemsConverter.fromJsonToDynamicItems(_tmp_12);
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfDialectItem)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfDialectItem);
        }
        final Dialect _dialectItem =
            dao.dialectConverter.fromJsonToSubSubject(_tmp_13);
        final String _videoId_1;
        if (_stmt.isNull(_columnIndexOfVideoId_1)) {
          _videoId_1 = null;
        } else {
          _videoId_1 = _stmt.getText(_columnIndexOfVideoId_1);
        }
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfSoundItem)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfSoundItem);
        }
        final Sound _soundItem =
            dao.soundConverter.fromJsonToSubSubject(_tmp_14);
        final boolean _isDownloaded;
        final int _tmp_15;
        // The WHERE clause keeps only rows with isDownloaded = 1, so this value is true for every
        // row returned by this query.
        _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
        _isDownloaded = _tmp_15 != 0;
        final Integer _viewCount;
        // Unlike seen, viewCount keeps NULL as a null Integer, so callers can tell a missing count
        // from zero; a present value is narrowed from long to int.
        if (_stmt.isNull(_columnIndexOfViewCount)) {
          _viewCount = null;
        } else {
          _viewCount = (int) (_stmt.getLong(_columnIndexOfViewCount));
        }
        final String _shortenedViewCount;
        if (_stmt.isNull(_columnIndexOfShortenedViewCount)) {
          _shortenedViewCount = null;
        } else {
          _shortenedViewCount = _stmt.getText(_columnIndexOfShortenedViewCount);
        }
        final String _shortenedLikeCount;
        if (_stmt.isNull(_columnIndexOfShortenedLikeCount)) {
          _shortenedLikeCount = null;
        } else {
          _shortenedLikeCount = _stmt.getText(_columnIndexOfShortenedLikeCount);
        }
        // Arguments are passed by position and must match the GarteRenEntity constructor order
        // exactly; many neighbours share a type, such as the Strings and the three booleans, so a
        // swap would still compile but put values in the wrong fields.
        final GarteRenEntity _item =
            new GarteRenEntity(_id,_hijri,_like,_liked,_searchItemId,_jalali,_languageItem,_description,_melodyItem,_name,_occasionItem,_personItem,_personImage,_content,_rhythmItem,_seen,_soundId,_isStream,_voiceStream,_styleItems,_subjectItems,_type,_videoId,_yearItem,_contentTypeItem,_poemFormatItem,_createTime,_relatedRows,_dialectItem,_videoId_1,_soundItem,_isDownloaded,_viewCount,_shortenedViewCount,_shortenedLikeCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after the result is built or after any exception, releasing the prepared statement.
      _stmt.close();
    }
  }
}
