/*
 * Holds a memory snapshot with value equality: equals compares all three nullable fields, and
 * hashCode mixes them in the same order, using 0 for null.
 */
package ir.dorravo.sentry.device

internal class MemoryInfo(
    val totalMemory: Long?,
    val freeMemory: Long?,
    val lowMemory: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoryInfo) return false
        if (totalMemory != other.totalMemory) return false
        if (freeMemory != other.freeMemory) return false
        if (lowMemory != other.lowMemory) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: MemoryInfo(0, 0, false) hashes to 31*(31*0+0)+1237 = 1237.
        var result = totalMemory?.hashCode() ?: 0
        result = 31 * result + (freeMemory?.hashCode() ?: 0)
        result = 31 * result + (lowMemory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MemoryInfo(total=$totalMemory, free=$freeMemory, lowMemory=$lowMemory)"
    }
}
