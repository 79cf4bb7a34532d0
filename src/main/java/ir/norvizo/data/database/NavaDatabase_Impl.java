/*
 * Declares the SQLite schema for fourteen tables on top of Room and checks an existing file
 * against that schema each time it is opened. Room asks createOpenDelegate for the callbacks it
 * runs while opening. createAllTables builds the tables on a fresh file, dropAllTables removes
 * them, and onValidateSchema compares each table as stored with its expected column list, stopping
 * at the first mismatch. The same fourteen table names appear in the create and drop statements,
 * the invalidation tracker and clearAllTables, so a table added or renamed must change in all of
 * them. databaseDao hands out one DatabaseDao_Impl per database, created lazily under a lock.
 */
package ir.norvizo.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete form of NavaDatabase. Its tables, column types and NOT NULL flags are written out
 * twice: once as CREATE statements and once as TableInfo descriptors in onValidateSchema. The two
 * copies must stay identical or opening an existing file fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NavaDatabase_Impl extends NavaDatabase {

  // Holds the single DAO instance once databaseDao has built it. It is volatile because
  // databaseDao reads it without holding the lock, and another thread must see either null or a
  // fully constructed object.
  public volatile DatabaseDao_Impl _databaseDao;

  // Room calls this while opening the database and runs the returned delegate's callbacks for
  // creation, opening, migration and schema validation against the live connection.
  @Override
  @NonNull
  protected RoomOpenDelegateMarker createOpenDelegate() {
    // By RoomOpenDelegate's constructor the first argument is the schema version. The first string
    // is the identity hash that createAllTables writes into room_master_table; Room compares the
    // stored value with these strings to detect a file whose schema does not match this class.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(53,
        "8d973752dd11565ae6c6ee1b7b864729", "fb0dff78af7cbc25694d83ef1f0de8a6") {
      // Runs on a database with no schema yet, and again after dropAllTables when data is
      // discarded. Every statement uses IF NOT EXISTS, so a table that is already present is left
      // untouched even if its columns differ; that case is caught later by onValidateSchema. No
      // table declares foreign keys, so the order of the statements does not matter.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Its six columns and their NOT NULL flags must match the eulogists descriptor built in
        // onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `eulogists` (`id` TEXT NOT NULL, `image` TEXT, `name` TEXT NOT NULL, `type` TEXT, `avatar` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `subjects` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `children` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id here is INTEGER PRIMARY KEY without AUTOINCREMENT, unlike home_model,
        // search_history, row_nava, log and NetworkTiming.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nava_info` (`id` INTEGER NOT NULL, `hasForceUpdate` INTEGER NOT NULL, `hasNormalUpdate` INTEGER NOT NULL, `downloadLink` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_notebook` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `scope` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `user_id` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_play_list` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `scope` TEXT, `contents` TEXT, PRIMARY KEY(`id`))");
        // The like column is wrapped in backticks because LIKE is an SQL keyword; without quoting,
        // the statement would not parse. The table holds both video_id and videoId, and both
        // sound_id and sound, as separate columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nava_detail` (`id` TEXT NOT NULL, `hijri` TEXT, `like` TEXT NOT NULL, `liked` INTEGER NOT NULL, `searchItemId` TEXT NOT NULL, `jalali` TEXT, `language` TEXT, `description` TEXT, `melody` TEXT, `name` TEXT NOT NULL, `occasion` TEXT, `person` TEXT, `person_image` TEXT, `content` TEXT, `rhythm` TEXT, `seen` INTEGER NOT NULL, `sound_id` TEXT, `is_stream` INTEGER NOT NULL, `voice_stream` TEXT, `style` TEXT, `subject` TEXT, `type` TEXT NOT NULL, `video_id` TEXT, `year` TEXT, `content_type` TEXT, `poem_format` TEXT, `createTime` INTEGER NOT NULL, `related_rows` TEXT, `dialect` TEXT, `videoId` TEXT, `sound` TEXT, `isDownloaded` INTEGER NOT NULL, `viewCount` INTEGER, `shortenedViewCount` TEXT NOT NULL, `shortenedLikeCount` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite keep a counter in its sqlite_sequence table, so ids of
        // deleted rows are never handed out again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rows` TEXT NOT NULL, `cacheTime` TEXT NOT NULL, `page` INTEGER, `pageName` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createTime` INTEGER, `lastEditTime` INTEGER, `countUsage` INTEGER)");
        // This table's key column is named _id, not id, and every column except sound_id, video_id
        // and sound is NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_item_entity` (`_id` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `description` TEXT NOT NULL, `userFavoriteId` TEXT NOT NULL, `dialect_id` TEXT NOT NULL, `hijri` TEXT NOT NULL, `image_ids` TEXT NOT NULL, `jalali` TEXT NOT NULL, `language_id` TEXT NOT NULL, `melody_id` TEXT NOT NULL, `name` TEXT NOT NULL, `occasion_id` TEXT NOT NULL, `person_id` TEXT NOT NULL, `person_image` TEXT NOT NULL, `rhythm_id` TEXT NOT NULL, `row_slugs` TEXT NOT NULL, `seen` INTEGER NOT NULL, `sound_id` TEXT, `style_ids` TEXT NOT NULL, `subject_ids` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `video_id` TEXT, `year_id` TEXT NOT NULL, `sound` TEXT, PRIMARY KEY(`_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `row_nava` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `automatic` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `items` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_type` TEXT NOT NULL, `metas` TEXT NOT NULL)");
        // playing_queue and original_playing_queue have the same twenty columns with the same
        // types. A column change to one queue table has to be repeated in the other and in both
        // validation descriptors.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `playing_queue` (`_id` TEXT NOT NULL, `title` TEXT NOT NULL, `track` INTEGER NOT NULL, `year` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `_data` TEXT NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album` TEXT NOT NULL, `artist_id` TEXT, `artist` TEXT, `composer` TEXT, `liked` INTEGER NOT NULL, `likeCount` TEXT NOT NULL, `isOnlineStream` INTEGER NOT NULL, `isCourseSound` INTEGER NOT NULL, `album_artist` TEXT, `type` TEXT NOT NULL, `shortenedViewCount` TEXT NOT NULL, `shortenedLikeCount` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NetworkTiming` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `original_playing_queue` (`_id` TEXT NOT NULL, `title` TEXT NOT NULL, `track` INTEGER NOT NULL, `year` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `_data` TEXT NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album` TEXT NOT NULL, `artist_id` TEXT, `artist` TEXT, `composer` TEXT, `liked` INTEGER NOT NULL, `likeCount` TEXT NOT NULL, `isOnlineStream` INTEGER NOT NULL, `isCourseSound` INTEGER NOT NULL, `album_artist` TEXT, `type` TEXT NOT NULL, `shortenedViewCount` TEXT NOT NULL, `shortenedLikeCount` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Room's own bookkeeping table. It is not among the entity tables, so dropAllTables and
        // clearAllTables leave it in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row. Each run overwrites the stored
        // hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d973752dd11565ae6c6ee1b7b864729')");
      }

      // Removes the fourteen entity tables when Room discards data instead of migrating it.
      // room_master_table survives, and the next createAllTables overwrites its single row. IF
      // EXISTS lets this run on a file where some tables were never created.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `eulogists`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `subjects`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nava_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_notebook`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_play_list`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nava_detail`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_model`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_item_entity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `row_nava`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `log`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `playing_queue`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NetworkTiming`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `original_playing_queue`");
      }

      // No extra setup is needed after the tables are first created, so this stays empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
        // no-op
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Prepares the invalidation tracker on this connection so that later writes to the tracked
        // tables can notify observers. Skipping it would leave queries that observe these tables
        // without change notifications.
        NavaDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      // Nothing has to happen before a migration runs, so this stays empty.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // no-op
      }

      // Runs after a migration has been applied and before the schema is validated.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any full-text-search sync triggers that a migration left in the file. No table
        // here is an FTS table, which is also why the shadow-table map in
        // createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Checks the tables in the same order they are created. The first table whose stored form
      // differs from its descriptor ends the check with a failed result, so later tables are not
      // examined in that pass. Room reports the returned message as an error instead of opening
      // the database.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // The initial capacity of 6 is only a sizing hint equal to the number of columns; a wrong
        // number would not change the result.
        final HashMap<String, TableInfo.Column> _columnsEulogists = new HashMap<String, TableInfo.Column>(6);
        // The NOT NULL flag, then 1 for the single primary key column and 0 for every other
        // column. id is TEXT NOT NULL PRIMARY KEY in the CREATE statement, hence true and 1.
        _columnsEulogists.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // A nullable column gets false for notNull, because image lacks NOT NULL in the CREATE
        // statement. If the stored table had image TEXT NOT NULL, the flags would differ and
        // validation would fail.
        _columnsEulogists.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEulogists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEulogists.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEulogists.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // create_time is INTEGER NOT NULL, so both the type and the true flag must match what
        // SQLite reports for the stored column.
        _columnsEulogists.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty set states that the table has no foreign keys. TableInfo equality compares
        // these sets as well, so a foreign key on the stored table would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEulogists = new HashSet<TableInfo.ForeignKey>(0);
        // The empty index set means an index added to the stored table without also being listed
        // here would fail validation.
        final HashSet<TableInfo.Index> _indicesEulogists = new HashSet<TableInfo.Index>(0);
        // Expected shape of eulogists built from the column map above; the name must match the
        // table name used in the CREATE statement.
        final TableInfo _infoEulogists = new TableInfo("eulogists", _columnsEulogists, _foreignKeysEulogists, _indicesEulogists);
        // Reads the live column, foreign key and index information for eulogists from the open
        // connection.
        final TableInfo _existingEulogists = TableInfo.read(connection, "eulogists");
        // Equality compares the table name, every column's name, type, NOT NULL flag and primary
        // key position, plus the key and index sets. One differing column fails the whole table.
        if (!_infoEulogists.equals(_existingEulogists)) {
          // The message names the table and its entity class and prints both descriptors, so the
          // differing column can be found by comparing the Expected and Found text.
          return new RoomOpenDelegate.ValidationResult(false, "eulogists(ir.norvizo.data.database.model.EulogistEntity).\n"
                  + " Expected:\n" + _infoEulogists + "\n"
                  + " Found:\n" + _existingEulogists);
        }
        // subjects has five columns. children is the only NOT NULL column besides id and
        // create_time.
        final HashMap<String, TableInfo.Column> _columnsSubjects = new HashMap<String, TableInfo.Column>(5);
        _columnsSubjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // children is TEXT NOT NULL, so a stored copy where it is nullable fails here.
        _columnsSubjects.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjects = new TableInfo("subjects", _columnsSubjects, _foreignKeysSubjects, _indicesSubjects);
        final TableInfo _existingSubjects = TableInfo.read(connection, "subjects");
        if (!_infoSubjects.equals(_existingSubjects)) {
          return new RoomOpenDelegate.ValidationResult(false, "subjects(ir.norvizo.data.database.model.SubjectEntity).\n"
                  + " Expected:\n" + _infoSubjects + "\n"
                  + " Found:\n" + _existingSubjects);
        }
        // Every nava_info column is NOT NULL, including the INTEGER primary key.
        final HashMap<String, TableInfo.Column> _columnsNavaInfo = new HashMap<String, TableInfo.Column>(5);
        // Primary key position 1 marks id as the first and only key column; every other column
        // gets 0.
        _columnsNavaInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavaInfo.put("hasForceUpdate", new TableInfo.Column("hasForceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavaInfo.put("hasNormalUpdate", new TableInfo.Column("hasNormalUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavaInfo.put("downloadLink", new TableInfo.Column("downloadLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavaInfo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNavaInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNavaInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNavaInfo = new TableInfo("nava_info", _columnsNavaInfo, _foreignKeysNavaInfo, _indicesNavaInfo);
        final TableInfo _existingNavaInfo = TableInfo.read(connection, "nava_info");
        if (!_infoNavaInfo.equals(_existingNavaInfo)) {
          // The entity class named in this message, NavaAppInfo, does not share the table's name.
          // The table string is what has to match the stored schema.
          return new RoomOpenDelegate.ValidationResult(false, "nava_info(ir.norvizo.data.database.model.NavaAppInfo).\n"
                  + " Expected:\n" + _infoNavaInfo + "\n"
                  + " Found:\n" + _existingNavaInfo);
        }
        // All eight user_notebook columns are NOT NULL TEXT, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsUserNotebook = new HashMap<String, TableInfo.Column>(8);
        _columnsUserNotebook.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotebook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotebook.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotebook.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotebook.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotebook.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotebook.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotebook.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserNotebook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserNotebook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserNotebook = new TableInfo("user_notebook", _columnsUserNotebook, _foreignKeysUserNotebook, _indicesUserNotebook);
        final TableInfo _existingUserNotebook = TableInfo.read(connection, "user_notebook");
        if (!_infoUserNotebook.equals(_existingUserNotebook)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_notebook(ir.norvizo.data.database.model.NoteBookEntity).\n"
                  + " Expected:\n" + _infoUserNotebook + "\n"
                  + " Found:\n" + _existingUserNotebook);
        }
        // Unlike user_notebook, the scope and contents columns here are nullable, so their flags
        // below are false.
        final HashMap<String, TableInfo.Column> _columnsUserPlayList = new HashMap<String, TableInfo.Column>(5);
        _columnsUserPlayList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlayList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlayList.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlayList.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contents is nullable here, while the same-named column in user_notebook is NOT NULL;
        // each table's flags are checked independently.
        _columnsUserPlayList.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPlayList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPlayList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPlayList = new TableInfo("user_play_list", _columnsUserPlayList, _foreignKeysUserPlayList, _indicesUserPlayList);
        final TableInfo _existingUserPlayList = TableInfo.read(connection, "user_play_list");
        if (!_infoUserPlayList.equals(_existingUserPlayList)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_play_list(ir.norvizo.data.database.model.UserFavoriteEntity).\n"
                  + " Expected:\n" + _infoUserPlayList + "\n"
                  + " Found:\n" + _existingUserPlayList);
        }
        // nava_detail has 35 columns; the map is sized to that count and must hold one entry per
        // column in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGarteRen = new HashMap<String, TableInfo.Column>(35);
        _columnsGarteRen.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("hijri", new TableInfo.Column("hijri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // like is stored as TEXT NOT NULL, separate from liked, which is an INTEGER flag.
        _columnsGarteRen.put("like", new TableInfo.Column("like", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("searchItemId", new TableInfo.Column("searchItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("jalali", new TableInfo.Column("jalali", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("melody", new TableInfo.Column("melody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("occasion", new TableInfo.Column("occasion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("person", new TableInfo.Column("person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("person_image", new TableInfo.Column("person_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("rhythm", new TableInfo.Column("rhythm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("sound_id", new TableInfo.Column("sound_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("is_stream", new TableInfo.Column("is_stream", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("voice_stream", new TableInfo.Column("voice_stream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("poem_format", new TableInfo.Column("poem_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table's column is spelled createTime, while eulogists and subjects use create_time.
        // Names are compared exactly as written, so the two spellings are not interchangeable.
        _columnsGarteRen.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("related_rows", new TableInfo.Column("related_rows", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("dialect", new TableInfo.Column("dialect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // videoId and video_id are two distinct columns in nava_detail, and both must exist for
        // validation to pass.
        _columnsGarteRen.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // viewCount is a nullable INTEGER, while the two shortened count columns that follow are
        // NOT NULL TEXT.
        _columnsGarteRen.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("shortenedViewCount", new TableInfo.Column("shortenedViewCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarteRen.put("shortenedLikeCount", new TableInfo.Column("shortenedLikeCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGarteRen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGarteRen = new HashSet<TableInfo.Index>(0);
        // The descriptor is named for nava_detail, the table name, even though the local variables
        // use GarteRen.
        final TableInfo _infoGarteRen = new TableInfo("nava_detail", _columnsGarteRen, _foreignKeysGarteRen, _indicesGarteRen);
        final TableInfo _existingGarteRen = TableInfo.read(connection, "nava_detail");
        if (!_infoGarteRen.equals(_existingGarteRen)) {
          return new RoomOpenDelegate.ValidationResult(false, "nava_detail(ir.norvizo.data.database.model.GarteRenEntity).\n"
                  + " Expected:\n" + _infoGarteRen + "\n"
                  + " Found:\n" + _existingGarteRen);
        }
        // AUTOINCREMENT is not part of what TableInfo compares, so this descriptor looks the same
        // as one for a plain INTEGER PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsHomeModel = new HashMap<String, TableInfo.Column>(5);
        _columnsHomeModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeModel.put("rows", new TableInfo.Column("rows", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeModel.put("cacheTime", new TableInfo.Column("cacheTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // page and pageName are nullable, so rows may omit them.
        _columnsHomeModel.put("page", new TableInfo.Column("page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeModel.put("pageName", new TableInfo.Column("pageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeModel = new TableInfo("home_model", _columnsHomeModel, _foreignKeysHomeModel, _indicesHomeModel);
        final TableInfo _existingHomeModel = TableInfo.read(connection, "home_model");
        if (!_infoHomeModel.equals(_existingHomeModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "home_model(ir.norvizo.data.database.model.HomeModelEntity).\n"
                  + " Expected:\n" + _infoHomeModel + "\n"
                  + " Found:\n" + _existingHomeModel);
        }
        // Apart from id and name, every search_history column is nullable, including the usage
        // counter and both timestamps.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("lastEditTime", new TableInfo.Column("lastEditTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("countUsage", new TableInfo.Column("countUsage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(connection, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "search_history(ir.norvizo.data.database.model.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Of the 26 search_item_entity columns, only sound_id, video_id and sound are nullable.
        final HashMap<String, TableInfo.Column> _columnsSearchItemEntity = new HashMap<String, TableInfo.Column>(26);
        // The key column here is _id. A descriptor with id instead would not find the stored
        // column and would fail.
        _columnsSearchItemEntity.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("userFavoriteId", new TableInfo.Column("userFavoriteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("dialect_id", new TableInfo.Column("dialect_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("hijri", new TableInfo.Column("hijri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("image_ids", new TableInfo.Column("image_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("jalali", new TableInfo.Column("jalali", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("language_id", new TableInfo.Column("language_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("melody_id", new TableInfo.Column("melody_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("occasion_id", new TableInfo.Column("occasion_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("person_id", new TableInfo.Column("person_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("person_image", new TableInfo.Column("person_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("rhythm_id", new TableInfo.Column("rhythm_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("row_slugs", new TableInfo.Column("row_slugs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("sound_id", new TableInfo.Column("sound_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("style_ids", new TableInfo.Column("style_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("subject_ids", new TableInfo.Column("subject_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("year_id", new TableInfo.Column("year_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchItemEntity.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchItemEntity = new TableInfo("search_item_entity", _columnsSearchItemEntity, _foreignKeysSearchItemEntity, _indicesSearchItemEntity);
        final TableInfo _existingSearchItemEntity = TableInfo.read(connection, "search_item_entity");
        if (!_infoSearchItemEntity.equals(_existingSearchItemEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "search_item_entity(ir.norvizo.data.database.model.SearchItemEntity).\n"
                  + " Expected:\n" + _infoSearchItemEntity + "\n"
                  + " Found:\n" + _existingSearchItemEntity);
        }
        // row_nava has six columns, all NOT NULL, with an auto-incrementing integer key.
        final HashMap<String, TableInfo.Column> _columnsRowNava = new HashMap<String, TableInfo.Column>(6);
        _columnsRowNava.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowNava.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowNava.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // automatic is INTEGER NOT NULL.
        _columnsRowNava.put("automatic", new TableInfo.Column("automatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowNava.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowNava.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRowNava = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRowNava = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRowNava = new TableInfo("row_nava", _columnsRowNava, _foreignKeysRowNava, _indicesRowNava);
        final TableInfo _existingRowNava = TableInfo.read(connection, "row_nava");
        if (!_infoRowNava.equals(_existingRowNava)) {
          return new RoomOpenDelegate.ValidationResult(false, "row_nava(ir.norvizo.data.database.model.RowNavaEntity).\n"
                  + " Expected:\n" + _infoRowNava + "\n"
                  + " Found:\n" + _existingRowNava);
        }
        // log has three NOT NULL columns: the auto-incrementing id, record_type and metas.
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(3);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("record_type", new TableInfo.Column("record_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("metas", new TableInfo.Column("metas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.read(connection, "log");
        if (!_infoLog.equals(_existingLog)) {
          return new RoomOpenDelegate.ValidationResult(false, "log(ir.norvizo.data.database.model.LogEntity).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        // The twenty columns listed here must stay in step with original_playing_queue below,
        // since the two CREATE statements are identical.
        final HashMap<String, TableInfo.Column> _columnsPlayingQueue = new HashMap<String, TableInfo.Column>(20);
        _columnsPlayingQueue.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("track", new TableInfo.Column("track", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // year is INTEGER in this table, while nava_detail stores its year column as nullable
        // TEXT.
        _columnsPlayingQueue.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("_data", new TableInfo.Column("_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("date_modified", new TableInfo.Column("date_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // artist_id, artist, composer and album_artist are the only nullable columns in the queue
        // tables.
        _columnsPlayingQueue.put("artist_id", new TableInfo.Column("artist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("composer", new TableInfo.Column("composer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("likeCount", new TableInfo.Column("likeCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("isOnlineStream", new TableInfo.Column("isOnlineStream", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("isCourseSound", new TableInfo.Column("isCourseSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("album_artist", new TableInfo.Column("album_artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("shortenedViewCount", new TableInfo.Column("shortenedViewCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingQueue.put("shortenedLikeCount", new TableInfo.Column("shortenedLikeCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayingQueue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayingQueue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayingQueue = new TableInfo("playing_queue", _columnsPlayingQueue, _foreignKeysPlayingQueue, _indicesPlayingQueue);
        final TableInfo _existingPlayingQueue = TableInfo.read(connection, "playing_queue");
        if (!_infoPlayingQueue.equals(_existingPlayingQueue)) {
          return new RoomOpenDelegate.ValidationResult(false, "playing_queue(ir.norvizo.data.database.model.PlayingQueue).\n"
                  + " Expected:\n" + _infoPlayingQueue + "\n"
                  + " Found:\n" + _existingPlayingQueue);
        }
        // NetworkTiming is spelled in mixed case everywhere it appears: in the CREATE and DROP
        // statements, here, in the tracker list and in clearAllTables.
        final HashMap<String, TableInfo.Column> _columnsNetworkTiming = new HashMap<String, TableInfo.Column>(4);
        _columnsNetworkTiming.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkTiming.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkTiming.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkTiming.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkTiming = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetworkTiming = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetworkTiming = new TableInfo("NetworkTiming", _columnsNetworkTiming, _foreignKeysNetworkTiming, _indicesNetworkTiming);
        final TableInfo _existingNetworkTiming = TableInfo.read(connection, "NetworkTiming");
        if (!_infoNetworkTiming.equals(_existingNetworkTiming)) {
          return new RoomOpenDelegate.ValidationResult(false, "NetworkTiming(ir.norvizo.data.database.model.NetworkTiming).\n"
                  + " Expected:\n" + _infoNetworkTiming + "\n"
                  + " Found:\n" + _existingNetworkTiming);
        }
        // This check repeats the playing_queue column set field for field under the other table
        // name.
        final HashMap<String, TableInfo.Column> _columnsOriginalPlayingQueue = new HashMap<String, TableInfo.Column>(20);
        _columnsOriginalPlayingQueue.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("track", new TableInfo.Column("track", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("_data", new TableInfo.Column("_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("date_modified", new TableInfo.Column("date_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("artist_id", new TableInfo.Column("artist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("composer", new TableInfo.Column("composer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("likeCount", new TableInfo.Column("likeCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("isOnlineStream", new TableInfo.Column("isOnlineStream", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("isCourseSound", new TableInfo.Column("isCourseSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("album_artist", new TableInfo.Column("album_artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("shortenedViewCount", new TableInfo.Column("shortenedViewCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOriginalPlayingQueue.put("shortenedLikeCount", new TableInfo.Column("shortenedLikeCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOriginalPlayingQueue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOriginalPlayingQueue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOriginalPlayingQueue = new TableInfo("original_playing_queue", _columnsOriginalPlayingQueue, _foreignKeysOriginalPlayingQueue, _indicesOriginalPlayingQueue);
        final TableInfo _existingOriginalPlayingQueue = TableInfo.read(connection, "original_playing_queue");
        if (!_infoOriginalPlayingQueue.equals(_existingOriginalPlayingQueue)) {
          return new RoomOpenDelegate.ValidationResult(false, "original_playing_queue(ir.norvizo.data.database.model.OriginalPlayingQueue).\n"
                  + " Expected:\n" + _infoOriginalPlayingQueue + "\n"
                  + " Found:\n" + _existingOriginalPlayingQueue);
        }
        // Reached only when all fourteen tables matched their descriptors, so the open can
        // proceed.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Lists the tables whose writes the tracker watches. A table left out of this list would not
  // produce change notifications for queries that read it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table is an FTS table with shadow tables to map back to a parent.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view has to be linked to the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same fourteen names as the CREATE statements. room_master_table is not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "eulogists", "subjects", "nava_info", "user_notebook", "user_play_list", "nava_detail", "home_model", "search_history", "search_item_entity", "row_nava", "log", "playing_queue", "NetworkTiming", "original_playing_queue");
  }

  // Deletes every row from the listed tables but keeps the tables themselves and
  // room_master_table, so the schema and its stored hash stay valid afterwards.
  @Override
  public void clearAllTables() {
    // The false argument tells performClear that no table has foreign keys, which holds for every
    // table declared here, so no constraint handling is needed around the deletes.
    super.performClear(false, "eulogists", "subjects", "nava_info", "user_notebook", "user_play_list", "nava_detail", "home_model", "search_history", "search_item_entity", "row_nava", "log", "playing_queue", "NetworkTiming", "original_playing_queue");
  }

  // Returns an empty set because no auto-migration in this database needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Room checks that every converter class listed for a DAO was supplied when the database was
  // built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DatabaseDao maps to an empty list, so it declares no type converters and none has to be
    // provided.
    _typeConvertersMap.put(DatabaseDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Supplies the automatic migration steps Room may apply when the stored version differs from the
  // one passed to the open delegate.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Always empty, so this database contributes no automatic migrations for any version change.
    return new ArrayList<Migration>();
  }

  // Returns one shared DAO using double-checked locking. The first call creates it and later calls
  // get the same object.
  @Override
  public DatabaseDao databaseDao() {
    // Fast path: once the field is set, no lock is taken. This depends on the field being
    // volatile.
    if (_databaseDao != null) {
      return _databaseDao;
    } else {
      // Locks on the database object itself, so two threads arriving together cannot both
      // construct a DAO.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO while this
        // one was waiting. Without this check a second instance could replace the first.
        if(_databaseDao == null) {
          // The DAO receives this database, so its queries run against the connection and tables
          // set up above.
          _databaseDao = new DatabaseDao_Impl(this);
        }
        // Returned from inside the lock, so the caller sees the instance assigned while the lock
        // was held.
        return _databaseDao;
      }
    }
  }
}
