/*
 * Signs the user out through a new GoogleAuthClient built for this activity.
 */
package ir.norvizo.app.ui.main

suspend fun MainActivity.signOutGoogle() {
    val googleAuthClient = GoogleAuthClient(this)
    googleAuthClient.signOut()
}
