/*
 * Calls getUserLanguages and then getLanguageList on the DAO, discarding both results.
 */
package ir.norvizo.app.ui.main

suspend fun MainActivity.loadLanguageLists(){
    databaseDaoLazy.value.getUserLanguages()
    databaseDaoLazy.value.getLanguageList()
}
