/*
 * Fills a RecyclerView with the entries of commentModel.comments, one row per entry. Each row
 * shows the author's name, avatar, text, Persian-calendar date and like/dislike counts. When the
 * comment's own nested comments list is non-empty, the row also shows its first element in the
 * admin section. Taps go to listener objects that receive this adapter, the comment, the holder
 * and its position, plus 0 for like or 1 for dislike.
 */
package ir.norvizo.app.ui.comments

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentNegativeClickListener
import app.comments.CommentPositiveClickListener
import app.ui.click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.app.utils.persianDate.PersianDate
import ir.norvizo.databinding.ItemCommentBinding
import ir.norvizo.domain.model.CommentModel
import java.text.SimpleDateFormat

class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.ModelViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for items, because getItemCount and
     * onBindViewHolder read it and an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentModel: CommentModel
    lateinit var commentItemClickListener: ItemClickListener

    override fun getItemCount(): Int {
        return commentModel.comments.size
    }

    override fun onBindViewHolder(modelHolder: ModelViewHolder, position: Int) {
        val data = commentModel.comments[position]
        // Every holder's binding is an ItemCommentBinding, as onCreateViewHolder always inflates one.
        val binding = modelHolder.binding

        // Holders are recycled, so the admin section is hidden first; otherwise a row that once
        // showed a reply would keep it for a comment without one.
        binding.adminLayout.hide()

        // A null list and an empty list both mean no reply; with three replies only comments[0] is
        // shown.
        val isAdminHasAnswer = data.comments?.isNotEmpty() ?: false
        if (isAdminHasAnswer) {
            val adminComment = data.comments!![0]
            binding.adminLayout.show()
            binding.txtAdminMessage.text = adminComment.description

            if (adminComment.liked) {
                binding.imgLike.setColorFilter(
                    ContextCompat.getColor(
                        modelHolder.itemView.context,
                        R.color.green
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.imgLike.setColorFilter(
                    ContextCompat.getColor(
                        modelHolder.itemView.context,
                        R.color.cA6E3E9
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            // Both admin buttons use the same listener class and differ only in the last argument:
            // 0 for like, 1 for dislike, the same convention as the user buttons below.
            binding.btnAdminLike.setOnClickListener(CommentPositiveClickListener(this, adminComment, modelHolder, position, 0))
            binding.btnAdminDislike.setOnClickListener(CommentPositiveClickListener(this, adminComment, modelHolder, position, 1))

            // A null count is shown as "0".
            binding.txtAdminLike.text = "${(adminComment.likeCount ?: "0").toString()}"
            binding.txtAdminDislike.text = "${(adminComment.dislikeCount ?: "0").toString()}"
        }

        binding.txtUserName.text = data.user?.name

        binding.imgProfile.setImageWithGlide(data.user?.avatar, null)

        binding.txtUserMessage.text = data.description

        // Only a leading yyyy-MM-dd part is parsed, and trailing text is ignored. A value that
        // does not start with that pattern makes parse throw ParseException. The result is
        // converted to the Persian calendar and shown as year / month / day.
        if (data.createdAt != null) {
            val date =
                PersianDate(
                    SimpleDateFormat("yyyy-MM-dd").parse(
                        data.createdAt
                    )!!
                )
            binding.txtUserDate.text = "${date.year} / ${date.month} / ${date.day}"
        }

        binding.txtUserLike.text = (data.likeCount ?: "0").toString()
        binding.txtUserDislike.text = (data.dislikeCount ?: "0").toString()

        // SRC_IN replaces the icon's colours with the tint and keeps its shape: green when the
        // flag is set, otherwise cA6E3E9. This runs after the admin branch, so imgLike ends up
        // tinted by the user comment's state.
        if (data.liked) {
            binding.imgLike.setColorFilter(
                ContextCompat.getColor(
                    modelHolder.itemView.context,
                    R.color.green
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.imgLike.setColorFilter(
                ContextCompat.getColor(
                    modelHolder.itemView.context,
                    R.color.cA6E3E9
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }

        if (data.disliked) {
            binding.imgDislike.setColorFilter(
                ContextCompat.getColor(
                    modelHolder.itemView.context,
                    R.color.green
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.imgDislike.setColorFilter(
                ContextCompat.getColor(
                    modelHolder.itemView.context,
                    R.color.cA6E3E9
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }


        // Listeners are rebound on every bind because a recycled holder now shows different data
        // at a different position, and each listener captures the values from this bind.
        modelHolder.itemView.setOnClickListener(ActionClickListener(this, position, modelHolder))

        binding.btnLike.setOnClickListener(CommentNegativeClickListener(this, data, modelHolder, position, 0))
        binding.btnDislike.setOnClickListener(CommentNegativeClickListener(this, data, modelHolder, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding: ItemCommentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_comment, parent, false)
        return ModelViewHolder(binding.root)
    }

    /**
     * Typed with ItemCommentBinding, so the binding inherited from BaseViewHolder gives direct
     * access to the row's views.
     */
    class ModelViewHolder(itemView: View) :
        BaseViewHolder<ItemCommentBinding>(itemView)
}
