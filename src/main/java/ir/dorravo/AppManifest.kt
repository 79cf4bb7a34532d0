package ir.dorravo

import ir.dorravo.utils.common.ManifestReader

/**
 * The SDK settings the app gives as manifest meta-data.
 */
internal class AppManifest(private val manifestReader: ManifestReader) {
    /** The app's id at the SDK's server, from the "metrix_appId" meta-data. */
    val appId: String?
        get() = manifestReader.readString("metrix_appId")
}
