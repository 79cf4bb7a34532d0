/*
 * Uses a ContentProvider as a start-up hook: Android creates providers when the app process
 * starts, and onCreate hands the provider's context to the subclass's initialize. The query,
 * getType, insert, delete and update methods return null or zero, so the provider serves no data.
 */
package ir.dorravo.executor.initializer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

abstract class InitializerProvider : ContentProvider() {

    abstract fun initialize(context: Context)

    override fun onCreate(): Boolean {
        // initialize is skipped when context is null, yet onCreate still reports success.
        context?.let {
            initialize(it)
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
