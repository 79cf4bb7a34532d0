/*
 * Binds a comments screen to CommentViewModel. Bit 0x1 follows the comments LiveData, 0x2 a new
 * view model and 0x4 a full rebind. On each pass executeBindings builds a new CommentsAdapter from
 * the loaded CommentModel and the view model's item listener. It hides rootLayout unless the view
 * model's preferences report a login. Click callbacks reach the view model or, for closing and
 * login, the navigation controller of the hosting MainActivity.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.comments.CommentViewModel
import ir.norvizo.app.ui.comments.CommentsAdapter
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.model.CommentModel
import ir.norvizo.generated.callback.OnClickListener
import android.widget.Button
import android.widget.EditText

// The views are mapped once and handed to the base binding.
class CommentFragmentBindingImpl private constructor(
        root: View, mapBindings: Array<Any?>
) : CommentFragmentBinding(root, mapBindings[3] as Button, mapBindings[1] as Button, mapBindings[10] as EditText, mapBindings[2] as ConstraintLayout), OnClickListener.Listener {
    var mDirtyFlags = -1L
    /**
     * Held here because the base binding receives only sendButton, cancelButton, commentInput and
     * rootLayout.
     */
    val commentsList: RecyclerView
    val closeButton: AppCompatImageButton
    val mCallback1: OnClickListener
    val mCallback2: OnClickListener
    val mCallback3: OnClickListener

    /**
     * Thirteen slots; 6 to 12 come from the id table, and slot 10 is the comment EditText passed
     * on as commentInput.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds))

    init {
        sendButton.tag = null
        cancelButton.tag = null
        rootLayout.tag = null
        (mapBindings[0] as ConstraintLayout).tag = null
        commentsList = mapBindings[4] as RecyclerView
        commentsList.tag = null
        closeButton = mapBindings[5] as AppCompatImageButton
        closeButton.tag = null
        setRootTag(root)
        // Callback ids select onClick branches. Id 3 (closeButton) calls MainActivity's nav
        // controller, 1 (cancelButton) opens login and collapses the sheet, and 2 (sendButton) adds
        // the comment.
        mCallback1 = OnClickListener(this, 3)
        mCallback2 = OnClickListener(this, 1)
        mCallback3 = OnClickListener(this, 2)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Any variable becomes the view model regardless of variableId; bit 0x2 makes the next pass
     * re-read comments, listener and login state.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.viewModel = variable as CommentViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Local field 0 is the comments LiveData registered in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The source view's context must resolve to MainActivity or the cast throws.
     */
    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View) {
        when (callbackId) {
            1 -> {
                val viewModel = viewModel
                // Branches 1 and 3 only check the view model for null before acting through
                // MainActivity; if navControllerLiveData or its value is null, navigation is
                // skipped but the sheet still collapses.
                if (viewModel != null) {
                    (findActivity(sourceView.context) as MainActivity).navControllerLiveData?.value?.navigate(R.id.loginFragment, null, null)
                    (findActivity(sourceView.context) as MainActivity).collapseBottomSheet()
                }
            }
            2 -> {
                val viewModel1 = viewModel
                viewModel1?.addComment(sourceView, commentInput)
            }
            3 -> {
                val viewModel2 = viewModel
                if (viewModel2 != null) {
                    (findActivity(sourceView.context) as MainActivity).navControllerLiveData?.value?.popBackStack()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing under the lock means a change during the pass marks bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var rootLayoutVisibility = View.VISIBLE
        var preferences: SharedPreferences? = null
        var viewModelComments: CommentModel? = null
        // The listener is read when any dirty bit is set and is otherwise left null.
        val viewModelCommentItemClickListener =
                if (dirtyFlags and 7L != 0L) viewModel?.commentItemClickListener else null
        if (dirtyFlags and 7L != 0L) {
            val viewModelCommentsLiveData = viewModel?.comments
            updateLiveDataRegistration(0, viewModelCommentsLiveData)
            viewModelComments = viewModelCommentsLiveData?.value
            // Login state is re-read only for bits 0x2 or 0x4, so a new comments value alone
            // leaves the visibility as it was.
            val preferencesDirtyFlags = dirtyFlags and 6L
            if (preferencesDirtyFlags != 0L) {
                if (viewModel != null) {
                    preferences = viewModel.preferences
                }
                // A missing view model or missing preferences count as logged out, so rootLayout
                // is set to GONE.
                val viewModelIsLoggedIn = preferences?.isLoggedIn() ?: false
                if (preferencesDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (viewModelIsLoggedIn) 16L else 8L)
                }
                if (!viewModelIsLoggedIn) {
                    rootLayoutVisibility = View.GONE
                }
            }
        }
        // Listeners are set on a full rebind, which init requests.
        if (dirtyFlags and 4L != 0L) {
            sendButton.setOnClickListener(mCallback3)
            cancelButton.setOnClickListener(mCallback2)
            closeButton.setOnClickListener(mCallback1)
        }
        if (dirtyFlags and 7L != 0L) {
            // A fresh adapter is attached whenever comments have been loaded
            val callback = viewModelCommentItemClickListener!!
            // While comments are still null, any previous adapter stays in place.
            if (viewModelComments != null) {
                val adapter = CommentsAdapter()
                adapter.commentModel = viewModelComments
                adapter.commentItemClickListener = callback
                commentsList.adapter = adapter
            }
        }
        if (dirtyFlags and 6L != 0L) {
            rootLayout.visibility = rootLayoutVisibility
        }
    }

    companion object {
        /**
         * Maps ids of views without expressions to slots 6 to 12; slot 10 also feeds the base
         * binding.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layoutContent, 6)
            sViewsWithIds.put(R.id.layoutCommentAndLogin, 7)
            sViewsWithIds.put(R.id.txtNoUserDescription, 8)
            sViewsWithIds.put(R.id.txtAddComment, 9)
            sViewsWithIds.put(R.id.edtTxtComment, 10)
            sViewsWithIds.put(R.id.btnCancel, 11)
            sViewsWithIds.put(R.id.txtAddedComments, 12)
        }
    }
}
