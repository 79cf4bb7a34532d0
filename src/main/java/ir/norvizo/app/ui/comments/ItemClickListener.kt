package ir.norvizo.app.ui.comments

import android.view.View

/**
 * Clicks on a comment row. isReply is true for the admin reply shown under a comment.
 */
interface ItemClickListener {
    fun onLike(id: String, view: View, position: Int, isReply: Boolean, adapter: CommentsAdapter)
    fun onDislike(id: String, view: View, position: Int, isReply: Boolean, adapter: CommentsAdapter)
    fun onItemClick(view: View) {}
}
