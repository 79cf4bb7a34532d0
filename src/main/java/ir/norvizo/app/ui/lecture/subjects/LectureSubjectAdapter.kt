/*
 * Lists one group's sub-subject names as a flat RecyclerView, nested inside the child row of
 * LectureParentSubjectAdapter. Each row shows its sub-subject name, and a tap reports the row
 * position and the owning group's position to the shared OnSubjectItemClickListener.
 */
package ir.norvizo.app.ui.lecture.subjects

import ir.norvizo.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.databinding.ItemLectureSubjectBinding
import ir.norvizo.domain.model.Subject

class LectureSubjectAdapter(
    private val subjects: List<Subject.SubSubject>,
    type:String,
    val onSubjectItemClickListener: OnSubjectItemClickListener,
    val parentPosition: Int
) : RecyclerView.Adapter<LectureSubjectAdapter.LectureSubjectViewHolder>() {

    class LectureSubjectViewHolder(view: View) : BaseViewHolder<ItemLectureSubjectBinding>(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureSubjectViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemLectureSubjectBinding>(LayoutInflater.from(parent.context), R.layout.item_lecture_subject, parent, false)
        return LectureSubjectViewHolder(itemBinding.root)
    }

    override fun getItemCount(): Int {
        // The list is taken as given and never changed here, so the count stays fixed for this
        // adapter's life.
        return subjects.size
    }

    override fun onBindViewHolder(holder: LectureSubjectViewHolder, position: Int) {
        val item = subjects[position]
        holder.binding.titleText.text = item.name

        // The position captured at bind time is reported with parentPosition; after a filter both
        // refer to the filtered list, not to the full subject list.
        holder.itemView.setOnClickListener {
            onSubjectItemClickListener.onSubjectItemClick(it, position, parentPosition)
        }
    }
}
