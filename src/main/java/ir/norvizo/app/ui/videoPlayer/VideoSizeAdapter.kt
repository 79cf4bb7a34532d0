/*
 * Spinner adapter for video size labels. Each drop-down row is built from a custom layout, and
 * tapping a row's text selects that position on the spinner and passes the index to the callback.
 */
package ir.norvizo.app.ui.videoPlayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import ir.norvizo.R
import app.ui.callbacks2.VideoPlayerResultHandler
import ir.norvizo.app.utils.hideView

class VideoSizeAdapter(
    context: Context,
    private val items: Array<String>,
    val spinner: AppCompatSpinner,
    val callback: VideoPlayerResultHandler
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items), SpinnerAdapter {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.video_size_item, parent, false)
        val tvItem: TextView = view.findViewById(R.id.text1)
        val currentItem = getItem(position)!!
        tvItem.text = currentItem

        // Hides the divider under the last row only, and makes it visible again on other rows,
        // since a recycled view may still have it hidden.
        if(position == items.size-1){
            hideView(view.findViewById(R.id.viewLine))
        } else {
            view.findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
        }

        // The listener is replaced on every call, so a reused row reports its current position
        // rather than the one it was first built for.
        tvItem.setOnClickListener {
            spinner.setSelection(position)
            callback.invoke(position)
        }
        return view
    }

}
