/*
 * Request pairing a person id with a method name, both initially empty.
 */
package ir.norvizo.data.networking.requestModel

data class NotificationReqModel(
    var personId: String = "",
    var method: String = ""
)
