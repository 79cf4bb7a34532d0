/*
 * Reports whether the package manager resolves a content provider for the authority; any exception
 * counts as unavailable.
 */
@file:JvmName("ProviderChecker")

package ir.dorravo.referrer.provider

import android.content.Context

fun isContentProviderAvailable(context: Context, authority: String): Boolean {
    return try {
        context.packageManager.resolveContentProvider(authority, 0) != null
    } catch (e: Exception) {
        false
    }
}
