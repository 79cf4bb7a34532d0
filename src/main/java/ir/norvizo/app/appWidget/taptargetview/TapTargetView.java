/*
 * For a view target, lays out and animates the guide once the target has been measured, either at
 * once or after its next global layout through a one-shot listener. onTargetReady sizes the texts,
 * puts them above or below the target, sizes the outer circle to cover them and starts a 250 ms
 * animation. Each frame stores a progress value that onDraw multiplies into both radii and every
 * alpha. dismiss starts a second animation built with reverse set, or ends at once when no layout
 * was made; the dismissing and visible flags keep each end step to one run.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;

import click.ActionClickListener;
import tutorial.TapTargetLongClickListener;

/**
 * A guide shown over an activity: the screen is dimmed, an outer circle with the target's title and
 * description opens around the target view, and a tap on the target (or outside, when cancelable)
 * dismisses it.
 */
public class TapTargetView extends View {
    /** Hears the guide's end: a tap on the target, and the dismissal that follows any end. */
    public static class Listener {
        public void onTargetClick(TapTargetView view) {
        }

        public void onTargetDismissed(TapTargetView view) {
        }
    }

    public final ViewManager parent;
    public final TapTarget target;
    public final Listener listener;
    /**
     * Target bounds in this view's coordinates; onTargetReady fills it by shifting the target's
     * screen bounds by this view's own screen position.
     */
    public final Rect targetBounds = new Rect();
    public float lastTouchX;
    public float lastTouchY;
    public int[] outerCircleCenter;
    /** Set once the target's bounds are known; until then the guide draws nothing. */
    public Path outerCircle;
    public int targetCircleRadius;
    public int outerCircleRadius;
    public boolean isInteractable = true;
    public boolean cancelable = true;
    private boolean visible = true;
    private boolean dismissing;
    /**
     * The latest animated value; onDraw scales both radii and all alphas by it, so a progress of 0
     * draws nothing visible.
     */
    private float progress;
    private StaticLayout titleLayout;
    private StaticLayout descriptionLayout;
    private int textLeft;
    private int textTop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Each animation step redraws the guide at that step's size and opacity. */
    final FloatValueAnimatorBuilder.UpdateListener animationUpdateListener = value -> {
        progress = value;
        invalidate();
    };

