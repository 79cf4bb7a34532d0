package app.ui.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Loading
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Success

/**
 * Watches one value of a screen; kind says which: 12 the report send result of a dialog (a sent
 * report closes it, a failure shows its message), 24 the style list (FilteredNavaBankViewModel
 * already copies it into items, so the screen only keeps it observed), any other kind a loading
 * state (a Loading state or true shows the owner's loading dialog, anything else closes it).
 * Without an owner (a view model's failure callback) the error is logged.
 */
class StateCallback(private val owner: Any?, private val kind: Int = 0) : Observer<Any?>, (Any?) -> Unit {
    constructor(kind: Int) : this(null, kind)

    /** The loading-state observer a screen registers for its meeting/series list. */
    val onMeetingSeriesState: Observer<Any?> get() = this

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when {
            owner == null -> Log.w("StateCallback", "kind $kind: $value", (value as? HttpError)?.throwable ?: value as? Throwable)
            kind == 12 -> {
                val dialog = owner as BaseDialog<*, *>
                when (value) {
                    is Success<*> -> dialog.dismiss()
                    is Failure -> showMessage(dialog.requireContext(), value.httpError.throwable.message)
                }
            }
            kind == 24 -> {}
            owner is BaseFragment<*, *> -> showLoading(owner, value is Loading<*> || value == true)
        }
    }

    private fun showLoading(fragment: BaseFragment<*, *>, loading: Boolean) {
        if (!loading) return BaseFragment.dismissDialog(fragment.loadingDialog)
        if (fragment.loadingDialog?.isAdded == true || !fragment.isAdded || fragment.parentFragmentManager.isStateSaved) return
        fragment.loadingDialog = LoadingDialog { BaseFragment.dismissDialog(fragment.loadingDialog) }
        fragment.loadingDialog!!.show(fragment.parentFragmentManager, "loadingFragment")
    }
}
