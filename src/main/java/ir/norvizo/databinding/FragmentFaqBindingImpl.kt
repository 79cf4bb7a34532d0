/*
 * Binds the FAQ screen's layout. It takes eight tappable image and text views and the support
 * button out of the inflated view tree, gives each an OnClickListener with its own id, and sends
 * every click back through _internalCallbackOnClick. A bit mask in mDirtyFlags, changed only under
 * the object lock, records what needs rebinding. requestRebind schedules executeBindings, which
 * clears the mask and, on a full rebind, attaches the listeners. The bound FaqViewModel is never
 * read while binding; it is only checked for null when a click arrives, so the question rows do
 * nothing until setVariable has supplied one.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.Navigation

import ir.norvizo.R
import ir.norvizo.app.ui.faq.FaqViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.generated.callback.OnClickListener

class FragmentFaqBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    FragmentFaqBinding(0, view, null), OnClickListener.Listener
{
    // Bit 0x1 marks a new view model and bit 0x2 a full rebind; the initial -1 lasts only until
    // init sets 0x2.
    var mDirtyFlags: Long = -1

    val mboundView01: AppCompatImageView
    val mboundView1: TextView
    val mboundView2: TextView
    val mboundView3: TextView
    val mboundView4: TextView
    val mboundView5: TextView
    val mboundView6: TextView
    val mboundView7: TextView

    val supportButton: Button
    val mCallback1: OnClickListener
    val mCallback2: OnClickListener
    val mCallback3: OnClickListener
    val mCallback4: OnClickListener
    val mCallback5: OnClickListener
    val mCallback6: OnClickListener
    val mCallback7: OnClickListener
    val mCallback8: OnClickListener
    val mCallback9: OnClickListener

    // Maps the inflated tree into a 12-slot array: slot 0 is the root, slots 10 and 11 come from
    // sViewsWithIds, and the rest hold the views read in init.
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds))

    init
    {
        // mapped by id but not kept
        val layoutBottom = bindings[11] as LinearLayout?
        val toolbar = bindings[10] as ConstraintLayout?

        (bindings[0] as ConstraintLayout).setTag(null)

        // Slots 1 to 9 are kept, and each view's tag is cleared once the view has been captured.
        mboundView01 = bindings[1] as AppCompatImageView
        mboundView01.setTag(null)

        mboundView1 = bindings[2] as TextView
        mboundView1.setTag(null)

        mboundView2 = bindings[3] as TextView
        mboundView2.setTag(null)

        mboundView3 = bindings[4] as TextView
        mboundView3.setTag(null)

        mboundView4 = bindings[5] as TextView
        mboundView4.setTag(null)

        mboundView5 = bindings[6] as TextView
        mboundView5.setTag(null)

        mboundView6 = bindings[7] as TextView
        mboundView6.setTag(null)

        mboundView7 = bindings[8] as TextView
        mboundView7.setTag(null)

        supportButton = bindings[9] as Button
        supportButton.setTag(null)

        setRootTag(view)

        // Each listener carries the id that _internalCallbackOnClick switches on, so only the id
        // matters, not the order of creation.
        mCallback9 = OnClickListener(this, 9)
        mCallback7 = OnClickListener(this, 7)
        mCallback8 = OnClickListener(this, 8)
        mCallback5 = OnClickListener(this, 5)
        mCallback6 = OnClickListener(this, 6)
        mCallback3 = OnClickListener(this, 3)
        mCallback4 = OnClickListener(this, 4)
        mCallback2 = OnClickListener(this, 2)
        mCallback1 = OnClickListener(this, 1)

        synchronized(this)
        {
            // Only the full-rebind bit is set, so the first executeBindings pass wires every
            // listener.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean
    {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean
    {
        // Any variableId is accepted. A value that is neither a FaqViewModel nor null fails the
        // cast. Bit 0x1 schedules a pass that changes no views, because executeBindings tests only
        // 0x2.
        viewModel = variable as FaqViewModel?
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    public override fun executeBindings()
    {
        // The flags are read and cleared under the lock, so a flag raised while views are being
        // updated survives for the next pass.
        var mDirtyFlags = 0L
        synchronized(this)
        {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Listeners are attached only on the first pass or after invalidateAll; a view model
        // change alone (bit 0x1) leaves them as they are.
        if ((mDirtyFlags and 0x2L) != 0L)
        {
            mboundView01.setOnClickListener(mCallback1)
            this.mboundView1.setOnClickListener(mCallback2)
            this.mboundView2.setOnClickListener(mCallback3)
            this.mboundView3.setOnClickListener(mCallback4)
            this.mboundView4.setOnClickListener(mCallback5)
            this.mboundView5.setOnClickListener(mCallback6)
            this.mboundView6.setOnClickListener(mCallback7)
            this.mboundView7.setOnClickListener(mCallback8)
            supportButton.setOnClickListener(mCallback9)
        }
    }

    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View)
    {
        when (callbackId)
        {
            // The image in slot 1 goes back by popping the back stack of the navigation controller
            // that holds the view.
            1 ->
            {
                Navigation.findNavController(sourceView)
                Navigation.findNavController(sourceView)
                Navigation.findNavController(sourceView).popBackStack()
            }
            2 ->
            {
                // Text rows map to question indices: callback 2 gives 0, callback 3 gives 1, and
                // so on up to callback 6, which gives 4. Callback 7 then gives 6 and callback 8
                // gives 7. The view model instance is only checked for null; the static
                // showFaqDetail receives the view and the index.
                if (viewModel != null) FaqViewModel.showFaqDetail(sourceView, 0)
            }
            3 ->
            {
                if (viewModel != null) FaqViewModel.showFaqDetail(sourceView, 1)
            }
            4 ->
            {
                if (viewModel != null) FaqViewModel.showFaqDetail(sourceView, 2)
            }
            5 ->
            {
                if (viewModel != null) FaqViewModel.showFaqDetail(sourceView, 3)
            }
            6 ->
            {
                if (viewModel != null) FaqViewModel.showFaqDetail(sourceView, 4)
            }
            7 ->
            {
                if (viewModel != null) FaqViewModel.showFaqDetail(sourceView, 6)
            }
            8 ->
            {
                if (viewModel != null) FaqViewModel.showFaqDetail(sourceView, 7)
            }
            9 ->
            {
                if (viewModel != null)
                {
                    // The support button needs the host activity to be a MainActivity, because the
                    // cast throws otherwise. It navigates only when navControllerLiveData
                    // currently holds a controller.
                    val context = sourceView.context
                    val activity = context.findActivity() as MainActivity
                    val navControllerLiveData = activity.navControllerLiveData
                    if (navControllerLiveData != null)
                    {
                        val controller = navControllerLiveData.value as NavController?
                        if (controller != null)
                        {
                            controller.navigate(R.id.supportFragment, null, null)
                        }
                    }
                }
            }
            else ->
            {
            }
        }
    }

    companion object
    {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init
        {
            // These two views are found by id rather than by tag: toolbar goes to slot 10 and
            // layoutBottom to slot 11.
            sViewsWithIds.put(R.id.toolbar, 10)
            sViewsWithIds.put(R.id.layoutBottom, 11)
        }
    }
}
