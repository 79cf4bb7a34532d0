/*
 * Fills the nested grid of one subject's sub-subjects. Each cell shows an image and a name, is
 * sized from the whole screen width, and opens garraNorFragment with the sub-subject id and the
 * content id when tapped. Holders expose their view binding through BaseViewHolder, and
 * onBindViewHolder casts it to ItemChildSubjectBinding.
 */
package ir.norvizo.app.ui.poem_style.content.subject

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemChildSubjectBinding
import ir.norvizo.domain.model.Subject

class AlneRenChildListAdapter(
    private val subSubjects: List<Subject.SubSubject>,
    val contentId: String
) : RecyclerView.Adapter<AlneRenChildListAdapter.GridEulogistViewHolder>() {

    /**
     * These are the whole screen's metrics from system resources, so cell sizes ignore the grid's
     * own width, padding and any multi-window size.
     */
    private val display: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun getItemCount(): Int = subSubjects.size

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        holder.binding.let {

            val subject = subSubjects[position]
            val resources = holder.itemView.resources
            (it as ItemChildSubjectBinding).subjectImage.setImageDrawable(null)
            subject.image?.let { media ->
                with(it as ItemChildSubjectBinding) {
                    // The corner radius comes from img_corner_radius_glide, with the dimension
                    // truncated to whole pixels.
                    subjectImage.loadImage(
                        media,
                        400,
                        resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
                    )
                }
            }

            display.apply {
                val width = widthPixels
                with(it as ItemChildSubjectBinding) {
                    val layoutParams = subjectLayout.layoutParams
                    // Both sizes use integer division of the screen width. For example, at 1080 px
                    // the height is 1080/4 = 270 and the width is 1080/2 - 1080/18 = 540 - 60 =
                    // 480.
                    layoutParams.height = width / 4
                    layoutParams.width = (width / 2 - width / 18)
                    subjectLayout.layoutParams = layoutParams
                    subjectTitle.text = subject.name
                }
            }

            // The bundle keys "subjectId" and "contentId" must match the argument names that
            // garraNorFragment reads.
            holder.itemView.setOnClickListener { view ->
                view.findNavController().navigate(
                    R.id.garraNorFragment,
                    bundleOf("subjectId" to subject.id, "contentId" to contentId)
                )
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder {
        val binding = ItemChildSubjectBinding.inflate(LayoutInflater.from(parent.context), parent)

        return GridEulogistViewHolder(binding.root)
    }

    /**
     * The binding type here is what onBindViewHolder casts holder.binding to.
     */
    class GridEulogistViewHolder(view: View) : BaseViewHolder<ItemChildSubjectBinding>(view)

}
