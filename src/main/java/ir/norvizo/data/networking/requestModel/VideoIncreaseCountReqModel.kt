/*
 * Holds a model string and an id, both defaulting to empty.
 */
package ir.norvizo.data.networking.requestModel

data class VideoIncreaseCountReqModel(
        var model: String = "",
        var id: String = ""
)
