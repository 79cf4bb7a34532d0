package ir.dorravo

/**
 * The user's choices about what the SDK may collect.
 */
internal class UserConfiguration {
    /** Whether personal identifiers (IMEI, MAC address, Android id) may be read and sent. */
    @Volatile
    var personalDataAllowed: Boolean = true

    /** Runs [read] only when personal data is allowed; otherwise gives null. */
    fun <T> fetch(read: () -> T?): T? = if (personalDataAllowed) read() else null
}
