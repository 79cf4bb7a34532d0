/*
 * Each DatabaseDao call becomes a block handed to Room's DBUtil.performBlocking, and the caller
 * waits until it is done. read() uses a read-only connection with no transaction, while write()
 * takes the writer inside a transaction, so a multi-row write either lands whole or rolls back on
 * an exception. Each EntityInsertAdapter field pairs a fixed SQL string with a bind method, and
 * bindAll fills the placeholders by position, so every bind call must list its values in the SQL's
 * column order. The home_model queries are written inline, the other calls pass this instance or a
 * small selector number to query helper objects, and several DAO methods pass identical arguments
 * and so act as aliases.
 */
package ir.norvizo.data.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.database.queries.DaoBatchWriter;
import app.database.queries.DaoStatementBlock;
import app.database.queries.DatabaseReadQuery;
import app.database.queries.DatabaseWriteAction;
import app.database.queries.EntityLookupFunction;
import app.database.queries.GarteRenPageQuery;
import app.database.queries.LikeUpdater;
import app.database.queries.SearchHistoryDeleter;
import app.database.queries.StatementFunction;
import app.database.queries.StringArgsStatement;

import com.google.gson.Gson;

import ir.norvizo.data.database.converter.*;
import ir.norvizo.data.database.model.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs each DatabaseDao call on the database. The statements stand in app.database.queries; this
 * class holds the converters and entity adapters they use. Objects are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseDao_Impl implements DatabaseDao {

  // Every call runs on this database, which the constructor sets once.
  private final RoomDatabase __db;

  // Shared by every bindAll call to turn non-primitive values into column text.
  private final Gson gson = new Gson();

  // These are public, so helper objects built with this instance can reach them; within this class
  // only loadHomeModel and the home_model adapter use converters, namely dynamicItemsConverter and
  // paginationConverter.
  public final LanguageConverter languageConverter = new LanguageConverter();
  public final MelodyConverter melodyConverter = new MelodyConverter();
  public final OccasionConverter occasionConverter = new OccasionConverter();
  public final PersonConverter personConverter = new PersonConverter();
  public final RhythmConverter rhythmConverter = new RhythmConverter();
  public final ListStyleConverter listStyleConverter = new ListStyleConverter();
  public final ListSubjectConverter listSubjectConverter = new ListSubjectConverter();
  public final YearConverter yearConverter = new YearConverter();
  public final ContentTypeConverter contentTypeConverter = new ContentTypeConverter();
  public final PoemFormatTypeConverter poemFormatTypeConverter = new PoemFormatTypeConverter();
  public final DynamicItemsConverter dynamicItemsConverter = new DynamicItemsConverter();
  public final DialectConverter dialectConverter = new DialectConverter();
  public final SoundConverter soundConverter = new SoundConverter();
  public final BookmarkListConverter bookmarkListConverter = new BookmarkListConverter();
  public final LogConverter listLogChildConverter = new LogConverter();
  public final SubSubjectConverter subSubjectConverter = new SubSubjectConverter();
  public final PaginationConverter paginationConverter = new PaginationConverter();

  // nava_detail rows
  public final EntityInsertAdapter<GarteRenEntity> __insertAdapterOfGarteRenEntity = new EntityInsertAdapter<GarteRenEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      // OR REPLACE removes any row whose key conflicts before inserting, so saving a detail that
      // is already cached overwrites all 35 columns, liked and isDownloaded included, with the
      // passed entity's values.
      return "INSERT OR REPLACE INTO `nava_detail` (`id`,`hijri`,`like`,`liked`,`searchItemId`,`jalali`,`language`,`description`,`melody`,`name`,`occasion`,`person`,`person_image`,`content`,`rhythm`,`seen`,`sound_id`,`is_stream`,`voice_stream`,`style`,`subject`,`type`,`video_id`,`year`,`content_type`,`poem_format`,`createTime`,`related_rows`,`dialect`,`videoId`,`sound`,`isDownloaded`,`viewCount`,`shortenedViewCount`,`shortenedLikeCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final GarteRenEntity e) {
      // Positions must follow the column list: getVoiceStreamOnline fills voice_stream, getStyles
      // fills style and getVideo fills video_id, while getVideoId goes to the separate videoId
      // column.
      bindAll(statement, e.getId(), e.getHijri(), e.getLike(), e.getLiked(), e.getSearchItemId(), e.getJalali(),
          e.getLanguage(), e.getDescription(), e.getMelody(), e.getName(), e.getOccasion(), e.getPerson(),
          e.getPersonImage(), e.getContent(), e.getRhythm(), e.getSeen(), e.getSoundId(), e.isStream(),
          e.getVoiceStreamOnline(), e.getStyles(), e.getSubject(), e.getType(), e.getVideo(), e.getYear(),
          e.getContentType(), e.getPoemFormat(), e.getCreateTime(), e.getRelatedRows(), e.getDialect(),
          e.getVideoId(), e.getSound(), e.isDownloaded(), e.getViewCount(), e.getShortenedViewCount(),
          e.getShortenedLikeCount());
    }
  };

  public final EntityInsertAdapter<RowNavaEntity> __insertAdapterOfRowNavaEntity = new EntityInsertAdapter<RowNavaEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      return "INSERT OR REPLACE INTO `row_nava` (`id`,`name`,`slug`,`automatic`,`content_type`,`items`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final RowNavaEntity e) {
      // If items is not a String, it is stored as JSON text.
      bindAll(statement, e.getId(), e.getName(), e.getSlug(), e.getAutomatic(), e.getContentType(), e.getItems());
    }
  };

  public final EntityInsertAdapter<SubjectEntity> thirdInsertAdapter = new EntityInsertAdapter<SubjectEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      return "INSERT OR REPLACE INTO `subjects` (`id`,`create_time`,`name`,`type`,`children`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final SubjectEntity e) {
      // getSubSubjects fills the children column.
      bindAll(statement, e.getId(), e.getCreateTime(), e.getName(), e.getType(), e.getSubSubjects());
    }
  };

  public final EntityInsertAdapter<UserFavoriteEntity> __insertAdapterOfUserFavoriteEntity = new EntityInsertAdapter<UserFavoriteEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      // addUserFavorite uses this for one row and upsertAllUnits for a whole list.
      return "INSERT OR REPLACE INTO `user_play_list` (`id`,`name`,`type`,`scope`,`contents`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final UserFavoriteEntity e) {
      bindAll(statement, e.getId(), e.getName(), e.getType(), e.getScope(), e.getContents());
    }
  };

  // Updates a user_play_list row by its id.
  public final EntityDeleteOrUpdateAdapter<UserFavoriteEntity> firstDeleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter<UserFavoriteEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      // OR ABORT turns a constraint violation into an error that undoes this statement instead of
      // replacing rows.
      return "UPDATE OR ABORT `user_play_list` SET `id` = ?,`name` = ?,`type` = ?,`scope` = ?,`contents` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final UserFavoriteEntity e) {
      // The id is bound twice, the sixth time for the WHERE clause; an entity whose id matches no
      // row updates nothing.
      bindAll(statement, e.getId(), e.getName(), e.getType(), e.getScope(), e.getContents(), e.getId());
    }
  };

  // Deletes a nava_detail row by its id.
  public final EntityDeleteOrUpdateAdapter<GarteRenEntity> secondDeleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter<GarteRenEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      return "DELETE FROM `nava_detail` WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final GarteRenEntity e) {
      // Only the id is bound, so the rest of the entity is ignored.
      bindAll(statement, e.getId());
    }
  };

  public final EntityInsertAdapter<PlayingQueue> primaryBatchAdapter = new EntityInsertAdapter<PlayingQueue>() {
    @Override
    @NonNull
    protected String createQuery() {
      // Twenty columns; original_playing_queue below has the same list and the same bind order, so
      // a column change must be made in both.
      return "INSERT OR REPLACE INTO `playing_queue` (`_id`,`title`,`track`,`year`,`duration`,`_data`,`date_modified`,`album_id`,`album`,`artist_id`,`artist`,`composer`,`liked`,`likeCount`,`isOnlineStream`,`isCourseSound`,`album_artist`,`type`,`shortenedViewCount`,`shortenedLikeCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final PlayingQueue e) {
      bindAll(statement, e.getId(), e.getTitle(), e.getTrackNumber(), e.getYear(), e.getDuration(), e.getData(),
          e.getDateModified(), e.getAlbumId(), e.getAlbumName(), e.getArtistId(), e.getArtistName(), e.getComposer(),
          e.getLiked(), e.getLikeCount(), e.getOnlineStream(), e.getCourseSound(), e.getAlbumArtist(), e.getType(),
          e.getShortenedViewCount(), e.getShortenedLikeCount());
    }
  };

  public final EntityInsertAdapter<OriginalPlayingQueue> secondaryBatchAdapter = new EntityInsertAdapter<OriginalPlayingQueue>() {
    @Override
    @NonNull
    protected String createQuery() {
      return "INSERT OR REPLACE INTO `original_playing_queue` (`_id`,`title`,`track`,`year`,`duration`,`_data`,`date_modified`,`album_id`,`album`,`artist_id`,`artist`,`composer`,`liked`,`likeCount`,`isOnlineStream`,`isCourseSound`,`album_artist`,`type`,`shortenedViewCount`,`shortenedLikeCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final OriginalPlayingQueue e) {
      bindAll(statement, e.getId(), e.getTitle(), e.getTrackNumber(), e.getYear(), e.getDuration(), e.getData(),
          e.getDateModified(), e.getAlbumId(), e.getAlbumName(), e.getArtistId(), e.getArtistName(), e.getComposer(),
          e.getLiked(), e.getLikeCount(), e.getOnlineStream(), e.getCourseSound(), e.getAlbumArtist(), e.getType(),
          e.getShortenedViewCount(), e.getShortenedLikeCount());
    }
  };

  public final EntityInsertAdapter<LogEntity> __insertAdapterOfLogEntity = new EntityInsertAdapter<LogEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      // nullif maps an id of 0 to NULL so the key is generated, as for a fresh LogEntity with id
      // 0; OR ABORT makes a nonzero id that already exists fail instead of replacing the row.
      return "INSERT OR ABORT INTO `log` (`id`,`record_type`,`metas`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final LogEntity e) {
      bindAll(statement, e.getId(), e.getRecordType(), e.getMetas());
    }
  };

  public final EntityInsertAdapter<SearchHistoryEntity> __insertAdapterOfSearchHistoryEntity = new EntityInsertAdapter<SearchHistoryEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      // As with log, an id of 0 gets a generated key, but here an existing nonzero id replaces
      // that row.
      return "INSERT OR REPLACE INTO `search_history` (`id`,`name`,`createTime`,`lastEditTime`,`countUsage`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final SearchHistoryEntity e) {
      bindAll(statement, e.getId(), e.getName(), e.getCreateTime(), e.getLastEditTime(), e.getCountUsage());
    }
  };

  public final EntityInsertAdapter<HomeModelEntity> __insertAdapterOfHomeModelEntity = new EntityInsertAdapter<HomeModelEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      return "INSERT OR REPLACE INTO `home_model` (`id`,`rows`,`cacheTime`,`page`,`pageName`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final HomeModelEntity e) {
      // cacheTime goes through paginationConverter.fromCacheTime first, and loadHomeModel reads it
      // back with toCacheTime.
      bindAll(statement, e.getId(), e.getRows(), paginationConverter.fromCacheTime(e.getCacheTime()), e.getPage(), e.getPageName());
    }
  };

  public final EntityInsertAdapter<NavaAppInfo> __insertAdapterOfNavaAppInfo = new EntityInsertAdapter<NavaAppInfo>() {
    @Override
    @NonNull
    protected String createQuery() {
      // OR REPLACE on id means that writing info with the same id overwrites the earlier update
      // data.
      return "INSERT OR REPLACE INTO `nava_info` (`id`,`hasForceUpdate`,`hasNormalUpdate`,`downloadLink`,`version`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final NavaAppInfo e) {
      bindAll(statement, e.getId(), e.getHasForceUpdate(), e.getHasNormalUpdate(), e.getDownloadLink(), e.getVersion());
    }
  };

  public final EntityInsertAdapter<EulogistEntity> eulogistInsertAdapter = new EntityInsertAdapter<EulogistEntity>() {
    @Override
    @NonNull
    protected String createQuery() {
      return "INSERT OR REPLACE INTO `eulogists` (`id`,`image`,`name`,`type`,`avatar`,`create_time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement, final EulogistEntity e) {
      bindAll(statement, e.getId(), e.getImage(), e.getName(), e.getType(), e.getAvatar(), e.getCreateTime());
    }
  };

  // All work goes through this one Room database handle; the adapters and converters need no
  // further setup.
  public DatabaseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Binds values from index 1: null as NULL, flags as 1 or 0, numbers as integers, text as is and
  // any other object as its JSON.
  private void bindAll(final SQLiteStatement statement, final Object... values) {
    for (int i = 0; i < values.length; i++) {
      final Object v = values[i];
      if (v == null) {
        statement.bindNull(i + 1);
      } else if (v instanceof Boolean) {
        statement.bindLong(i + 1, ((Boolean) v) ? 1 : 0);
      } else if (v instanceof Number) {
        // longValue() makes Integer, Short and Long bind alike.
        statement.bindLong(i + 1, ((Number) v).longValue());
      } else if (v instanceof String) {
        statement.bindText(i + 1, (String) v);
      } else {
        // For example, a list of two strings binds as ["a","b"].
        statement.bindText(i + 1, gson.toJson(v));
      }
    }
  }

  // Blocks until the block returns; the result is cast unchecked to R, so the helper must yield
  // the type that the calling method declares.
  private <R> R read(final kotlin.jvm.functions.Function1 block) {
    return (R) DBUtil.performBlocking(__db, true, false, block);
  }

  // The block's result is dropped; updateLike and updateLog call performBlocking themselves so
  // they can keep theirs.
  private void write(final kotlin.jvm.functions.Function1 block) {
    DBUtil.performBlocking(__db, false, true, block);
  }

  // Inserts one row through the adapter inside write's transaction; the lambda returns null
  // because the block must return a value.
  private <T> void insert(final EntityInsertAdapter<T> adapter, final T entity) {
    write(_connection -> {
      adapter.insert((androidx.sqlite.SQLiteConnection) _connection, entity);
      return null;
    });
  }

  // Null for an empty list, otherwise its first element.
  private <R> R first(final List<R> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  @Override
  public List<GarteRenEntity> loadAllItems() {
    return read(new DatabaseReadQuery(this, 0));
  }

  @Override
  public List<GarteRenEntity> getNavaDetails() {
    // Same helper and selector as loadAllItems, so the two return identical results.
    return read(new DatabaseReadQuery(this, 0));
  }

  @Override
  public GarteRenEntity loadGarteRen(final String id) {
    return read(new EntityLookupFunction(this, id, 1));
  }

  @Override
  public GarteRenEntity getNavaById(final String id) {
    // Identical to loadGarteRen.
    return read(new EntityLookupFunction(this, id, 1));
  }

  @Override
  public List<GarteRenEntity> getGarteRenPage(final int limit, final int offset, final String type) {
    // The helper takes type, limit and offset, unlike this method's limit, offset, type order;
    // swapping them would page by the wrong values.
    return read(new GarteRenPageQuery(this, type, limit, offset));
  }

  @Override
  public void saveGarteRen(final GarteRenEntity entity) {
    // Replaces any cached row with the same id.
    insert(__insertAdapterOfGarteRenEntity, entity);
  }

  @Override
  public void addAllItems(final List<GarteRenEntity> items) {
    // addAllItems, insertAllNavas and addToGarteRenDb build the same action from a copy of the
    // list, so they behave alike.
    write(new DatabaseWriteAction(this, new ArrayList<Object>(items), 0));
  }

  @Override
  public void insertAllNavas(final List<GarteRenEntity> items) {
    write(new DatabaseWriteAction(this, new ArrayList<Object>(items), 0));
  }

  @Override
  public void addToGarteRenDb(final List<GarteRenEntity> items) {
    write(new DatabaseWriteAction(this, new ArrayList<Object>(items), 0));
  }

  @Override
  public int updateLike(final boolean liked, final String id) {
    // performBlocking is called directly so that LikeUpdater's result comes back; it still runs as
    // a write in a transaction.
    return (Integer) DBUtil.performBlocking(__db, false, true, new LikeUpdater(liked, id));
  }

  // The edited detail is dropped so that the next load reads it again from the server.
  @Override
  public void changeGarteRenStatus(final String id) {
    write(new StatementFunction(id, 1));
  }

  @Override
  public void deleteGarteRen(final String id) {
    // Same arguments as changeGarteRenStatus and deleteDownload, so all three run one statement.
    write(new StatementFunction(id, 1));
  }

  @Override
  public void deleteDownload(final String id) {
    write(new StatementFunction(id, 1));
  }

  @Override
  public void deleteDownloadedSounds(final List<String> ids) {
    // One placeholder per id: three ids give IN (?,?,?), with the ids passed alongside in the same
    // order.
    final StringBuilder sql = new StringBuilder("DELETE FROM nava_detail WHERE id IN (");
    for (int i = 0; i < ids.size(); i++) {
      sql.append(i == 0 ? "?" : ",?");
    }
    write(new StringArgsStatement(0, sql.append(")").toString(), new ArrayList<Object>(ids)));
  }

  @Override
  public void deleteAllNavaDetails() {
    // This takes a different path from the inline DELETE in clearAllNavas; which rows go depends
    // on block 13.
    write(new DaoStatementBlock(13));
  }

  /** Every nava_detail row, liked, downloaded or only viewed (the logout's clear). */
  @Override
  public void clearAllNavas() {
    write(new StringArgsStatement(0, "DELETE FROM nava_detail", new ArrayList<Object>()));
  }

  @Override
  public List<RowNavaEntity> loadAllLists() {
    return read(new DatabaseReadQuery(this, 1));
  }

  @Override
  public List<RowNavaEntity> getRowNavas() {
    // Identical to loadAllLists.
    return read(new DatabaseReadQuery(this, 1));
  }

  @Override
  public RowNavaEntity loadRowNava(final String slug) {
    // Looks up by slug, not id, with its own selector.
    return read(new EntityLookupFunction(this, slug, 0));
  }

  @Override
  public void insertRowNava(final RowNavaEntity entity) {
    // Replaces an existing row with the same key.
    insert(__insertAdapterOfRowNavaEntity, entity);
  }

  @Override
  public void addToNavaListsDb(final List<RowNavaEntity> items) {
    // Batch insert of row lists in one transaction, on a copy of the list.
    write(new DatabaseWriteAction(this, new ArrayList<Object>(items), 1));
  }

  @Override
  public void deleteRowNava(final String slug) {
    // Deletes by slug; selector 4 differs from the selector the id deletes use.
    write(new StatementFunction(slug, 4));
  }

  @Override
  public List<UserFavoriteEntity> loadAllUnits() {
    return read(new DatabaseReadQuery(this, 3));
  }

  @Override
  public UserFavoriteEntity loadUserFavorite(final String id) {
    return read(new EntityLookupFunction(this, id, 2));
  }

  @Override
  public UserFavoriteEntity userFavoriteById(final String id) {
    // Identical to loadUserFavorite.
    return read(new EntityLookupFunction(this, id, 2));
  }

  @Override
  public void addUserFavorite(final UserFavoriteEntity entity) {
    insert(__insertAdapterOfUserFavoriteEntity, entity);
  }

  @Override
  public void upsertAllUnits(final List<UserFavoriteEntity> items) {
    // Inserts the whole list through the OR REPLACE adapter in one transaction: existing ids are
    // overwritten, new ones are added, and a failure leaves none written.
    write(_connection -> {
      __insertAdapterOfUserFavoriteEntity.insert((androidx.sqlite.SQLiteConnection) _connection, items);
      return null;
    });
  }

  @Override
  public void updateUserFavorite(final UserFavoriteEntity entity) {
    // The single entity is wrapped in a one-element list because the action takes a list.
    write(new DatabaseWriteAction(this, new ArrayList<Object>(Collections.singletonList(entity)), 4));
  }

  @Override
  public void deleteUserFavoriteById(final String id) {
    // Deletes by id with selector 2, where nava_detail uses 1 and row_nava 4.
    write(new StatementFunction(id, 2));
  }

  @Override
  public void deleteAllNavlist() {
    write(new DaoStatementBlock(15));
  }

  @Override
  public List<SubjectEntity> loadUnitsByName(final String type) {
    // The type argument is the lookup key, passed with selector 3.
    return read(new EntityLookupFunction(this, type, 3));
  }

  @Override
  public void insertAll(final List<SubjectEntity> subjects) {
    // Batch write of subjects with selector 5, on a copy of the list.
    write(new DatabaseWriteAction(this, new ArrayList<Object>(subjects), 5));
  }

  @Override
  public void deleteAllNoteBooks() {
    // Uses block 12; the table it clears comes from the block, not from the method name.
    write(new DaoStatementBlock(12));
  }

  @Override
  public HomeModelEntity loadHomeModel(final String pageName, final Integer page) {
    return read(_connection -> {
      // page IS ? rather than = ? lets a null page match a row stored with a null page, such as
      // pageName "home" with page null; pageName uses =, so a null pageName never matches.
      final SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare(
          "SELECT * FROM home_model WHERE pageName = ? AND page IS ? LIMIT 1");
      try {
        bindAll(_stmt, pageName, page);
        // LIMIT 1 and a single step mean only the first match is read; no match gives null.
        if (!_stmt.step()) {
          return null;
        }
        // Columns are found by name, and the lookup throws if the table lacks one.
        final int _id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _rows = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rows");
        final int _cacheTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cacheTime");
        final int _page = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page");
        final int _pageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageName");
        // rows is parsed back from JSON, and cacheTime goes through toCacheTime, pairing with the
        // insert adapter's fromCacheTime; page and pageName stay null when they were stored as
        // NULL.
        return new HomeModelEntity((int) _stmt.getLong(_id),
            (List) dynamicItemsConverter.fromJsonToDynamicItems(_stmt.getText(_rows)),
            paginationConverter.toCacheTime(_stmt.getText(_cacheTime)),
            _stmt.isNull(_page) ? null : (int) _stmt.getLong(_page),
            _stmt.isNull(_pageName) ? null : _stmt.getText(_pageName));
      } finally {
        // Closed in finally, so an exception while reading still releases the statement.
        _stmt.close();
      }
    });
  }

  @Override
  public void insertHome(final HomeModelEntity entity) {
    insert(__insertAdapterOfHomeModelEntity, entity);
  }

  @Override
  public void deleteHomeByPageName(final String pageName, final Integer page) {
    write(_connection -> {
      // Same IS matching as loadHomeModel, so a null page deletes only rows with a null page.
      final SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare(
          "DELETE FROM home_model WHERE pageName = ? AND page IS ?");
      try {
        bindAll(_stmt, pageName, page);
        // One step runs the DELETE; the number of removed rows is not reported.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllHome() {
    write(new DaoStatementBlock(14));
  }

  @Override
  public List<SearchHistoryEntity> getAll() {
    return read(new DaoStatementBlock(7));
  }

  @Override
  public List<SearchHistoryEntity> getSearchHistory() {
    // Identical to getAll.
    return read(new DaoStatementBlock(7));
  }

  @Override
  public void insertSearchHistory(final SearchHistoryEntity entity) {
    insert(__insertAdapterOfSearchHistoryEntity, entity);
  }

  @Override
  public void deleteSearchHistory(final int id) {
    write(new SearchHistoryDeleter(id, 0));
  }

  @Override
  public void saveLog(final LogEntity entity) {
    // A nonzero id that already exists makes this insert fail and roll back, unlike the other
    // inserts.
    insert(__insertAdapterOfLogEntity, entity);
  }

  @Override
  public List<LogEntity> getAllLogs() {
    return read(new DatabaseReadQuery(this, 2));
  }

  @Override
  public List<LogEntity> getAllLog() {
    // Identical to getAllLogs.
    return read(new DatabaseReadQuery(this, 2));
  }

  // Deletes the given log rows and returns how many went.
  @Override
  public int updateLog(final List<LogEntity> entities) {
    // performBlocking is called directly so that the action's result can be returned as an int.
    return (Integer) DBUtil.performBlocking(__db, false, true,
        new DatabaseWriteAction(this, new ArrayList<Object>(entities), 2));
  }

  @Override
  public void deleteLogs() {
    write(new DaoStatementBlock(17));
  }

  @Override
  public void deleteAllLog() {
    // Identical to deleteLogs.
    write(new DaoStatementBlock(17));
  }

  @Override
  public NavaAppInfo getAppInfo() {
    return read(new DaoStatementBlock(16));
  }

  @Override
  public void insertUpdateData(final NavaAppInfo info) {
    insert(__insertAdapterOfNavaAppInfo, info);
  }

  @Override
  public List<PlayingQueue> getPlayingQueue() {
    return read(new DaoStatementBlock(8));
  }

  @Override
  public void savePlayingQueue(final List<PlayingQueue> items) {
    // The same writer, called with 1, serves saveOriginalPlayingQueue.
    write(new DaoBatchWriter(this, items, 0));
  }

  @Override
  public void deletePlayingQueue() {
    write(new DaoStatementBlock(9));
  }

  @Override
  public List<OriginalPlayingQueue> getOriginalPlayingQueue() {
    // Block numbers do not pair up: the playing queue reads with 8 and deletes with 9, while the
    // original queue reads with 11 and deletes with 10.
    return read(new DaoStatementBlock(11));
  }

  @Override
  public void saveOriginalPlayingQueue(final List<OriginalPlayingQueue> items) {
    write(new DaoBatchWriter(this, items, 1));
  }

  @Override
  public void deleteOriginalPlayingQueue() {
    write(new DaoStatementBlock(10));
  }

  // Eulogists of one type, read by EulogistItemRepositoryImple.
  public List<EulogistEntity> loadListsByName(final String type) {
    // These three eulogist methods are not in DatabaseDao, so callers need this class rather than
    // the interface.
    return read(new StatementFunction(type, 0));
  }

  public void loadSaveLists(final List<EulogistEntity> items) {
    write(_connection -> {
      // The whole list goes in one transaction through the OR REPLACE adapter.
      eulogistInsertAdapter.insert((androidx.sqlite.SQLiteConnection) _connection, items);
      return null;
    });
  }

  public void deleteAllEulogists() {
    write(new DaoStatementBlock(18));
  }
}
