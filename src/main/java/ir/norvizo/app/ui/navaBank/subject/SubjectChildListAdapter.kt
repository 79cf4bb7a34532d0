/*
 * Shows a group's sub-subjects as grid cells, each loading its image, sizing its container from
 * the screen width and showing its name. SubjectAdapter creates one per expanded group, sets items
 * and displayMetrics, then attaches it to a two-column GridLayoutManager.
 */
package ir.norvizo.app.ui.navaBank.subject

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemChildSubjectBinding
import ir.norvizo.domain.model.Subject.SubSubject
import callbacks.ChildClickListener
import android.view.View

class SubjectChildListAdapter : RecyclerView.Adapter<SubjectChildListAdapter.GridEulogistViewHolder>() {

    /**
     * Must be assigned before the first bind, because onBindViewHolder reads widthPixels from it
     * to size every cell.
     */
    lateinit var displayMetrics: DisplayMetrics

    lateinit var items: List<SubSubject>


    override fun onBindViewHolder(holder: GridEulogistViewHolder, position: Int) {

        val eulogist = items[position]
        val resources = holder.itemView.resources

        holder.binding.apply {

            imgSubject.loadImage(
                url = eulogist.image,
                width = 400,
                cornerRadius = resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )

            val widthPixels = displayMetrics.widthPixels

            val layoutParam: ViewGroup.LayoutParams = container.layoutParams
            // Integer division from the screen width: at 1080 px the cell is 270 px tall and
            // 1080/2 - 1080/18 = 540 - 60 = 480 px wide, which leaves a gap between the two
            // columns.
            layoutParam.height = widthPixels / 4
            layoutParam.width = (widthPixels / 2 - (widthPixels / 18))
            container.layoutParams = layoutParam

            titleText.text = eulogist.name


            holder.itemView.setOnClickListener(ChildClickListener(eulogist))

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder {
        val inflate = ItemChildSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridEulogistViewHolder(inflate.root)
    }

    override fun getItemCount(): Int = items.size

    class GridEulogistViewHolder(view: View) : BaseViewHolder<ItemChildSubjectBinding>(view)
}
