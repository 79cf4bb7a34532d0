/*
 * Keeps one copy of each Media3 offline object for the process and hands out data source factories
 * over them. The companion builds each object on first request and stores it; both caches and the
 * download manager share one database provider, and the download manager writes into the download
 * cache. The instance mirrors the manager's records in downloads: it copies every stored record at
 * construction, then keeps the map current through its listener callbacks. Playback reads
 * downloads through provideCacheDataSourceFactory and streams through
 * providePlaybackDataSourceFactory.
 */
package ir.norvizo.services.download

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import java.io.File
import java.util.concurrent.Executors

/**
 * One download manager, download cache and playback cache for the whole app. The instance
 * tracks the downloads by request id (a sound's id, or id + "_download_manually").
 */
class ExoUtil private constructor(context: Context) : DownloadManager.Listener {

    private val downloadManager = getDownloadManager(context)
    val downloadIndex: DownloadIndex get() = downloadManager.downloadIndex
    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * order, and the init block fills this map.
     */
    val downloads: HashMap<String, Download> = HashMap()

    init {
        // use closes the cursor even if reading a record throws; each record is keyed by its
        // request id.
        downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) cursor.download.let { downloads[it.request.id] = it }
        }
        // Added after the snapshot, so from here on changes and removals update the map.
        downloadManager.addListener(this)
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // Any change, failures included, replaces the stored record with the newest state.
        downloads[download.request.id] = download
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        downloads.remove(download.request.id)
    }

    /** A download record of any state exists for [id]. */
    fun exists(id: String): Boolean = downloads.containsKey(id) || downloads.containsKey("${id}_download_manually")

    /**
     * The plain id's record wins when both exist: with "s1" queued and "s1_download_manually"
     * completed, isDownloaded("s1") is false.
     */
    fun isDownloaded(id: String): Boolean =
        (downloads[id] ?: downloads["${id}_download_manually"])?.state == Download.STATE_COMPLETED

    /**
     * Matches by URI rather than id, scanning every record.
     */
    fun isDownloaded(item: MediaItem): Boolean =
        downloads.values.any { it.request.uri == item.localConfiguration?.uri && it.state == Download.STATE_COMPLETED }

    companion object {
        private var instance: ExoUtil? = null
        private var databaseProvider: DatabaseProvider? = null
        private var downloadCache: Cache? = null
        private var playbackCache: Cache? = null
        private var downloadManager: DownloadManager? = null
        private var notificationHelper: DownloadNotificationHelper? = null
        private var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null

        /**
         * Built with the application context so the singleton holds no activity.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ExoUtil =
            instance ?: ExoUtil(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getDownloadTracker(context: Context): ExoUtil = getInstance(context)

        @Synchronized
        private fun getDatabaseProvider(context: Context): DatabaseProvider =
            databaseProvider ?: StandaloneDatabaseProvider(context.applicationContext).also { databaseProvider = it }

        /**
         * A cache directory may be held by only one SimpleCache at a time, so this instance is
         * kept for the process. Without external storage the files directory is used, and
         * downloads stored under the other root are not found there. NoOpCacheEvictor never
         * removes downloaded content.
         */
        @JvmStatic
        @Synchronized
        fun getDownloadCache(context: Context): Cache = downloadCache ?: SimpleCache(
            File(context.applicationContext.getExternalFilesDir(null) ?: context.filesDir, "downloads"),
            NoOpCacheEvictor(), getDatabaseProvider(context)
        ).also { downloadCache = it }

        /** Streamed sounds are kept up to 200 MB, least recently used first out. */
        @JvmStatic
        @Synchronized
        fun getPlaybackCache(context: Context): Cache = playbackCache ?: SimpleCache(
            File(context.applicationContext.cacheDir, "playback"),
            LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024), getDatabaseProvider(context)
        ).also { playbackCache = it }

        /**
         * Creating both caches here means later getters return the stored instances.
         */
        @JvmStatic
        fun prepareCache(context: Context) {
            getDownloadCache(context)
            getPlaybackCache(context)
        }

        /**
         * Redirects between http and https are followed.
         */
        @Synchronized
        private fun getHttpDataSourceFactory(): DefaultHttpDataSource.Factory =
            httpDataSourceFactory ?: DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                .also { httpDataSourceFactory = it }

        /**
         * Download work runs on a fixed pool of two threads; the manager keeps its records through
         * the shared database provider and its data in the download cache.
         */
        @JvmStatic
        @Synchronized
        fun getDownloadManager(context: Context): DownloadManager = downloadManager ?: DownloadManager(
            context.applicationContext, getDatabaseProvider(context), getDownloadCache(context),
            getHttpDataSourceFactory(), Executors.newFixedThreadPool(2)
        ).also { downloadManager = it }

        /**
         * The helper builds notifications for the "download" channel id.
         */
        @JvmStatic
        @Synchronized
        fun getDownloadNotificationHelper(context: Context): DownloadNotificationHelper =
            notificationHelper ?: DownloadNotificationHelper(context.applicationContext, "download")
                .also { notificationHelper = it }

        /** Network or local files, without any cache. */
        @JvmStatic
        fun provideUpstreamDataSourceFactory(context: Context): DataSource.Factory =
            DefaultDataSource.Factory(context.applicationContext, getHttpDataSourceFactory())

        /** Reads downloaded sounds from the download cache, anything else from upstream. */
        @JvmStatic
        fun provideCacheDataSourceFactory(context: Context): DataSource.Factory = CacheDataSource.Factory()
            .setCache(getDownloadCache(context))
            .setUpstreamDataSourceFactory(provideUpstreamDataSourceFactory(context))
            .setCacheWriteDataSinkFactory(null)

        @JvmStatic
        fun getDataSourceFactory(context: Context): DataSource.Factory = provideCacheDataSourceFactory(context)

        /** Streams through the playback cache, which keeps what was played. */
        @JvmStatic
        fun providePlaybackDataSourceFactory(context: Context): DataSource.Factory = CacheDataSource.Factory()
            .setCache(getPlaybackCache(context))
            .setUpstreamDataSourceFactory(provideUpstreamDataSourceFactory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
