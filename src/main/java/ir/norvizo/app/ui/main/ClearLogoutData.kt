package ir.norvizo.app.ui.main

/**
 * Clears navas, then artists, then tracks; an exception in one step skips the rest.
 */
suspend fun MainActivity.clearLogoutData() {
    databaseDaoLazy.value.deleteAllNavaDetails()
    databaseDaoLazy.value.clearAllArtists()
    databaseDaoLazy.value.clearAllTracks()
}
