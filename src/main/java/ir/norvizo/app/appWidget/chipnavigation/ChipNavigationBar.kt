package ir.norvizo.app.appWidget.chipnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

/**
 * The main screen's bottom bar: one chip per item of a menu resource (app:cnb_menuResource), the
 * selected chip shown in full and the others dimmed. Selecting a chip tells the listener, and
 * selecting the chip that is already selected tells it as a reselection.
 */
class ChipNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnItemSelectedListener {
        fun onItemSelected(itemId: Int)
        fun onItemReselected(itemId: Int)
    }

    private var listener: OnItemSelectedListener? = null
    private var selectedId = View.NO_ID

    init {
        orientation = HORIZONTAL
        val menuRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "cnb_menuResource", 0) ?: 0
        if (menuRes != 0) setMenuResource(menuRes)
    }

    /** Builds one chip for each item of the menu, with the item's id, icon and title. */
    fun setMenuResource(menuRes: Int) {
        removeAllViews()
        val menu = PopupMenu(context, this).menu
        PopupMenu(context, this).menuInflater.inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            addView(TextView(context).apply {
                id = item.itemId
                text = item.title
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
                setOnClickListener { setItemSelected(item.itemId, true) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        selectItem(selectedId)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    /** The lambda form: the block hears selections only. */
    fun setOnItemSelectedListener(block: (Int) -> Any?) = setOnItemSelectedListener(object : OnItemSelectedListener {
        override fun onItemSelected(itemId: Int) { block(itemId) }
        override fun onItemReselected(itemId: Int) {}
    })

    fun getSelectedItemId(): Int = selectedId

    /** Selects (or, with isSelected false, clears) the item and tells the listener. */
    fun setItemSelected(itemId: Int, isSelected: Boolean) {
        if (!isSelected) {
            if (itemId == selectedId) selectItem(View.NO_ID)
            return
        }
        if (itemId == selectedId) {
            listener?.onItemReselected(itemId)
        } else {
            selectItem(itemId)
            listener?.onItemSelected(itemId)
        }
    }

    /** Marks the item as selected without telling the listener. */
    fun selectItem(itemId: Int) {
        selectedId = itemId
        for (i in 0 until childCount) getChildAt(i).let {
            it.isSelected = it.id == itemId
            it.alpha = if (it.isSelected) 1f else 0.5f
        }
    }
}
