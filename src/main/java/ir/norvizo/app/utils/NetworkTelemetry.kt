package ir.norvizo.app.utils

/**
 * Snapshot of the active network for the playback analytics events (built by getNetworkTelemetry).
 */
data class NetworkTelemetry(
        val networkType: String = "unknown",
        val cellularGeneration: String = "unknown",
        val effectiveConnectionType: String = "unknown",
        val downlinkMbps: Double = 0.0,
        val saveDataEnabled: Boolean = false,
        val networkQuality: String = "unknown",
)
