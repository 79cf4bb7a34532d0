/*
 * Supplies the cursor-factory callback for a framework SQLiteDatabase query. When the database
 * hands over its compiled SQLiteQuery, the arguments of the SupportSQLiteQuery are bound to it
 * through a FrameworkSQLiteProgram wrapper, and a plain SQLiteCursor is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database.cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/**
 * Cursor factory that binds the arguments of [query] onto the raw [SQLiteQuery] before the
 * cursor is constructed.
 */
class SqliteCursorFactory(
    private val query: SupportSQLiteQuery,
) : Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {

    override operator fun invoke(
        db: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        sqLiteQuery: SQLiteQuery?,
    ): SQLiteCursor {
        // Binding must happen before the cursor is built so that the query runs with its arguments
        // in place; the !! throws if the framework passes no query.
        query.bindTo(FrameworkSQLiteProgram(sqLiteQuery!!))
        return SQLiteCursor(driver, editTable, sqLiteQuery)
    }
}
