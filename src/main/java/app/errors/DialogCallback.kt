package app.errors

import ir.norvizo.app.base.BaseDialog

class DialogCallback(val dialog: BaseDialog<*, *>, val type: Int) : () -> Unit {
    override fun invoke() {
        // Here 0 cancels the job and closes loading, while any other value reruns saveFun.
        when (type) {
            0 -> {
                dialog.createViewModel().job?.cancel(null)
                BaseDialog.dismissDialog(dialog.loadingDialog)
            }

            else -> {
                dialog.createViewModel().saveFun.invoke()
                BaseDialog.dismissDialog(dialog.noInternetDialog)
            }
        }
    }
}
