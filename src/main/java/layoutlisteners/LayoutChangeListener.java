/*
 * Serves three kinds of layout targets, chosen by type. Type 0 reacts to a size change by posting
 * a DispatchTask for a carousel layout manager. Type 1 reacts to a size change, while the popup is
 * showing, by calling u() and repositioning the player control view's popup. Any other type copies
 * a visible badge image view's drawing rect into its badge bounds. The target is stored as Object
 * and cast in each branch, so pairing a type with the wrong target throws ClassCastException on
 * the first layout change.
 */
package layoutlisteners;

import app.common.DispatchTask;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;

import ir.norvizo.app.appWidget.chipnavigation.view.BadgeDrawable;
import ir.norvizo.app.appWidget.chipnavigation.view.BadgeImageView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int type;

    public LayoutChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                // Only a size change counts: a move from left 0, right 100 to left 10, right 110
                // keeps the width at 100 and is ignored.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posting runs the task later from the view's message queue, not inside this
                    // layout callback.
                    view.post(new DispatchTask(carouselLayoutManager, 8));
                    return;
                }
                return;
            case 1:
                PlayerControlView playerControlView = (PlayerControlView) obj;
                int margin = playerControlView.D;
                PopupWindow popupWindow = playerControlView.C;
                // Returns early when neither dimension changed or when the popup is not showing.
                if ((right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) || !popupWindow.isShowing()) {
                    return;
                }
                playerControlView.u();
                // With a 1080-wide control, a 400-wide popup and margin 16, the x offset is
                // 1080-400-16 = 664. The y offset shifts the popup up by its height plus the
                // margin. Passing -1 keeps the popup's current width and height.
                popupWindow.update(view, playerControlView.getWidth() - popupWindow.getWidth() - margin, -popupWindow.getHeight() - margin, -1, -1);
                return;
            default:
                BadgeImageView badgeImageView = (BadgeImageView) obj;
                int ignored = BadgeImageView.DEFAULT_VALUE;
                // 0 is View.VISIBLE; invisible or gone badges keep their old bounds.
                if (badgeImageView.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = badgeImageView.badge;
                    Rect rect = new Rect();
                    // getDrawingRect fills the rect with the view's visible area in its own
                    // coordinates, scroll offset included.
                    badgeImageView.getDrawingRect(rect);
                    badgeDrawable.updateBounds(rect);
                    return;
                }
                return;
        }
    }
}
