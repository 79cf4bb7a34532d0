/*
 * Handles a pick from a search dialog on the edit screen. It stores the chosen AnyModel's id in
 * one field of the view model's edit model, shows its name in the bound TextView and dismisses the
 * dialog, with kind choosing the field.
 */
package app.garteren.actions

import android.widget.TextView
import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat
import ir.mirrajabi.searchdialog.core.SearchResultListener
import ir.norvizo.app.ui.garteRen.GarteRenViewModel
import ir.norvizo.domain.model.AnyModel

class GarteRenSearchListener(
    val viewModel: GarteRenViewModel,
    val view: TextView,
    val kind: Int
) :
    SearchResultListener<Any?> {

    override fun onSelected(dialog: SimpleSearchDialogCompat<*>?, any: Any?) {
        val result = any as AnyModel
        when (kind) {
            // Kind 0 and the else branch clear the list and add only the chosen id, so one style
            // or subject is kept. Kinds 1 to 3 set a single id.
            0 -> {
                (viewModel.editNavaAdminModel?.styleIds as ArrayList<String?>).clear()
                (viewModel.editNavaAdminModel?.styleIds as ArrayList<String?>).add(result.id)
                view.text = result.name
                dialog!!.dismiss()
            }
            1 -> {
                // If editNavaAdminModel is null, kinds 1 to 3 skip the store but still update the
                // text, while kind 0 and the else branch throw on casting null.
                viewModel.editNavaAdminModel?.yearId = result.id
                view.text = result.name
                dialog!!.dismiss()
            }
            2 -> {
                viewModel.editNavaAdminModel?.occasionId = result.id
                view.text = result.name
                dialog!!.dismiss()
            }
            3 -> {
                viewModel.editNavaAdminModel?.personId = result.id
                view.text = result.name
                dialog!!.dismiss()
            }
            else -> {
                (viewModel.editNavaAdminModel?.subjectIds as ArrayList<String?>).clear()
                (viewModel.editNavaAdminModel?.subjectIds as ArrayList<String?>).add(result.id)
                view.text = result.name
                dialog!!.dismiss()
            }
        }
    }
}
