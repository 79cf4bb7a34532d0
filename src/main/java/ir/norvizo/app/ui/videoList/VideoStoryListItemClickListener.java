/*
 * Callbacks from a video story list: a row click with its position and list, playing a video, and
 * sharing one.
 */
package ir.norvizo.app.ui.videoList;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface VideoStoryListItemClickListener {
    void onStoryRowClick(View view, int position, List value);
    void onVideoClick(Context context, String videoChatNo, String videoTitle);
    void onVideoShare(Context context, String videoTitle, String shareUrl);
}
