/*
 * Base binding for a course item holding seven view references: number and title texts, document,
 * video and lock frames, and player and lock images. The constructor's argument order differs from
 * the field order, so a subclass must pass the views in argument order.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoCourseBinding extends ViewDataBinding {
    /**
     * Constant 0, set once in the static block.
     */
    public static final int variableId;
    public final TextView txtNumber;
    public final FrameLayout btnDocument;
    public final AppCompatImageView btnPlayer;
    public final FrameLayout btnVideo;
    public final FrameLayout frmLock;
    public final AppCompatImageView imgLock;
    public final TextView txtTitle;

    static {
        variableId = 0;
    }

    public ItemVideoCourseBinding(View _root,
                                      TextView txtNumber, FrameLayout btnDocument,
                                      AppCompatImageView btnPlayer, FrameLayout btnVideo,
                                      FrameLayout frmLock, AppCompatImageView imgLock,
                                      TextView txtTitle) {
        super(null, _root, 0);
        this.txtNumber = txtNumber;
        this.btnDocument = btnDocument;
        this.btnPlayer = btnPlayer;
        this.btnVideo = btnVideo;
        this.frmLock = frmLock;
        this.imgLock = imgLock;
        this.txtTitle = txtTitle;
    }
}
