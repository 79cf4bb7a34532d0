package app.errors

import ir.norvizo.app.base.BaseDialog

class DialogCallback(val dialog: BaseDialog<*, *>, val type: Int) : () -> Unit {
    override fun invoke() {
        // Here 0 cancels the job and closes loading, while any other value reruns the last request.
        when (type) {
            0 -> {
                dialog.createViewModel().currentJob?.cancel(null)
                BaseDialog.dismissDialog(dialog.loadingDialog)
            }

            else -> {
                dialog.createViewModel().retryAction?.invoke()
                BaseDialog.dismissDialog(dialog.noInternetDialog)
            }
        }
    }
}
