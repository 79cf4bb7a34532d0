/*
 * Callback for a downloaded item's state changes and progress updates.
 */
package ir.norvizo.app.ui.profile.downloadedNava

interface DownloadedNavaProcess {
    fun onItemStateChanged(item: String, state: Int, s: String)
    fun onItemProgressChanged(item: String, progress: Int)
}
