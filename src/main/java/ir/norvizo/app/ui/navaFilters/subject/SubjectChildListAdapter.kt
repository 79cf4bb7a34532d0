/*
 * Fills one child grid with sub-subject cards. Each card loads the sub-subject's image with
 * rounded corners, shows its name and gets a click listener that carries the sub-subject. Card
 * sizes come from the full screen width in the system display metrics, not from the parent view's
 * width.
 */
package ir.norvizo.app.ui.navaFilters.subject

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import app.ui.click.ActionClickListener
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemChildSubjectBinding
import ir.norvizo.domain.model.Subject

class SubjectChildListAdapter(
    private val subSubjects: List<Subject.SubSubject>,
    allSubSubjects: ArrayList<Subject.SubSubject>,
    val soundType: String
) :
    RecyclerView.Adapter<SubjectChildListAdapter.GridEulogistViewHolder>() {
    /**
     * System resources report the whole display size, independent of this view's own configuration
     * or parent width.
     */
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val itemProfileBinding = ItemChildSubjectBinding.inflate(layoutInflater, parent, false)
        return GridEulogistViewHolder(itemProfileBinding.root)

    }

    override fun getItemCount(): Int = subSubjects.size


    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        val obj = subSubjects[position]

        val context = holder.itemView.resources
        holder.binding.apply {

            // The corner radius comes from a dimension resource in pixels, truncated to an Int.
            subjectImage.loadImage(
                url = obj.image,
                scale = 400,
                radius = context.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )

            val screenWidth = displayMetrics.widthPixels

            // Example: on a 1080 px wide screen, height is 1080 / 4 = 270 and width is 540 - 60 =
            // 480, so two cards fit a row with space left over.
            subjectLayout.layoutParams.apply {
                height = screenWidth / 4
                width = screenWidth / 2 - screenWidth / 18
                // Setting the params back on the view makes it apply the new size.
                subjectLayout.layoutParams = this
            }


            subjectTitle.text = obj.name

            // Opens the filtered list for this sub-subject, with this adapter's sound type.
            holder.itemView.setOnClickListener(ActionClickListener(17, this@SubjectChildListAdapter, obj))
        }


    }

    class GridEulogistViewHolder(itemView: View) : BaseViewHolder<ItemChildSubjectBinding>(itemView)

}
