/*
 * Binds a notebook list screen to a NotebookViewModel. It observes two LiveData slots, fills a
 * NoteBookAdapter with the items of type "booklet", and passes the list state to
 * FavoriteViewModel.bindState. In mDirtyFlags, bits 1 and 2 mark changes in slots 0 and 1, bit 4
 * marks a new view model, and bit 8 marks a full bind set by the constructor and invalidateAll.
 * Click listeners are attached only on a full bind. Callback 1 opens AddNewNoteBookBottomSheet for
 * a logged-in user and otherwise shows a message, and callback 2 navigates to the login fragment.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.noteBooks.NoteBookAdapter
import ir.norvizo.app.ui.noteBooks.NotebookViewModel
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookBottomSheet
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.generated.callback.OnClickListener
import ir.norvizo.domain.model.UserFavoriteModel
import notebook.NotebookActions

/**
 * The casts depend on the slot numbering from mapBindings, so slot 5 is the view whose id is
 * listed in sViewsWithIds.
 */
class NotebookFragmentBindingImpl private constructor(
    view: View,
    views: Array<out Any?>
) : NotebookFragmentBinding(
    view,
    views[0] as ConstraintLayout,
    views[3] as LinearLayout,
    views[4] as TextView,
    views[5] as TextView
), OnClickListener.Listener {
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val recyclerView: RecyclerView

    @JvmField
    val addButton: FloatingActionButton

    @JvmField
    val mCallback27: OnClickListener

    @JvmField
    val mCallback28: OnClickListener

    /**
     * mapBindings fills 6 slots, with slot 5 located by R.id.txtMessage.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    init {
        rootLayout.tag = null
        layoutContent.tag = null
        recyclerView = views[1] as RecyclerView
        recyclerView.tag = null
        addButton = views[2] as FloatingActionButton
        addButton.tag = null
        titleText.tag = null
        setRootTag(view)
        // listeners
        mCallback27 = OnClickListener(this, 1)
        mCallback28 = OnClickListener(this, 2)
        synchronized(this) {
            // Setting 8 makes the first executeBindings run every section, including listener
            // wiring.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * variableId is not checked, so any value is cast to NotebookViewModel and the method always
     * returns true after setting bit 4.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as NotebookViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Slot 0 maps to bit 1 and slot 1 maps to bit 2. These are the same slots registered in
     * executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPlayListAction(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelNoteBookList(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelPlayListAction(
        playListActionObject: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only BR._all marks the binding dirty. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNoteBookList(
        notePlayListObject: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are read and reset atomically, so bits set during the bind survive for the
        // next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = viewModel
        var state: ViewState<*>? = null
        // 13 is 1|4|8. The adapter data is rebuilt on a slot 0 change, a new view model or a full
        // bind, but not on a slot 1 change alone.
        val itemsDirty = (dirtyFlags and 13L) != 0L
        val value = if (itemsDirty) viewModel?.playListAction else null
        val noteItemsAction = if (itemsDirty) viewModel?.statusLiveData else null
        if (itemsDirty) {
            // Slot 0 observes statusLiveData, whose value feeds the adapter. playListAction is
            // only read and is passed as the item action.
            updateLiveDataRegistration(0, noteItemsAction)
        }
        // The LiveData value is cast to a list of UserFavoriteModel without a check. A null value
        // skips the adapter rebuild below.
        val longCursor = noteItemsAction?.value as List<UserFavoriteModel>?
        var token: String? = null
        // 14 is 2|4|8, so the state view is refreshed on a slot 1 change, a new view model or a
        // full bind.
        if ((dirtyFlags and 14L) != 0L) {
            val preferences = viewModel?.preferences
            val noteBookList = viewModel?.noteBookList
            updateLiveDataRegistration(1, noteBookList)
            token = preferences?.getToken()
            if (noteBookList != null) {
                state = noteBookList.value as ViewState<*>?
            }
        }
        if ((dirtyFlags and 14L) != 0L) {
            // state stays null when there is no view model or no list value, and bindState
            // receives that null.
            FavoriteViewModel.bindState(
                layoutContent, state, token ?: "",
                titleText, subtitleText
            )
        }
        if (itemsDirty) {
            val view = recyclerView
            if (longCursor != null) {
                // For example, items of types booklet, playlist and booklet give an adapter with
                // two items. Each rebuild creates a new adapter, which replaces the RecyclerView's
                // current one.
                val bookletItems = longCursor.filterTo(ArrayList()) { it.type == "booklet" }
                val adapter = NoteBookAdapter()
                adapter.noteBookItems = bookletItems
                adapter.itemAction = value
                view.adapter = adapter
            }
        }
        // Bit 8 is set only by the constructor and invalidateAll, so the listeners are attached
        // once per full bind.
        if ((dirtyFlags and 8L) != 0L) {
            addButton.setOnClickListener(mCallback27)
            titleText.setOnClickListener(mCallback28)
        }
    }

    /**
     * Both callbacks do nothing when no view model is bound.
     */
    override fun _internalCallbackOnClick(callbackArg_1: Int, view: View) {
        if (callbackArg_1 != 1) {
            if (callbackArg_1 == 2 && viewModel != null) {
                Navigation.findNavController(view)
                    .navigate(R.id.loginFragment, null, null)
                return
            }
        } else {
            val viewModel = viewModel
            if (viewModel != null) {
                // view.context is cast to MainActivity, so a button inflated under any other
                // context throws ClassCastException here.
                if (viewModel.preferences.isLoggedIn()) {
                    val activity = view.context as MainActivity
                    // When the sheet reports a save, its onSaved callback runs
                    // NotebookActions(viewModel, 0).
                    val bottomSheet = AddNewNoteBookBottomSheet(onSaved = { NotebookActions(viewModel, 0).invoke() })
                    val manager = activity.supportFragmentManager
                    bottomSheet.show(manager, bottomSheet.tag)
                    return
                }
                // When the user is not logged in, a message is shown through the view model's app
                // instead of opening the sheet.
                showMessage(
                    viewModel.app,
                    "برای ورود به این قسمت باید وارد حسابتان شوید.",
                    null
                )
            }
        }
    }

    /**
     * This table holds the one id-only view, which is placed into slot 5.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray()

        init {
            sViewsWithIds.put(R.id.txtMessage, 5)
        }
    }
}
