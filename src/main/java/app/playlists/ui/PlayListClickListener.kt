/*
 * Handles clicks on a play list row. Id 0 opens AddNewPlayListFragment to edit the model's id and
 * name, and any other id asks for deletion through a DialogQuestion. Both branches do nothing when
 * the adapter has no itemAction, and both reach the hosting fragment through
 * itemAction.fragment().
 */
package app.playlists.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ir.norvizo.R
import ir.norvizo.app.ui.feature.DialogQuestion
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.playLists.DeleteItemConfirmAction
import ir.norvizo.app.ui.playLists.PersonalPlayListFragment
import ir.norvizo.app.ui.playLists.PlayListAdapter
import ir.norvizo.app.ui.playLists.PlayListItemAction
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListFragment
import ir.norvizo.domain.model.UserFavoriteModel
import app.ui.dialog.DialogDismissAction
import app.work.dispatch.ViewModelActionDispatcher
import kotlin.jvm.internal.Ref

// Edit (id 0) and delete click handlers of a play list item.
class PlayListClickListener(val adapter: PlayListAdapter, val model: UserFavoriteModel, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val itemAction: PlayListItemAction? = adapter.itemAction
                if (itemAction != null) {
                    val favorite = model
                    val favoriteId = favorite.id
                    val name = favorite.name
                    val fragment: Fragment = itemAction.fragment()
                    // requireActivity throws if the fragment is not attached, and the cast throws
                    // unless the host is MainActivity; the activity is used only for its
                    // supportFragmentManager.
                    val activity: FragmentActivity = fragment.requireActivity() as MainActivity
                    // Binds the fragment and action 9 into the callback that the dialog receives
                    // as its save action.
                    val onSaved = ViewModelActionDispatcher(fragment, 9)
                    val dialog = AddNewPlayListFragment(favoriteId, name, onSaved)
                    dialog.show(activity.supportFragmentManager, "AddNewPlayListFragment")
                }
                return
            }
            else -> {
                val itemAction: PlayListItemAction? = adapter.itemAction
                if (itemAction != null) {
                    val favoriteId = model.id
                    val playListFragment: PersonalPlayListFragment = itemAction.fragment()
                    // Holds the dialog so its callbacks can dismiss it.
                    val ref = Ref.ObjectRef<DialogQuestion>()
                    // getString needs the fragment to be attached, so both labels and the message
                    // are read while it is.
                    val deleteText = playListFragment.getString(R.string.delete)
                    val cancelText = playListFragment.getString(R.string.cancel)
                    val message = playListFragment.getString(R.string.play_list_delete_message)
                    val confirmAction = DeleteItemConfirmAction(playListFragment, favoriteId, ref)
                    val dismissAction = DialogDismissAction(ref, 3)
                    val dialog = DialogQuestion(deleteText, cancelText, message, confirmAction, dismissAction)
                    // The ref is filled only after the dialog is built; the confirm and dismiss
                    // actions read it when clicked, so they reach this dialog.
                    ref.element = dialog
                    // Shown through the play list fragment's parentFragmentManager, whereas the
                    // edit branch uses the activity's supportFragmentManager.
                    dialog.show(playListFragment.parentFragmentManager, "dialogQuestion")
                }
                return
            }
        }
    }
}
