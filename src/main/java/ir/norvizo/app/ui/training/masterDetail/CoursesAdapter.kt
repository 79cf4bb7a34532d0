/*
 * Shows a list of Course objects in a RecyclerView, with one data-bound row per course, and
 * reports each row tap with that course's id. Both lateinit properties must be set before the
 * adapter is attached, because getItemCount and every bind read them.
 */
package ir.norvizo.app.ui.training.masterDetail

import ir.norvizo.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.CourseVideoItemsBinding
import ir.norvizo.domain.model.Course

class CoursesAdapter() : RecyclerView.Adapter<CoursesAdapter.CourseItemViewHolder>() {
    lateinit var items: List<Course>
    lateinit var itemClickListener: CourseItemsClickListener

    class CourseItemViewHolder(view: View) :
        BaseViewHolder<CourseVideoItemsBinding>(view)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CourseItemViewHolder, position: Int) {
        val item = (items)[position]
        with(holder.binding) {
            // The course name goes into moneyUnitText and the formatted price into titleText, with
            // a fixed label in amountText. The zero-price branch below then overwrites the last
            // two.
            moneyUnitText.setText(item.name)
            titleText.setText(item.getPrice3Digit())
            amountText.setText("\u062a\u0648\u0645\u0627\u0646")

            // Only the exact string "0" takes this branch. A price such as "0.0" or "00" keeps the
            // formatted price and label.
            if (item.price == "0") {
                titleText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646")
                amountText.setText("")
            }

            minText.setText(item.hoursDuration())
            // Only the first image is loaded, so an empty courseImages list throws here.
            masterImage.setImageWithGlide(item.courseImages[0], null)
        }

        // The listener is set again on each bind, so a recycled row reports the id of the item now
        // bound to it.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(it, item.id) }



    }

    /**
     * attachToRoot is false because the RecyclerView attaches rows itself. The holder keeps only
     * the inflated root view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseItemViewHolder {
        return CourseItemViewHolder(
            DataBindingUtil.inflate<CourseVideoItemsBinding>(LayoutInflater.from(parent.context), R.layout.course_video_items, parent, false).root
        )
    }

}
