/*
 * Binds a personal playlist screen to a PersonalPlayListViewModel. It observes two LiveData slots,
 * fills a PlayListAdapter with items of type "playlist", and passes the list state to
 * FavoriteViewModel.bindState. In mDirtyFlags, bit 1 marks a playListLiveData change (slot 0), bit
 * 2 marks a saveResultLiveData change (slot 1), bit 4 marks a new view model, and bit 8 marks a
 * full bind from the constructor or invalidateAll. Click listeners are attached only on a full
 * bind. Callback 1 opens AddNewPlayListFragment for a logged-in user and otherwise shows a
 * message, and callback 2 navigates to the login fragment.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.playLists.PersonalPlayListViewModel
import ir.norvizo.app.ui.playLists.PlayListAdapter
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListFragment
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.generated.callback.OnClickListener

/**
 * txtCount is slot 5, which sViewsWithIds fills from R.id.txtMessage. The other slots come from
 * the layout's bound views.
 */
class PersonalPlayListFragmentBindingImpl private constructor(
    view: View,
    views: Array<out Any?>
) : PersonalPlayListFragmentBinding(
    view,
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
    val mCallback29: OnClickListener

    @JvmField
    val mCallback30: OnClickListener

    /**
     * mapBindings fills 6 slots, and the casts above depend on that numbering.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    init {
        layoutPlayList.tag = null
        (views[0] as FrameLayout).tag = null
        recyclerView = views[1] as RecyclerView
        recyclerView.tag = null
        addButton = views[2] as FloatingActionButton
        addButton.tag = null
        txtTitle.tag = null
        setRootTag(view)
        // listeners
        mCallback29 = OnClickListener(this, 1)
        mCallback30 = OnClickListener(this, 2)
        synchronized(this) {
            // Setting 8 makes the first pass run every section, including listener wiring.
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
     * variableId is ignored, so any value is cast to PersonalPlayListViewModel. Bit 4 is set and
     * the method always returns true.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as PersonalPlayListViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Slot 0 is playListLiveData, which sets bit 1, and slot 1 is saveResultLiveData, which sets
     * bit 2.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPlayListLiveData(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelSaveResultLiveData(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelPlayListLiveData(
        playListLiveDataObject: MutableLiveData<*>?,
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

    private fun onChangeViewModelSaveResultLiveData(
        saveResultLiveDataObject: MutableLiveData<*>?,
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
        // The flags are read and cleared in one lock, so bits set meanwhile are kept for the next
        // pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = viewModel
        var value: ViewState<*>? = null
        // 14 is 2|4|8. The adapter list is rebuilt on a saveResultLiveData change, a new view
        // model or a full bind, but not on a playListLiveData change alone.
        val listDirty = (dirtyFlags and 14L) != 0L
        val itemClickListener = if (listDirty) viewModel?.itemAction else null
        val listItems = if (listDirty) viewModel?.saveResultLiveData else null
        if (listDirty) {
            updateLiveDataRegistration(1, listItems)
        }
        val listValue = listItems?.value
        var token: String? = null
        // 13 is 1|4|8, so the state view is refreshed on a playListLiveData change, a new view
        // model or a full bind.
        if ((dirtyFlags and 13L) != 0L) {
            val preferences = viewModel?.preferences
            val itemClickListenerValue = viewModel?.playListLiveData
            // Registering slot 0 follows the current view model's playListLiveData, and a null is
            // registered when there is no view model.
            updateLiveDataRegistration(0, itemClickListenerValue)
            token = preferences?.getToken()
            if (itemClickListenerValue != null) {
                value = itemClickListenerValue.value as ViewState<*>?
            }
        }
        if ((dirtyFlags and 13L) != 0L) {
            // value stays null when there is no view model or the LiveData holds nothing, and
            // bindState receives that null.
            FavoriteViewModel.bindState(
                layoutPlayList,
                value,
                token ?: "",
                txtTitle,
                txtCount
            )
        }
        if (listDirty) {
            val view = recyclerView
            if (listValue != null) {
                // For example, items of types playlist, booklet and playlist leave two items. A
                // new PlayListAdapter replaces the current adapter on each rebuild.
                val liveDataValue = listValue.filterTo(ArrayList()) { it.type == "playlist" }
                view.adapter = PlayListAdapter(liveDataValue, itemClickListener)
            }
        }
        // Bit 8 comes only from the constructor and invalidateAll, so the listeners are attached
        // on full binds only.
        if ((dirtyFlags and 8L) != 0L) {
            addButton.setOnClickListener(mCallback29)
            txtTitle.setOnClickListener(mCallback30)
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
                if (viewModel.preferences.isLoggedIn()) {
                    // The view's context is cast to MainActivity, so any other context throws
                    // ClassCastException.
                    val activity = view.context as MainActivity
                    // Once a playlist is created, the onCreated callback calls
                    // getPlayListItem(true) on the view model.
                    val bottomSheet = AddNewPlayListFragment(onCreated = { viewModel.getPlayListItem(true) })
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
     * This table maps the single id-only view, txtMessage, to slot 5.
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
