/*
 * Fills the grid inside a subject group's child row. Each cell shows one sub-subject's image and
 * name and is sized from the display width. A tap first runs the no-argument callback, then
 * reports the cell's position and its group's position to the listener.
 */
package ir.norvizo.app.ui.poem_style.poem.subject

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemChildSubjectBinding
import ir.norvizo.domain.model.Subject

class PoemSubjectChildListAdapter(
    private val subSubjects: List<Subject.SubSubject>,
    val clickListener: OnSubjectItemClickListener,
    val callBackClickItems: () -> Unit, val groupPosition: Int,
): RecyclerView.Adapter<PoemSubjectChildListAdapter.GridEulogistViewHolder>(){
    /**
     * Taken from the system resources, not from a view's context, so cell sizes follow the whole
     * display's width.
     */
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun getItemCount(): Int =  subSubjects.size

    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {
        var viewBinding = holder.binding


        val subSubject = subSubjects[position]

        val resources = holder.itemView.resources

        if (subSubject.image != null) {
            viewBinding.subjectImage.loadImage(
                subSubject.image,
                400,
                resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )
        } else {
            // Clearing the image keeps a recycled cell from showing the previous sub-subject's
            // picture.
            viewBinding.subjectImage.setImageDrawable(null)
        }


        val widthPixcel = displayMetrics.widthPixels
        var layoutParams = viewBinding.subjectLayout.layoutParams
        // Example: at 1080 pixels wide, a cell is 270 high and 540 − 60 = 480 wide, which leaves
        // room for two columns.
        layoutParams.height = widthPixcel / 4
        layoutParams.width = widthPixcel / 2 - widthPixcel / 18
        viewBinding.subjectLayout.layoutParams = layoutParams

        viewBinding.subjectTitle.text = subSubject.name

        holder.itemView.setOnClickListener {
            // The callback runs before the listener. The position was captured when the cell was
            // bound.
            callBackClickItems.invoke()
            clickListener.onSubjectItemClick(holder.itemView, position, groupPosition)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder {
        val viewBinding = ItemChildSubjectBinding.inflate(
            LayoutInflater.from(parent. context),
            parent
        )
        return GridEulogistViewHolder(viewBinding.root)
    }


    class GridEulogistViewHolder(itemView: View) : BaseViewHolder<ItemChildSubjectBinding>(itemView)
}
