package ir.dorravo.internal.messaging.message

import com.squareup.moshi.Json

/**
 * A message about the SDK's own state, of type "systemEvent"; [event] names which one.
 */
open class SystemEvent(@Json(name = "event") var event: String) : Message("systemEvent")
