/*
 * Holds a post's comment list in LiveData and lets the user post new comments and like or dislike
 * comments. Adding a comment and voting each go through the base class's use-case runner; the
 * outcomes land in addCommentResult or likeResult, whose permanent observers reload the list
 * through getComments. The click listener sends the vote request first, then edits the cached
 * CommentModel entry in place and refreshes one adapter row. postId must be set before any
 * request, because every use case call sends it.
 */
package ir.norvizo.app.ui.comments

import android.app.Application
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.comments.CommentCallback
import app.comments.CommentViewModelCallback
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.data.networking.requestModel.AddCommentRequestModel
import ir.norvizo.data.networking.requestModel.LikeCommentReqModel
import ir.norvizo.domain.interaction.AddCommentUseCase
import ir.norvizo.domain.interaction.GetSoundCommentUseCase
import ir.norvizo.domain.interaction.LikeOrDislikeUseCase
import ir.norvizo.domain.model.CommentModel
import org.koin.core.component.inject

class CommentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each use case is a Koin Lazy, so it is resolved only when value is first read inside a
     * request.
     */
    val addCommentUseCase = inject<AddCommentUseCase>()
    val getCommentsUseCase = inject<GetSoundCommentUseCase>()
    val likeOrDislikeUseCase = inject<LikeOrDislikeUseCase>()
    /**
     * Holds the most recent CommentModel loaded for postId; the click listener edits its entries
     * in place.
     */
    @JvmField val comments = MutableLiveData<CommentModel>()
    val addCommentResult = MutableLiveData<Any?>()
    val likeResult = MutableLiveData<Any?>()
    var postId = ""

    init {
        // Each value set on either result LiveData triggers a reload. Both start with no value, so
        // nothing loads when the view model is built.
        addCommentResult.observeForever { getComments() }
        likeResult.observeForever { getComments() }
    }

    fun addComment(view: View, description: EditText) {
        // The text is read before the request starts, so clearing the field afterwards does not
        // change what is sent.
        val text = description.text.toString()
        // Unlike the vote path, this call shows a dialog and asks for a connection check first.
        executeUseCaseWithDialog(
            fn = {
                addCommentUseCase.value.invoke(
                    AddCommentRequestModel(
                        text,
                        postId
                    )
                )
            },
            onSuccess = CommentCallback(this, 4),
            onFailure = CommentCallback(this, 5),
            onNoInternet = { CommentViewModelCallback(this, 1).invoke() },
            checkConnection = true,
            onError = CommentCallback(this, 3))
        // The field is cleared as soon as the request starts, without waiting for success or
        // failure.
        description.setText("")
    }

    /**
     * Replaces the whole list on success. A failure is only logged, so the previous list stays on
     * screen.
     */
    fun getComments() {
        executeUseCase(fn = { getCommentsUseCase.value.invoke(postId) },
            onSuccess = {
                comments.postValue(it.value)
            },
            onFailure = { Log.e("CommentViewModel", "getComments", it.throwable) })
    }

    companion object {
        // "patch" is sent to like a comment, "put" to dislike it
        fun likeOrDislikeComment(
            viewModel: CommentViewModel,
            datePatch: String,
            commentId: String,
            isLike: Boolean
        ) {
            // Every outcome goes to likeResult, whose observer reloads the list.
            viewModel.executeUseCase(fn = {
                viewModel.likeOrDislikeUseCase.value.invoke(
                    LikeCommentReqModel(
                        datePatch,
                        commentId,
                        isLike
                    )
                )
            },
                onSuccess = CommentCallback(viewModel, 0),
                onFailure = CommentCallback(viewModel, 1),
                onNoInternet = { CommentViewModelCallback(viewModel, 0).invoke() },
                onError = CommentCallback(viewModel, 2))
        }
    }

    /**
     * Both handlers send the request and then, only for a logged-in user, update the cached entry
     * so the row changes before the reload.
     */
    val commentItemClickListener = object : ItemClickListener {
        override fun onLike(
            id: String,
            view: View,
            position: Int,
            isReply: Boolean,
            adapter: CommentsAdapter
        ) {
            // The request is sent before the login check, so it goes out even when the user is
            // then sent to login.
            likeOrDislikeComment(this@CommentViewModel, "patch", id, true)
            // position indexes the top-level comment list; a reply is looked up through its parent
            // at that position.
            val item = comments.value?.comments?.get(position)
            if (item != null) {
                if (preferences.isLoggedIn()) {
                    if (isReply) {
                        // Only the first nested comment of the parent is updated for a reply.
                        val replyItem = item.comments!![0]
                        // A second like on an already liked entry changes no counts. Example:
                        // likeCount 3, dislikeCount 2, disliked true becomes likeCount 4,
                        // dislikeCount 1, liked true, disliked false.
                        if (!replyItem.liked) {
                            // A null count is treated as zero, so the first like sets it to 1.
                            if (replyItem.likeCount != null) {
                                replyItem.likeCount = replyItem.likeCount?.plus(1)
                            } else {
                                replyItem.likeCount = 1
                            }
                            replyItem.liked = true
                            if (replyItem.disliked) {
                                // A null dislikeCount is left null rather than decremented, but
                                // the disliked flag is still cleared.
                                if (replyItem.dislikeCount != null)
                                    replyItem.dislikeCount = replyItem.dislikeCount?.minus(1)
                                replyItem.disliked = false
                            }
                        }
                    } else {
                        if (!item.liked) {
                            if (item.likeCount != null)
                                item.likeCount = item.likeCount?.plus(1)
                            else
                                item.likeCount = 1
                            item.liked = true
                            if (item.disliked) {
                                if (item.dislikeCount != null)
                                    item.dislikeCount = item.dislikeCount?.minus(1)
                                item.disliked = false
                            }
                        }
                    }
                    // Rebinds only the row at position, even when no field changed.
                    adapter.notifyItemChanged(position)
                } else {
                    (view.context.findActivity() as MainActivity).collapseBottomSheet()
                    (view.context.findActivity() as MainActivity).navControllerLiveData.let {
                        // The login screen opens only when the LiveData currently holds a
                        // controller; otherwise only the sheet collapses.
                        if (it != null) {
                            it.value?.let { controller ->
                                controller.navigate(R.id.loginFragment)
                            }
                        }

                    }
                }
            }
        }

        override fun onDislike(
            id: String,
            view: View,
            position: Int,
            isReply: Boolean,
            adapter: CommentsAdapter
        ) {
            likeOrDislikeComment(
                this@CommentViewModel,
                "put",
                id,
                false
            )
            // Mirrors onLike with the like and dislike fields swapped.
            val item: CommentModel.Data? = comments.value?.comments?.get(position)
            if (item != null) {
                if (preferences.isLoggedIn()) {
                    if (isReply) {
                        val replyItem = item.comments!![0]
                        // Example: dislikeCount null, likeCount 5, liked true becomes dislikeCount
                        // 1, likeCount 4, disliked true, liked false.
                        if (!replyItem.disliked) {
                            if (replyItem.dislikeCount != null) {
                                replyItem.dislikeCount = replyItem.dislikeCount?.plus(1)
                            } else {
                                replyItem.dislikeCount = 1
                            }
                            replyItem.disliked = true
                            if (replyItem.liked) {
                                if (replyItem.likeCount != null)
                                    replyItem.likeCount = replyItem.likeCount?.minus(1)
                                replyItem.liked = false
                            }
                        }
                    } else {
                        if (!item.disliked) {
                            if (item.dislikeCount != null)
                                item.dislikeCount = item.dislikeCount?.plus(1)
                            else
                                item.dislikeCount = 1
                            item.disliked = true
                            if (item.liked) {
                                if (item.likeCount != null)
                                    item.likeCount = item.likeCount?.minus(1)
                                item.liked = false
                            }
                        }
                    }
                    // The row is redrawn here, and the reload triggered by likeResult later
                    // replaces the list with server data.
                    adapter.notifyItemChanged(position)
                } else {
                    (view.context.findActivity() as MainActivity).collapseBottomSheet()
                    (view.context.findActivity() as MainActivity).navControllerLiveData.let {
                        if (it != null) {
                            it.value?.let { controller ->
                                controller.navigate(R.id.loginFragment)
                            }
                        }

                    }
                }
            }
        }
    }
}
