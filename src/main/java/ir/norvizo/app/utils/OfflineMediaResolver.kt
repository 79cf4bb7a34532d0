/*
 * Maps image references to URLs and prefers copies bundled under the offline_media asset folder.
 * resolveImageUrl builds the sized .webp URL and then checks its file name with isOfflineAsset,
 * which lists each asset folder once and caches the listing.
 */
package ir.norvizo.app.utils

import android.content.Context
import android.net.Uri
import ir.norvizo.data.utils.Constant
import java.util.concurrent.ConcurrentHashMap

object OfflineMediaResolver {
    // Cached asset listings per offline_media folder
    private val assetSetCache = ConcurrentHashMap<String, Set<String>>()

    fun resolveImageUrl(context: Context, src: String, size: Int?): String {
        val trimmed = src.trim()
        val normalized =
                when {
                    trimmed.startsWith("http://") ||
                            trimmed.startsWith("https://") ||
                            trimmed.startsWith("file://") ||
                            trimmed.startsWith("content://") -> {
                        if (trimmed.endsWith(".webp", ignoreCase = true)) trimmed
                        else "${trimmed}_${size}.webp"
                    }
                    else -> {
                        // A bare name or path keeps only its base name and is rebuilt on the
                        // images URL, e.g. "covers/abc.jpg" with size 300 becomes "abc_300.webp"
                        // appended to Constant.imagesUrl.
                        val imageName = trimmed.substringAfterLast('/').substringBeforeLast('.')
                        Constant.imagesUrl + "${imageName}_${size}.webp"
                    }
                }
        val fileName = Uri.parse(normalized).lastPathSegment?.substringBefore('?').orEmpty()
        if (fileName.isNotBlank() && isOfflineAsset(context, "images", fileName)) {
            return "file:///android_asset/offline_media/images/$fileName"
        }
        return normalized
    }

    fun isOfflineAsset(context: Context, folder: String, fileName: String): Boolean {
        val assets =
                assetSetCache.getOrPut(folder) {
                    context.applicationContext
                            .assets
                            .list("offline_media/$folder")
                            ?.toSet()
                            .orEmpty()
                }
        return fileName in assets
    }
}
