package app.errors

import ir.norvizo.app.base.BaseBottomSheet

class BottomSheetCallback(val sheet: BaseBottomSheet<*, *>, val type: Int) : () -> Unit {
    override fun invoke() {
        // Codes are the reverse of DialogCallback: 0 reruns saveFun, and any other value cancels
        // the running job.
        when (type) {
            0 -> {
                sheet.createViewModel().saveFun.invoke()
                BaseBottomSheet.dismissDialog(sheet.noInternetDialog)
            }

            else -> {
                sheet.createViewModel().job?.cancel(null)
                BaseBottomSheet.dismissDialog(sheet.loadingDialog)
            }
        }
    }
}
