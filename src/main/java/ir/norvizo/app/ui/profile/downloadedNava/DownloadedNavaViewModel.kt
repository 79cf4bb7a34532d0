/*
 * Loads the user's downloaded rows and item details from the database when created, exposes them
 * as LiveData, and handles deletions. During init, each stored row becomes a NavaItemRow and each
 * detail record becomes a NavaItem. A placeholder item replaces any detail whose media the
 * download tracker no longer reports as downloaded. Deletions go through downloadedNavaProcess,
 * which removes database records in a coroutine and, for single items, can also ask
 * NavaDownloadService to remove the stored media.
 */
package ir.norvizo.app.ui.profile.downloadedNava

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadService
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.getItems
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import org.koin.core.component.inject

class DownloadedNavaViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved through Koin on first access, which happens in the init block.
     */
    private val dao: DatabaseDao by inject()

    /**
     * Both holders start with a null value and are filled by postValue from the init coroutine, so
     * observers first receive null.
     */
    var navaDetails = MutableLiveData<List<NavaItem>?>()
    var downloadedRows = MutableLiveData<List<NavaItemRow>?>()


    val downloadedNavaProcess = object : DownloadedNavaProcess {
        // A null downloadId deletes only the database record and leaves any stored media in place.
        override fun deleteItem(id: String, state: Int, downloadId: String?) {
            launchInScope { dao.deleteGarteRen(id) }
            downloadId?.let {
                // The final true asks for the service to be started in the foreground.
                DownloadService.sendRemoveDownload(context, NavaDownloadService::class.java, it, true)
            }
        }

        // A null slug makes this a no-op. Otherwise the database row is deleted, then the first
        // row with that slug is removed from the current list in place, so the held value must be
        // an ArrayList or the cast throws.
        override fun deletePlayList(slug: String?, position: Int) {
            slug?.let {
                launchInScope {
                    dao.deleteRowNava(it)
                    (downloadedRows.value as ArrayList<NavaItemRow>).remove(downloadedRows.value?.find { row ->
                        row.slug == slug
                    })
                }
            }
        }
    }


    init {
        launchInScope {
            // Rows are posted before details within one coroutine, and a null query result posts
            // null.
            downloadedRows.postValue(dao.getRowNavas()?.map { it.toNavaItemRow() })
            navaDetails.postValue(dao.getNavaDetails()?.map { row ->
                row.toGarteRen()
                // The tracker lookup uses baseMedia followed by mediaFile, so a mediaFile of a.mp3
                // is checked as baseMedia + a.mp3.
                if (Constant.baseMedia.plus(row.mediaFile)
                        .let { ExoUtil.getDownloadTracker(context).isDownloaded(MediaItem.fromUri(it)) }
                        .not()
                ) {
                    // The media file is no longer downloaded, so a placeholder item is shown
                    NavaItem(
                        id = `LiveLiterals$DownloadedNavaViewModelKt`.placeholderId,
                        cover = `LiveLiterals$DownloadedNavaViewModelKt`.placeholderCover,
                        slug = `LiveLiterals$DownloadedNavaViewModelKt`.placeholderSlug,
                        duration = 0,
                        mediaFile = `LiveLiterals$DownloadedNavaViewModelKt`.placeholderMediaFile,
                        navaAuthor = `LiveLiterals$DownloadedNavaViewModelKt`.placeholderNavaAuthor,
                        name = `LiveLiterals$DownloadedNavaViewModelKt`.placeholderName,
                        artistSlug = `LiveLiterals$DownloadedNavaViewModelKt`.placeholderArtistSlug
                    )
                } else {
                    // slug!! throws if a stored row has no slug. navaAuthor reads as authors,
                    // separator, performers, separator, year name; a null year is appended as an
                    // empty string.
                    NavaItem(
                        id = row.id,
                        cover = row.cover,
                        slug = row.slug!!,
                        duration = row.duration,
                        mediaFile = row.mediaFile,
                        name = row.name,
                        artistSlug = row.artistSlug,
                        navaAuthor = row.authors.getItems()
                            .plus(`LiveLiterals$DownloadedNavaViewModelKt`.navaAuthorSeparator)
                            .plus(row.performers.getItems())
                            .plus(`LiveLiterals$DownloadedNavaViewModelKt`.yearSeparator)
                            .plus(row.year?.name.orEmpty()),
                        artist = row.artist,
                        sound = row.sound
                    )
                }
            })
        }
    }

    companion object

}
