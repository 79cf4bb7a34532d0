/*
 * Base binding for a video item exposing download and share buttons, the root LinearLayout, a
 * thumbnail image and a name text. The constructor stores the views it is given and passes zero
 * local fields and no binding component to ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ItemVideoSingleBinding extends androidx.databinding.ViewDataBinding {
  public static final int variableId;

  public final androidx.appcompat.widget.AppCompatImageView btnDownloadVideo;

  public final androidx.appcompat.widget.AppCompatImageView btnShare;

  public final android.widget.LinearLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  public final TextView nameText;

  static {
    variableId = 0;
  }

  public ItemVideoSingleBinding(View _root,
      androidx.appcompat.widget.AppCompatImageView btnDownloadVideo,
      androidx.appcompat.widget.AppCompatImageView btnShare,
      android.widget.LinearLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView thumbnail,
      TextView nameText) {
    super(null, _root, 0);
    this.btnDownloadVideo = btnDownloadVideo;
    this.btnShare = btnShare;
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
  }

}
