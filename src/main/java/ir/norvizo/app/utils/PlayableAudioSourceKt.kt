/*
 * Decides whether stored audio references can be played and narrows queues to them:
 * resolvePlayableUrl and selectQueueWindow both rely on isPlayableSource, which rejects
 * placeholder names and checks the form each URI scheme needs.
 */
package ir.norvizo.app.utils

import java.net.URI

internal fun isPlayableSource(value: String?): Boolean {
    val trimmed = value?.trim().orEmpty()
    if (trimmed.isEmpty()) return false
    val pathWithoutFragment = trimmed.substringBefore('?').substringBefore('#')
    val fileName = pathWithoutFragment.substringAfterLast('/').lowercase()
    if (fileName.isBlank()) return false
    if (fileName in setOf("null", "undefined", "none", "voices", "api", "media")) return false
    // Rejects names that are only an extension, such as ".mp3", and placeholder words with any
    // extensions, such as "null.mp3".
    if (Regex("""(?i)\.(mp3|m4a|aac|ogg|wav|flac|opus)""").matches(fileName) ||
                    Regex("""(?i)(null|undefined|none)(\.[a-z0-9]+)*""").matches(fileName)
    ) {
        return false
    }
    if (trimmed.startsWith("/")) return true
    val scheme = trimmed.substringBefore(':', missingDelimiterValue = "").lowercase()
    return when (scheme) {
        "http", "https", "rtsp" ->
                runCatching {
                            val uri = URI(trimmed)
                            val host = uri.host.orEmpty()
                            val path = uri.path.orEmpty()
                            host.isNotBlank() &&
                                    (path.isNotBlank() && path != "/" ||
                                            !Regex("""(?i)(dl|dl1|dl2)\.harmonia\.example""")
                                                    .matches(host))
                        }
                        .getOrDefault(false)
        "content", "file", "asset" -> pathWithoutFragment.substringAfter(':').any { it != '/' }
        "" ->
                Regex(
                                """(?i)([a-f0-9]{24}|[^/\\:]+\.(mp3|m4a|aac|ogg|wav|flac|opus))"""
                        )
                        .matches(trimmed)
        else -> false
    }
}

internal fun resolvePlayableUrl(scraped: String?, fallback: String?, baseUrl: String): String {
    val selected =
            listOf(scraped, fallback).firstOrNull { isPlayableSource(it) }?.trim().orEmpty()
    return when {
        selected.isEmpty() -> ""
        // Absolute paths and anything containing "://" are kept as they are; a relative name such
        // as "a.mp3" with base "B/" becomes "B/a.mp3".
        selected.startsWith("/") || selected.contains("://") -> selected
        baseUrl.isBlank() -> selected
        else -> "${baseUrl.trimEnd('/')}/$selected"
    }
}

/** The playable part of a queue and where playback starts in it. */
internal data class PlayableQueueSelection<T>(val queue: List<T>, val index: Int, val firstPlayableIndex: Int)

internal fun <T> selectQueueWindow(
        queue: List<T>,
        currentIndex: Int,
        allowFallbackToNext: Boolean,
        isPlayable: (T) -> Boolean,
): PlayableQueueSelection<T>? {
    if (currentIndex !in queue.indices) return null
    val playableIndices = queue.indices.filter { isPlayable(queue[it]) }
    if (playableIndices.isEmpty()) return null
    /**
     * Example: playable indices [1, 3, 4] with currentIndex 2 and fallback allowed give index 1
     * and firstPlayableIndex 3; a current index past the last playable item wraps to 0.
     */
    val selectedIndex =
            playableIndices.indexOfFirst { it == currentIndex }.takeIf { it >= 0 }
                    ?: if (allowFallbackToNext)
                            playableIndices.indexOfFirst { it > currentIndex }.takeIf { it >= 0 }
                                    ?: 0
                    else return null
    return PlayableQueueSelection(
            queue = playableIndices.map { queue[it] },
            index = selectedIndex,
            firstPlayableIndex = playableIndices[selectedIndex],
    )
}
