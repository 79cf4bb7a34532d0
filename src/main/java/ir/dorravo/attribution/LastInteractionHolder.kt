package ir.dorravo.attribution

/**
 * Time (epoch milliseconds) of the user's last interaction that attribution counts; null while
 * there was none.
 */
class LastInteractionHolder {
    @Volatile
    var lastInteractionTime: Long? = null
}
