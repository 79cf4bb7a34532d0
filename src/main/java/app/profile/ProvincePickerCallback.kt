/*
 * Applies the id chosen in a picker. It finds the first Province with that id and, for kind 0,
 * stores it as the model's gender, otherwise as its cityId. It then shows that entry's name in the
 * TextView.
 */
package app.profile

import android.widget.TextView
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.domain.model.Province

class ProvincePickerCallback(
    private val provinces: List<Province>,
    private val model: UpdateUserModel?,
    private val view: TextView,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(arg: String) {
        when (kind) {
            0 -> {
                val index = provinces.indexOfFirst { it.id == arg }
                if (index >= 0) {
                    // A null model throws here, whereas the other branch skips the assignment and
                    // still updates the text. An id with no match changes nothing in either
                    // branch.
                    model!!.gender = provinces[index].id
                    view.text = provinces[index].name
                }
            }
            else -> {
                val index = provinces.indexOfFirst { it.id == arg }
                if (index >= 0) {
                    model?.cityId = provinces[index].id
                    view.text = provinces[index].name
                }
            }
        }
    }
}
