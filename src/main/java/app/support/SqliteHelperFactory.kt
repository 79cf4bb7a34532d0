/*
 * Wraps the framework SQLite helper factory so every helper it creates keeps the caller's name and
 * callback. Each helper is built with this factory's own context, uses the no-backup directory,
 * and allows data loss on recovery.
 */
package app.support

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SqliteHelperFactory(private val context: Context) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val newConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
            .build()

        return FrameworkSQLiteOpenHelperFactory().create(newConfiguration)
    }
}
