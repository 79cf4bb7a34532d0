/*
 * Holds a key and value string pair whose toString prints both fields.
 */
package ir.norvizo.data.repository

data class LogChildModel(val k: String, val v: String) {
    override fun toString(): String {
        return "LogChildModel(k=$k, v=$v)"
    }
}
