/*
 * Declares the twelve entity tables and schema version 53 from which Room builds
 * NavaDatabase_Impl. Raising the version needs a migration path, which DatabaseModule supplies by
 * passing NavaMigrations to the builder.
 */
package ir.norvizo.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ir.norvizo.data.database.converter.BookmarkListConverter
import ir.norvizo.data.database.model.*

/**
 * The app's Room database; NavaDatabase_Impl holds its schema.
 */
@Database(
    entities = [EulogistEntity::class, SubjectEntity::class, NavaAppInfo::class, NoteBookEntity::class,
        UserFavoriteEntity::class, GarteRenEntity::class, HomeModelEntity::class, SearchHistoryEntity::class,
        RowNavaEntity::class, LogEntity::class, PlayingQueue::class, OriginalPlayingQueue::class],
    version = 53
)
@TypeConverters(BookmarkListConverter::class)
abstract class NavaDatabase : RoomDatabase() {
    abstract fun databaseDao(): DatabaseDao
}
