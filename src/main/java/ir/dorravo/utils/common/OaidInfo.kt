/*
 * Holds an OAID value, which counts as unavailable when it is null, empty or blank.
 */
package ir.dorravo.utils.common

data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null
) {
    fun notAvailable(): Boolean = oaid.isNullOrBlank()
}
