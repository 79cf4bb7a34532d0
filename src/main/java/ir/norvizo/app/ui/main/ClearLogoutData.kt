package ir.norvizo.app.ui.main

/**
 * Clears navas, then saved lists, then the playing queue; an exception in one step skips the rest.
 */
suspend fun MainActivity.clearLogoutData() {
    databaseDaoLazy.value.clearAllNavas()
    databaseDaoLazy.value.deleteAllNavlist()
    databaseDaoLazy.value.deletePlayingQueue()
}
