/*
 * Forwards a click on a course session row to the adapter's shared item click listener. It passes
 * the holder's root item view, the bound row position and the session's id, so whoever owns the
 * adapter decides what the click does.
 */
package app.course.session

import android.view.View
import ir.norvizo.app.ui.training.courseDetail.sessions.CourseSessionChildAdapter
import ir.norvizo.domain.model.Session

class CourseSessionClickListener(
    val adapter: CourseSessionChildAdapter,
    val holder: CourseSessionChildAdapter.CourseSessionViewHolder,
    val position: Int,
    val session: Session,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            0->adapter.itemClickListener.onItemClick(holder.itemView, position, session.id)
            else->adapter.itemClickListener.onItemClick(holder.itemView, position, session.id)
        }

    }

}
