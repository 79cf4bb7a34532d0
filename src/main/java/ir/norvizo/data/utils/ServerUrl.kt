@file:JvmName("ServerUrl")

package ir.norvizo.data.utils

/**
 * The one setting that points every host at a stand-in server: the system property
 * "norvizo.server" (for example http://127.0.0.1:8089/). Unset, each URL stays as the code wrote it.
 * Set, "https://HOST/path" becomes server + the host's path prefix + path.
 */
private val hostPrefixes = mapOf(
    "mediahub.example" to "",
    "balancer.mediahub.example" to "balancer/",
    "stats.mediahub.example" to "stats/",
    "ha.mediahub.example" to "ha/",
    "dl.mediahost.example" to "dl/",
    "dl1.mediahost.example" to "dl1/",
    "media.example" to "media/",
    "entry.analytics.example" to "sdk-entry/",
    "analytics.sdk.example" to "sdk-analytics/",
    "sdk-sentry.sdk-backend.example" to "sdk-sentry/"
)

fun serverUrl(url: String): String {
    val server = System.getProperty("norvizo.server")?.takeIf { it.isNotBlank() } ?: return url
    val host = url.substringAfter("://").substringBefore('/')
    val prefix = hostPrefixes[host] ?: return url
    return server.trimEnd('/') + "/" + prefix + url.substringAfter("://").substringAfter('/', "")
}
