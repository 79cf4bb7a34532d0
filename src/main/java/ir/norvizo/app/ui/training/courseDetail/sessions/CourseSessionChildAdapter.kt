/*
 * Binds one row per session in a course's session list, deciding from the purchase flag and each
 * session's type, fileId and itemType which of the video, document and lock controls show, and
 * which circle background and player icon the row gets. Taps on either the video or the document
 * button go to the shared SessionViewModel.ItemClickListener with the row's adapter position and
 * session id.
 */
package ir.norvizo.app.ui.training.courseDetail.sessions

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.ItemVideoCourseBinding
import ir.norvizo.domain.model.Session

class CourseSessionChildAdapter(
    val sessions: List<Session>,
    val itemClickListener: SessionViewModel.ItemClickListener,
    private val isPurchased: Boolean,
) : RecyclerView.Adapter<CourseSessionChildAdapter.CourseSessionViewHolder>() {

    override fun getItemCount() = sessions.size

    /**
     * Rows are recycled, so binding first hides the document, video and lock views and restores
     * the default play icon. Later steps then switch on only what this session needs. A fileId
     * overrides the earlier choice. For example, an unpurchased "sale" session with a fileId ends
     * with the lock icon, the grey circle, a hidden number and a visible document button.
     */
    override fun onBindViewHolder(holder: CourseSessionViewHolder, position: Int) {
        val video = sessions[position]
        val context = holder.itemView.context
        holder.binding.apply {
            hide(btnDocument)
            hide(btnVideo)
            hide(imgLock)
            btnPlayer.setImageResource(R.drawable.play_circle_course)
            txtTitle.text = video.name
            txtNumber.text = (position + 1).toString()
            if (isPurchased) {
                show(btnVideo)
                show(txtNumber)
                hide(imgLock)
                frmLock.background = ContextCompat.getDrawable(context, R.drawable.circle_fill_red)
            } else {
                if (video.type == "sale") {
                    hide(btnVideo)
                    hide(txtNumber)
                    show(imgLock)
                    frmLock.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.circle_fill_d8d8d8
                    )
                } else {
                    hide(imgLock)
                    show(txtNumber)
                    show(btnVideo)
                    frmLock.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.circle_fill_red
                    )
                }
            }
            if (video.fileId != null) {
                hide(btnVideo)
                show(btnDocument)
            }
            btnVideo.setOnClickListener {
                // The listener looks the session up by this position in its own course data, so
                // the list given to this adapter must keep the same order as that data's episodes.
                itemClickListener.onItemClick(holder.itemView, position, video.id)
            }

            if (video.itemType == "sound") {
                btnPlayer.setImageResource(R.drawable.play_sound_course)
            }

            btnDocument.setOnClickListener {
                itemClickListener.onItemClick(holder.itemView, position, video.id)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseSessionViewHolder {
        return CourseSessionViewHolder(DataBindingUtil.inflate<ItemVideoCourseBinding>(LayoutInflater.from(parent.context), R.layout.item_video_course, parent, false).root)
    }

    class CourseSessionViewHolder(view: View) : BaseViewHolder<ItemVideoCourseBinding>(view)


}
