package ir.norvizo.app.base

import ir.norvizo.data.database.DatabaseDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves DatabaseDao from Koin on first access, then reuses that instance.
 */
fun KoinComponent.injectDatabaseDao() = lazy { get<DatabaseDao>() }
