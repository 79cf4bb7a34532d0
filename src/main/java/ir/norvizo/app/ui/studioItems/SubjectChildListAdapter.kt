/*
 * Fills a `RecyclerView` with studio subjects, one cell per list element. Each cell shows the
 * subject's image with rounded corners and its name. `onBindViewHolder` casts every element of
 * `subjects` to `NavaStudioModel.Subject`. A click on a cell goes to an `ActionClickListener`
 * built with this adapter and that subject. `styleId` is fixed at construction together with the
 * list.
 */
package ir.norvizo.app.ui.studioItems

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemChildSubjectBinding
import ir.norvizo.domain.model.NavaStudioModel

class SubjectChildListAdapter: RecyclerView.Adapter<SubjectChildListAdapter.GridEulogistViewHolder> {
    /**
     * Typed as `Any`, but every element must be a `NavaStudioModel.Subject`, or binding its
     * position throws a `ClassCastException`.
     */
    val subjects: List<Any>
    /**
     * Read once from the system display metrics when the adapter is created, so it is not updated
     * if the display size changes later.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val styleId: String

    /**
     * The list is stored as given, and `getItemCount` reads its size on every call.
     */
    constructor(modelItems: List<Any>, styleId: String) {
        this.subjects = modelItems
        this.styleId = styleId
    }

    class GridEulogistViewHolder(view: View) : BaseViewHolder<ItemChildSubjectBinding>(view)

    override fun getItemCount(): Int {
        return subjects.count()
    }

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        val subject = subjects[position] as NavaStudioModel.Subject
        // `getDimension` returns pixels as a float; `toInt` truncates it, so 12.75 becomes 12.
        val imageCornerRadius =
            holder.itemView.resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
        holder.binding.subjectImage.loadImage(
            subject.image, 400,
            imageCornerRadius
        )
        holder.binding.subjectTitle.text = subject.name

        // Opens the sounds of this style under the selected subject (DraveNo, ActionClickListener 15)
        holder.itemView.setOnClickListener(ActionClickListener(15, this, subject))

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GridEulogistViewHolder {
        val binding = ItemChildSubjectBinding.inflate(LayoutInflater.from(parent.context), parent)
        return GridEulogistViewHolder(binding.root)
    }
}