    public TapTargetView(Context context, ViewManager parent, TapTarget target, Listener listener) {
        super(context);
        this.parent = parent;
        this.target = target;
        this.listener = listener;
        setOnClickListener(new ActionClickListener(this, 25));
        setOnLongClickListener(new TapTargetLongClickListener(this));
        if (target instanceof ViewTapTarget) {
            View view = ((ViewTapTarget) target).view;
            TargetBoundsRunnable ready = new TargetBoundsRunnable((ViewTapTarget) target, this::onTargetReady);
            // A target that is already laid out has readable bounds now; otherwise the bounds are
            // read after its next layout pass.
            if (view.isLaidOut()) {
                ready.run();
            } else {
                ViewTreeObserver observer = view.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new OneShotLayoutListener(observer, view, ready));
            }
        }
    }

    /** Adds a guide for target over the activity's window and returns it. */
    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TapTargetView view = new TapTargetView(activity, decor, target, listener);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static double distance(int x1, int y1, int x2, int y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Converts dp to pixels, dropping any fraction: at density 2.0, dp(44) gives 88.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Places the circles and texts from the target's screen bounds, then opens the guide. */
    private void onTargetReady() {
        // Without bounds the guide stays unset: outerCircle remains null, so onDraw draws nothing
        // and dismiss ends without animating.
        if (target.bounds == null) return;
        int[] offset = new int[2];
        getLocationOnScreen(offset);
        targetBounds.set(target.bounds);
        // Example: target screen bounds (100, 300, 200, 400) with this view at screen (0, 50)
        // become (100, 250, 200, 350).
        targetBounds.offset(-offset[0], -offset[1]);
        targetCircleRadius = dp(44);
        // Before this view's first layout its size is 0, so the display size stands in; the height
        // below is chosen the same way.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide view at density 3.0 gives min(1080 - 240, 1080) = 840 px of text
        // width.
        int textWidth = Math.min(width - dp(80), dp(360));
        TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(target.titleTextColor);
        titlePaint.setTypeface(target.titleTypeface);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, target.titleTextSize, getResources().getDisplayMetrics()));
        TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        descriptionPaint.setColor(target.descriptionTextColor);
        descriptionPaint.setTypeface(target.descriptionTypeface);
        descriptionPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        titleLayout = new StaticLayout(target.title == null ? "" : target.title, titlePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        descriptionLayout = new StaticLayout(target.description == null ? "" : target.description, descriptionPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // The 8 dp gap must match the one onDraw leaves between title and description, or the
        // circle would be sized for a different block.
        int textHeight = titleLayout.getHeight() + dp(8) + descriptionLayout.getHeight();
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        // The texts go below a target in the upper half of the screen and above one in the lower half.
        textLeft = Math.max(dp(40), Math.min(targetBounds.centerX() - textWidth / 2, width - dp(40) - textWidth));
        textTop = targetBounds.centerY() < height / 2 ? targetBounds.centerY() + targetCircleRadius + dp(20)
                : targetBounds.centerY() - targetCircleRadius - dp(20) - textHeight;
        outerCircleCenter = new int[]{targetBounds.centerX(), targetBounds.centerY()};
        // The radius reaches the text block's corner farthest from the target center, plus 20 dp:
        // center (540, 400) with text from x 120 to 960 and y 592 to 792 gives hypot(420, 392) ≈
        // 574, plus 60 px at density 3.0, so 634.
        int farX = Math.max(Math.abs(textLeft - outerCircleCenter[0]), Math.abs(textLeft + textWidth - outerCircleCenter[0]));
        int farY = Math.max(Math.abs(textTop - outerCircleCenter[1]), Math.abs(textTop + textHeight - outerCircleCenter[1]));
        outerCircleRadius = (int) Math.hypot(farX, farY) + dp(20);
        outerCircle = new Path();
        outerCircle.addCircle(outerCircleCenter[0], outerCircleCenter[1], outerCircleRadius, Path.Direction.CW);
        animate(false);
    }

    /**
     * Each call builds and starts a fresh animator; only the reverse one gets an end listener, so
     * only dismissal reacts to an animation ending.
     */
    private void animate(boolean reverse) {
        FloatValueAnimatorBuilder builder = new FloatValueAnimatorBuilder(reverse);
        if (reverse) builder.endListener = new TapTargetViewListener(this, 1);
        ValueAnimator animator = builder.build();
        animator.addUpdateListener(new FloatAnimatorUpdateListener(new TapTargetViewListener(this, 0)));
        animator.setDuration(250);
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before onTargetReady has placed the circles or after onDismiss has
        // hidden the guide.
        if (outerCircle == null || !visible) return;
        if (target.dimColor != null) {
            paint.setColor(target.dimColor);
            paint.setAlpha((int) (255 * target.dimAlpha * progress));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        paint.setColor(target.outerCircleColor);
        paint.setAlpha((int) (Math.min(255, target.outerCircleAlpha) * progress));
        canvas.drawCircle(outerCircleCenter[0], outerCircleCenter[1], outerCircleRadius * progress, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) (255 * progress));
        canvas.drawCircle(targetBounds.centerX(), targetBounds.centerY(), targetCircleRadius * progress, paint);
        if (target.drawable != null) {
            canvas.save();
            // The drawable is drawn from the target's top-left corner; its own bounds decide its
            // size.
            canvas.translate(targetBounds.left, targetBounds.top);
            target.drawable.setAlpha((int) (255 * progress));
            target.drawable.draw(canvas);
            canvas.restore();
        }
        canvas.save();
        canvas.translate(textLeft, textTop);
        // The text paints are reused on every frame, so each alpha is set again from the color's
        // own alpha times progress.
        titleLayout.getPaint().setAlpha((int) (Color.alpha(target.titleTextColor) * progress));
        titleLayout.draw(canvas);
        canvas.translate(0, titleLayout.getHeight() + dp(8));
        descriptionLayout.getPaint().setAlpha((int) (Color.alpha(target.descriptionTextColor) * progress));
        descriptionLayout.draw(canvas);
        canvas.restore();
    }

    /** Closes the guide; tappedTarget tells the listener the target itself was tapped. */
    public void dismiss(boolean tappedTarget) {
        if (dismissing) return;
        dismissing = true;
        // The target-click callback fires before the closing animation starts.
        if (tappedTarget && listener != null) listener.onTargetClick(this);
        // Without a layout there is nothing to animate, so the end step runs straight away.
        if (outerCircle == null) {
            new TapTargetViewListener(this, 1).onEnd();
        } else {
            animate(true);
        }
    }

    /** Runs once the closing animation ends, before the view leaves its parent. */
    void onDismiss(boolean userInitiated) {
        // Keeps the dismissal callback to one call even if this runs more than once.
        if (!visible) return;
        visible = false;
        if (listener != null) listener.onTargetDismissed(this);
    }
}
