package spinner

import android.widget.TextView
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.domain.model.AnyModel

/**
 * A choice in one of the nava edit spinners: the chosen item's id goes into the field of model
 * that key names, and its name into label.
 */
class SpinnerItemCallback(
    private val key: String?,
    private val model: EditNavaAdminModel?,
    private val items: List<AnyModel>,
    private val label: TextView
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = items[position]
        label.text = item.name
        when (key) {
            "subject" -> model?.subjectIds = listOf(item.id)
            "eulogist" -> model?.personId = item.id
            "occasion" -> model?.occasionId = item.id
            "style" -> model?.styleIds = listOf(item.id)
            "year" -> model?.yearId = item.id
        }
    }
}
