/*
 * Reduces a playback throwable and its cause chain to short, redacted telemetry fields for
 * PlaybackFailureDetails.
 */
package ir.norvizo.app.utils

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Classifies a throwable into redacted, bounded telemetry fields.
 */
fun classifyFailure(throwable: Throwable): PlaybackFailureDetails {
    val chain = generateSequence(throwable) { it.cause }.toList()
    // The chain starts with the throwable itself, so this is the outermost exception; its class
    // and message fill errorClass and detail.
    val root = chain.firstOrNull() ?: throwable
    // True when any class in the chain has ".cache." in its qualified name.
    val cacheFailure = chain.any { it.javaClass.name.contains(".cache.") }
    // The first match across the whole chain wins, so a SocketTimeoutException is reported as
    // "timeout" even though it is also an InterruptedIOException.
    val networkErrorType =
            when {
                chain.any { it is UnknownHostException } -> "dns"
                chain.any { it is SocketTimeoutException } -> "timeout"
                chain.any { it is SSLException } -> "tls_error"
                chain.any { it is ConnectException } -> "connection_failed"
                chain.any {
                    it is SocketException &&
                            (it.message ?: "").contains("reset", ignoreCase = true)
                } -> "connection_reset"
                chain.any { it is InterruptedIOException } -> "interrupted"
                cacheFailure -> "cache_error"
                else -> "unknown"
            }
    val rawMessage = root.message ?: ""
    // URLs, bearer values and token- or password-style assignments are masked first; then tabs and
    // newlines collapse to a space and the text is cut to 100 characters.
    val sanitized =
            rawMessage
                    .replace(Regex("https?://\\S+"), "[media_url]")
                    .replace(Regex("(?i)Bearer\\s+[^\\s,;]+"), "Bearer [redacted]")
                    .replace(
                            Regex("(?i)(token|authorization|password|signature)\\s*[:=]\\s*[^\\s,;]+"),
                            "$1=[redacted]",
                    )
                    .replace(Regex("[\\r\\n\\t]+"), " ")
                    .take(100)
    return PlaybackFailureDetails(
            errorClass = root.javaClass.simpleName.take(100),
            detail = sanitized,
            networkErrorType = networkErrorType,
            cacheFailure = cacheFailure,
    )
}
