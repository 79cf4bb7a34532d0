/*
 * An immutable record that pairs a record_type string with a list of k/v pairs.
 */
package ir.norvizo.data.networking.requestModel

data class LogRequestModel(
    val record_type : String,
    val metas : List<LogChildModel>
)
