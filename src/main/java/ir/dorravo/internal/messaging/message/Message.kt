package ir.dorravo.internal.messaging.message

import com.squareup.moshi.Json
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.now
import java.util.UUID

/**
 * A message sent to the SDK's server in a parcel. [type] names the kind of message (see
 * [MessageRegistry]); each message gets a unique [id] and the [time] it was made.
 */
abstract class Message(@Json(name = "type") var type: String) {
    @Json(name = "id")
    var id: String = UUID.randomUUID().toString()

    @Json(name = "signature")
    var signature: String? = null

    @Json(name = "time")
    var time: Time = now()
}
