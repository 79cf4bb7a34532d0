/*
 * Click handler that forwards a like or dislike for a CommentModel.Data entry to the adapter's
 * commentItemClickListener, always passing false as the fourth argument.
 */
package app.comments

import android.view.View
import ir.norvizo.app.ui.comments.CommentsAdapter
import ir.norvizo.domain.model.CommentModel

class CommentNegativeClickListener(
    private val adapter: CommentsAdapter,
    private val data: CommentModel.Data,
    private val holder: CommentsAdapter.ModelViewHolder,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 calls onLike and every other value calls onDislike, each with data.id, the row's
        // itemView, the bound position and the adapter.
        when (type) {
            0 -> adapter.commentItemClickListener.onLike(
                data.id,
                holder.itemView,
                position,
                false,
                adapter
            )
            else -> adapter.commentItemClickListener.onDislike(
                data.id,
                holder.itemView,
                position,
                false,
                adapter
            )
        }

    }
}
