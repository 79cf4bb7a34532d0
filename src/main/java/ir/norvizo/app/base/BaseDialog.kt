/*
 * Base for data-binding dialogs built on a plain DialogFragment. onCreate gets the view model from
 * createViewModel, onCreateView inflates the layout from getLayoutId, and onViewCreated binds the
 * view model to the layout's viewModel variable and observes its state for the view's lifetime.
 * Loading and no-internet dialogs are shown through showDialog, then dismissed and cleared when
 * the view goes away.
 */
package ir.norvizo.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.feature.connectionDialogs.NoInternetDialog
import ir.norvizo.app.ui.main.MainActivity
import app.observers2.ViewStateObserver
import ir.norvizo.BR

abstract class BaseDialog<T : ViewDataBinding, V : BaseViewModel> : DialogFragment() {

    var rootView: View? = null
        private set
    lateinit var viewModel : BaseViewModel
        private set

    lateinit var viewDataBinding: T
        private set

    /** The layout binding, typed as the subclass names it. */
    val binding: T get() = viewDataBinding

    private val observer = ViewStateObserver(this, 18)
    var loadingDialog: LoadingDialog? = null
    var noInternetDialog: NoInternetDialog? = null
    var isNoInternetDialogShown = false

    /**
     * Skips showing when the dialog is detached or has no view, when the manager's state is
     * already saved (show would throw then), or when the tag is already in use.
     */
    fun showDialog(dialogFragment: DialogFragment, tag: String) {
        if (!isAdded || view == null) return
        val fragmentManager = parentFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) return
        dialogFragment.show(fragmentManager, tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not a MainActivity is accepted here without any cast.
        if (context is MainActivity)
        {
            val mainActivity : MainActivity=context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel=createViewModel()

    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated unattached, because the dialog framework places the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    /**
     * Not final here, so an override must call super to keep the dialogs dismissed and the fields
     * reset.
     */
    override fun onDestroyView() {

        dismissDialog(loadingDialog)
        dismissDialog(noInternetDialog)

        loadingDialog = null
        noInternetDialog = null
        isNoInternetDialogShown = false

        super.onDestroyView()
    }

    abstract fun createViewModel(): BaseViewModel

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewDataBinding = this.viewDataBinding
        // Binds the view model first, then sets the view's lifecycle owner so LiveData in the
        // layout updates. executePendingBindings applies everything immediately.
        viewDataBinding.setVariable(BR.viewModel, viewModel)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.executePendingBindings()

        createViewModel().state.observe(viewLifecycleOwner, observer)
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    companion object {
        /**
         * Ignores null or unadded dialogs, and uses dismissAllowingStateLoss once state is saved,
         * when a plain dismiss would throw.
         */
        fun dismissDialog(dialogFragment: DialogFragment?) {
            if (dialogFragment == null || !dialogFragment.isAdded) return
            if (dialogFragment.parentFragmentManager.isStateSaved) dialogFragment.dismissAllowingStateLoss() else dialogFragment.dismiss()
        }
    }

}
