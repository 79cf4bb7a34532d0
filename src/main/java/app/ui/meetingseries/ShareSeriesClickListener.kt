/*
 * On click, shares the bound meeting series by passing its id and name to ShareUtil.shareSession.
 */
package app.ui.meetingseries

import android.content.Context
import android.view.View
import ir.norvizo.app.utils.ShareUtil
import ir.norvizo.domain.model.MeetingSeries

class ShareSeriesClickListener(
    val context: Context,
    val series: MeetingSeries,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        ShareUtil.shareSession(context, series.id, series.name)
    }
}
