package app.errors

import ir.norvizo.app.base.BaseBottomSheet

class BottomSheetCallback(val sheet: BaseBottomSheet<*, *>, val type: Int) : () -> Unit {
    override fun invoke() {
        // Codes are the reverse of DialogCallback: 0 reruns the last request, and any other value cancels
        // the running job.
        when (type) {
            0 -> {
                sheet.createViewModel().retryAction?.invoke()
                BaseBottomSheet.dismissDialog(sheet.noInternetDialog)
            }

            else -> {
                sheet.createViewModel().currentJob?.cancel(null)
                BaseBottomSheet.dismissDialog(sheet.loadingDialog)
            }
        }
    }
}
