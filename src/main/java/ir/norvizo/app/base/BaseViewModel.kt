/*
 * Gives view models one shared way to run suspend work in viewModelScope, publish Loading and
 * NoInternetState values on the shared state LiveData, and keep the last request in retryAction so
 * a screen can replay it. The Result-returning executeUseCase and executeUseCaseWithDialog check
 * connectivity before launching. They store the launched coroutine in currentJob and pass the
 * Result to helper functions together with the caller's success, failure and error callbacks. The
 * companion object turns a download URL into an .mp3 name and writes cached media spans into a
 * Nava folder under Music, either as a plain file or, on API 29 and later, as a MediaStore row.
 * Dependencies come from Koin through inject delegates.
 */
package ir.norvizo.app.base

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.errors.setLoading
import ir.norvizo.app.utils.FirebaseProductAnalytics
import ir.norvizo.data.common.coroutine.CoroutineContextProvider
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.interaction.AddLogUseCase
import ir.norvizo.domain.interaction.SaveSoundUseCase
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCase
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Abstract base for screen view models: as an AndroidViewModel it holds the Application, and as a
 * KoinComponent the by inject() fields below are resolved on first access.
 */
@OptIn(UnstableApi::class)
abstract class BaseViewModel(
    application: Application
) : AndroidViewModel(application), KoinComponent {

    val app: Application = application

      /**
       * Single LiveData that the request helpers post Loading and NoInternetState into;
       * noInternetSignal below is the same object, assigned by reference.
       */
      val state = MutableLiveData<Any>()
    /** The state that the Java no-internet actions post to (CommonUtilsKt.trigger). */
    @JvmField val noInternetSignal: MutableLiveData<Any> = state
      var isActive = true

    var message: String = ""

    /**
     * Consulted by the Result-returning executeUseCase and by executeUseCaseWithDialog before they
     * launch anything.
     */
    private val connectivity: Connectivity by inject()
    /**
     * Holds only the most recently launched request, because each new launch overwrites it;
     * cancelling it stops just that one, and an offline call leaves the previous job in place.
     */
    @JvmField var currentJob: Job? = null

    val preferences: SharedPreferences by inject()

    val garteRenUseCase: GarteRenUseCase by inject()
    val saveSoundUseCase: SaveSoundUseCase by inject()

    val databaseDao: DatabaseDao by inject()

    private val lazyDependency: DatabaseDao by inject()

    private val addLogUseCase: AddLogUseCase by inject()

    open val isOfflineSupported: Boolean = true

    /**
     * Rebuilt on every Result-based request with the same arguments, so invoking it replays the
     * last request exactly, and that replay sets retryAction again.
     */
    var retryAction: (() -> Unit)? = null

    /** Set by the screen's state observer on the first 401; a later 401 leads to login. */
    var unauthorizedHandled = false

    open fun shouldRedirectToLogin(): Boolean = true

    /**
     * Runs inside the Result-based executeUseCase, so the analytics event and the stored log
     * entity are both skipped when offline; in that case the call still shows the no-internet
     * toast, sets NoInternetState and replaces retryAction.
     */
    fun addLog(pLogEntity: LogEntity,) {
        executeUseCase(
            fn = {
                FirebaseProductAnalytics.logAppAction(app, pLogEntity.recordType)
                addLogUseCase.invoke(
                    AddLogUseCase.Params(
                        pLogEntity
                    )
                )
            },
            onSuccess = {
                Log.d("TAG", "addLog1: ${it}")
            },
            onFailure = {
                Log.d("TAG", "addLog2: ${it}")
            },
            onNoInternet = { },
            onLoading = { }
        )
    }

    /**
     * Normalises the extension of the whole URL, not just its last segment, and then hands off to
     * the seven-argument downloadNavaToCache, passing this view model as the downloader.
     */
    fun onDownloadNavaClick(view: View, id: String, downloadUrl: String, title: String, isFavorites: Boolean) {
        val fileName = ensureMp3Extension(downloadUrl)
        println("onDownloadNavaClick1$fileName")
        Log.d("TAG", "onDownloadNavaClick")
        val context = view.context
        // The download itself (DownloadNavaToCache.kt): queued on NavaDownloadService, saved on the server and in Room.
        downloadNavaToCache(this, id, view, context, true, fileName, title)
    }

    /**
     * Looks up id in the download tracker on a launched coroutine and logs the result with the
     * arguments; it uses the unchecked executeUseCase, so there is no connectivity check and no
     * retryAction.
     */
    private fun downloadNavaToCache(
        context: Context,
        id: String,
        fileName: String,
        title: String,
        isFavorites: Boolean,
    ) {
        println("downloadNavaToCache:$fileName")
        executeUseCase {
            val isDownloaded = ExoUtil.getDownloadTracker(context).isDownloaded(id)
            Log.d(
                "NavaDownloadDebug",
                "downloadNavaToCache: id=$id fileName=$fileName title=$title isFavorites=$isFavorites isDownloaded=$isDownloaded"
            )
        }
    }

    /**
     * Builds the URL from Constant.baseUrl plus path; for example, path a/b.MP3 becomes baseUrl +
     * a/b.mp3, and nothing is queued if id is already downloaded or path is null.
     */
    fun downloadNavaManually(id: String, path: String?, title: String) {
        val url = ensureMp3Extension(Constant.baseUrl + path)
        if (!ExoUtil.getDownloadTracker(app).isDownloaded(id) && path != null) {
            // The request id is id plus a fixed suffix, and the title travels as the request's
            // UTF-8 data.
            val key = id + "_download_manually"
            val builder = DownloadRequest.Builder(key, Uri.parse(url))
            builder.setData(title.toByteArray(Charsets.UTF_8))
            // The final true asks DownloadService to start in the foreground.
            DownloadService.sendAddDownload(app, NavaDownloadService::class.java, builder.build(), true)
        }
    }

    /**
     * Sets no state, retryAction or currentJob and skips the connectivity check; fn runs in
     * viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun executeUseCase(fn: suspend () -> Unit) {
        viewModelScope.launch(CoroutineContextProvider().context()) {
            fn()
        }
    }

    /** Same as the unchecked executeUseCase: runs block on the main dispatcher. */
    fun launchCoroutine(block: suspend () -> Unit) = executeUseCase(block)

    /**
     * Another alias of the unchecked executeUseCase.
     */
    fun launchRequest(block: suspend () -> Unit) = executeUseCase(block)

    /** executeUseCase under its older parameter names. */
    fun <T> useCase(
        useCase: suspend () -> Result<T>,
        errorCallback: (error: HttpError) -> Any?,
        successCallback: (result: SuccessModel<T>) -> Any?,
        notNetworkCallback: () -> Any?,
        progressCallback: (isLoading: Boolean) -> Any?,
        showDefaultErrors: Boolean = true,
    ) = executeUseCase(useCase, successCallback, errorCallback, notNetworkCallback, onLoading = progressCallback)

    /**
     * The order is fixed: store retryAction, optionally post Loading, then either launch at once
     * in parallelMode or go through the connectivity check.
     */
    fun <T> executeUseCase(
        fn: suspend () -> Result<T>,
        onSuccess: (result: SuccessModel<T>) -> Any?,
        onFailure: (error: HttpError) -> Any?,
        onNoInternet: () -> Any? = {},
        onError: (error: Exception) -> Any? = {},
        onLoading: (isLoading: Boolean) -> Any? = {},
        stateLiveData: MutableLiveData<Any>? = null,
        parallelMode: Boolean = false,
        showLoading: Boolean = false,
    ) {
        // Each replay builds a fresh closure with identical arguments, so repeated retries do not
        // accumulate state.
        retryAction = {
            executeUseCase(
                fn = fn,
                onSuccess = onSuccess,
                onFailure = onFailure,
                onNoInternet = onNoInternet,
                onError = onError,
                onLoading = onLoading,
                stateLiveData = stateLiveData,
                parallelMode = parallelMode,
                showLoading = showLoading
            )
        }
        // showLoading defaults to false, so most callers post nothing here.
        if (showLoading) state.value = Loading<Any>()

        // parallelMode skips the connectivity check and the offline branch entirely, and routes
        // the Result through executeUseCaseOnErrorFirst instead of the OnFailureFirst variant.
        if (parallelMode) {
            currentJob = viewModelScope.launch(CoroutineContextProvider().context()) {
                // do not set loading!
                onLoading(true)
                executeUseCaseOnErrorFirst(fn, { onError(it as Exception) }, { onSuccess(it as SuccessModel<T>) }, { onFailure(it) })
            }
            // Returning here stops the branch below from launching a second coroutine.
            return
        }

        // When offline, no coroutine starts and onLoading is never called, so a caller that waits
        // for onLoading(false) sees no change.
        if (connectivity.isConnected()) {
            currentJob = viewModelScope.launch(CoroutineContextProvider().context()) {
                onLoading(true)
                executeUseCaseOnFailureFirst(fn, { onError(it as Exception) }, { onSuccess(it as SuccessModel<T>) }, { onFailure(it) })
            }
        } else {
            Toast.makeText(app, "شما به اینترنت متصل نیستید", Toast.LENGTH_SHORT).show()
            // LiveData.value is set synchronously, so this path must run on the main thread.
            state.value = NoInternetState<Any>(null)
            onNoInternet()
        }
    }

    /**
     * Unlike executeUseCase, this posts a loading state before the connectivity check, and
     * checkConnection=false skips the offline branch altogether.
     */
    fun <T> executeUseCaseWithDialog(
        fn: suspend () -> Result<T>,
        onNoInternet: () -> Any?,
        onSuccess: (result: SuccessModel<T>) -> Any?,
        onFailure: (error: HttpError) -> Any?,
        onLoading: (isLoading: Boolean) -> Any? = {},
        checkConnection: Boolean = true,
        onError: (error: Exception) -> Any? = {},
    ) {
        val stateLiveData = this.state
        if (checkConnection) {
            // The replay keeps checkConnection true, so every retry checks connectivity again.
            retryAction = {
                executeUseCaseWithDialog(
                    fn = fn,
                    onNoInternet = onNoInternet,
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                    onLoading = onLoading,
                    checkConnection = true,
                    onError = onError
                )
            }
            // Posted even when offline; NoInternetState replaces it a few lines below.
            stateLiveData.setLoading<Any>()
            if (connectivity.isConnected()) {
                currentJob = viewModelScope.launch(CoroutineContextProvider().context()) {
                    onLoading(true)
                    executeUseCaseWithDialogLaunch(fn, { onError(it) }, { onSuccess(it as SuccessModel<T>) }, { onFailure(it) })
                }
                return
            }
            // Here onNoInternet runs before the toast and the state change, which is the reverse
            // of the order in executeUseCase.
            onNoInternet()

            Toast.makeText(app, "شما به اینترنت متصل نیستید", Toast.LENGTH_SHORT).show()
            stateLiveData.value = NoInternetState<Any>(null)
            return
        }

        // The replay keeps checkConnection false, so retries also skip the check.
        retryAction = {
            executeUseCaseWithDialog(
                fn = fn,
                onNoInternet = onNoInternet,
                onSuccess = onSuccess,
                onFailure = onFailure,
                onLoading = onLoading,
                checkConnection = false,
                onError = onError
            )
        }
        stateLiveData.value = Loading<Any>()
        currentJob = viewModelScope.launch(CoroutineContextProvider().context()) {
            onLoading(true)
            executeUseCaseWithDialogLaunch(fn, { onError(it) }, { onSuccess(it as SuccessModel<T>) }, { onFailure(it) })
        }
    }

    companion object {
        /**
         * Examples: " song.MP3.mp3 " is trimmed and collapsed to song.mp3, song becomes song.mp3,
         * song.wav becomes song.wav.mp3, and blank input comes back trimmed and otherwise
         * unchanged.
         */
        fun ensureMp3Extension(url: String): String {
            val trimmed = url.trim()
            if (trimmed.isBlank()) return trimmed

            // Normalize mistakes like file.MP3.mp3 / file.mp3.mp3
            val normalized = trimmed.replace(Regex("(?i)(\\.mp3)+$"), ".mp3")
            return if (normalized.lowercase().endsWith(".mp3")) normalized else "$normalized.mp3"
        }

        /**
         * Concatenates the span files into Music/Nava/fileName in list order, so spans must
         * already be sorted by position, as CacheSpanComparator sorts them. Returns false only
         * when the folder can't be created, and I/O errors propagate.
         */
        @Throws(IOException::class)
        fun copyCacheToLegacyMusicDir(
            downloader: BaseViewModel,
            fileName: String,
            spans: List<CacheSpan>
        ): Boolean {
            val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            val navaDir = File(musicDir, "Nava")
            if (!navaDir.exists() && !navaDir.mkdirs()) return false

            val destFile = File(navaDir, fileName)
            // Any non-empty existing file counts as finished, without comparing its size with the
            // spans; an empty one is deleted and rewritten.
            if (destFile.exists() && destFile.length() > 0L) {
                Log.d("NavaDownloadDebug", "copyCacheToLegacyMusicDir: already exists fileName=$fileName")
                return true
            }
            if (destFile.exists()) destFile.delete()

            try {
                // use closes the output even when a copy throws, and each span's file is opened
                // and closed in turn.
                destFile.outputStream().use { out ->
                    spans.forEach { span ->
                        FileInputStream(span.file).use { input ->
                            input.copyTo(out, bufferSize = 8 * 1024)
                        }
                    }
                }
            } catch (e: IOException) {
                // The partial file is removed so that the size check above does not accept it on a
                // later call.
                destFile.delete()
                throw e
            }
            // The scan makes the file visible to media apps; it runs asynchronously with no
            // callback, so the method returns before it finishes.
            MediaScannerConnection.scanFile(
                downloader.app,
                arrayOf(destFile.absolutePath),
                arrayOf("audio/mpeg"),
                null
            )
            return true
        }

        /**
         * Writes the spans in list order into a MediaStore audio row under Music/Nava, reusing a
         * finished row if one exists, and rethrows any copy failure after deleting the new row.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        fun copyCacheToMediaStore(
            downloader: BaseViewModel,
            fileName: String,
            spans: List<CacheSpan>
        ): Boolean {
            val resolver = downloader.app.contentResolver
            val relativePath = "${Environment.DIRECTORY_MUSIC}/Nava/"
            val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            // A row counts as finished only when its SIZE is above zero and IS_PENDING is 0, so an
            // interrupted earlier copy, which is still pending, is not reused.
            val existing = resolver.query(
                collection,
                arrayOf(MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.IS_PENDING),
                "${MediaStore.Audio.Media.DISPLAY_NAME}=? AND ${MediaStore.Audio.Media.RELATIVE_PATH}=?",
                arrayOf(fileName, relativePath),
                null
            )
            // A null cursor is treated as no finished row.
            val hasCompleted =
                existing?.use { cursor ->
                    val sizeIdx = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                    val pendingIdx = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_PENDING)
                    var ok = false
                    while (cursor.moveToNext()) {
                        if (cursor.getLong(sizeIdx) > 0L && cursor.getInt(pendingIdx) == 0) {
                            ok = true
                            break
                        }
                    }
                    ok
                } ?: false
            if (hasCompleted) {
                Log.d("NavaDownloadDebug", "copyCacheToMediaStore: already exists fileName=$fileName")
                return true
            }

            // Every remaining row with this name and path is pending or empty; all of them are
            // deleted, so only the new row is left.
            resolver.query(
                collection,
                arrayOf(MediaStore.Audio.Media._ID),
                "${MediaStore.Audio.Media.DISPLAY_NAME}=? AND ${MediaStore.Audio.Media.RELATIVE_PATH}=?",
                arrayOf(fileName, relativePath),
                null
            )?.use { cursor ->
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val uri = Uri.withAppendedPath(collection, id.toString())
                    resolver.delete(uri, null, null)
                }
            }

            // IS_PENDING 1 keeps the row hidden from other apps while its bytes are written.
            val details = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            // If the insert fails, the method returns false without writing anything.
            val rowUri = resolver.insert(collection, details) ?: return false

            val result = runCatching {
                // runCatching's lambda is inline, so this return exits copyCacheToMediaStore
                // itself with false.
                val output = resolver.openOutputStream(rowUri, "w") ?: return false
                output.use { out ->
                    spans.forEach { span ->
                        FileInputStream(span.file).use { input ->
                            input.copyTo(out, bufferSize = 8 * 1024)
                        }
                    }
                }
                // IS_PENDING is cleared only after every span has been copied, which publishes the
                // row.
                val clearValues = ContentValues().apply {
                    put(MediaStore.Audio.Media.IS_PENDING, 0)
                }
                resolver.update(rowUri, clearValues, null, null)
                true
            }
            // runCatching catches any Throwable, so the half-written row is deleted on any failure
            // before the same throwable is rethrown.
            val error = result.exceptionOrNull()
            if (error != null) {
                // Remove the half-written row before passing the failure on
                resolver.delete(rowUri, null, null)
                throw error
            }
            // Reached only on success, so getOrThrow returns true.
            return result.getOrThrow()
        }

    }
}
