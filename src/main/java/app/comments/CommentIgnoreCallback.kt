package app.comments

// Receives request results whose outcome is deliberately ignored.
class CommentIgnoreCallback(private val type: Int) :
    (Any?) -> Unit {

    /**
     * Every type does nothing, so response is never cast or read.
     */
    override fun invoke(response: Any?) {
        when (type) {
            0 -> {

            }
            1 -> {

            }
            else -> {

            }
        }
    }
}
