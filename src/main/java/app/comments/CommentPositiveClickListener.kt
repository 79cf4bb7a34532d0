/*
 * Click handler that forwards a like or dislike for a nested Comment entry to the adapter's
 * commentItemClickListener, always passing true as the fourth argument where
 * CommentNegativeClickListener passes false.
 */
package app.comments

import android.view.View
import ir.norvizo.app.ui.comments.CommentsAdapter
import ir.norvizo.domain.model.CommentModel

class CommentPositiveClickListener(
    private val adapter: CommentsAdapter,
    private val comment: CommentModel.Data.Comment,
    private val holder: CommentsAdapter.ModelViewHolder,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 calls onLike and any other value calls onDislike; position is the one captured
        // when the listener was created.
        when (type) {
            0 -> adapter.commentItemClickListener.onLike(
                comment.id,
                holder.itemView,
                position,
                true,
                adapter
            )
            else -> adapter.commentItemClickListener.onDislike(
                comment.id,
                holder.itemView,
                position,
                true,
                adapter
            )
        }

    }
}
