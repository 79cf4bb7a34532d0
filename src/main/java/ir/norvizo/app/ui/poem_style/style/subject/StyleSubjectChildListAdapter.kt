/*
 * Lays out the sub-subjects of one subject as grid cells, each with an optional image, a title and
 * a click action built from that sub-subject. Whoever creates the adapter must set both lateinit
 * fields before attaching it. Each cell's size comes from the stored screen width.
 */
package ir.norvizo.app.ui.poem_style.style.subject

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemChildSubjectBinding
import ir.norvizo.domain.model.Subject

class StyleSubjectChildListAdapter :
    RecyclerView.Adapter<StyleSubjectChildListAdapter.GridEulogistViewHolder>() {

    /**
     * Reading either field before it is set throws UninitializedPropertyAccessException, so
     * getItemCount cannot run first.
     */
    lateinit var subjects: List<Subject.SubSubject>
    lateinit var displayMetrics: DisplayMetrics

    override fun getItemCount() = subjects.size

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        val binding = holder.binding
        val subject = subjects[position]
        val resources = holder.itemView.resources
        // The image is cleared first so that a recycled cell with no image does not keep the
        // previous sub-subject's picture.
        binding.subjectImage.setImageDrawable(null)
        subject.image?.let { img ->
            binding.subjectImage.loadImage(
                img,
                400,
                resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )
        }
        // On a 1080 px wide screen, integer division gives a height of 270 and a width of 540 - 60
        // = 480, so two cells take 960 px and leave space between the columns.
        val screenWidth = displayMetrics.widthPixels
        binding.subjectLayout.layoutParams.apply {
            height = screenWidth / 4
            width = screenWidth / 2 - screenWidth / 18
        }.also { binding.subjectLayout.layoutParams = it }
        binding.subjectTitle.text = subject.name
        // a sub-subject opens the styles of that subject
        holder.itemView.setOnClickListener(ActionClickListener(subject, 28))

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GridEulogistViewHolder {
        return GridEulogistViewHolder(
            ItemChildSubjectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ).root
        )
    }

    class GridEulogistViewHolder(itemView: View) : BaseViewHolder<ItemChildSubjectBinding>(
        itemView
    )

}
