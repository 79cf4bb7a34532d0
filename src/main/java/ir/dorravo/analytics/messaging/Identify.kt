/*
 * Defines the identify system event, a Moshi-serializable data class with an optional identity.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorravo.internal.messaging.message.SystemEvent

@JsonClass(generateAdapter = true)
internal data class Identify(@Json(name = "identity") val identity: String? = null): SystemEvent("identify")
