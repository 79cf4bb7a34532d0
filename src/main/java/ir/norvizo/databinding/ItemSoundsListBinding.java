/*
 * Holds direct references to the views of a sound list row and lets callers create the row through
 * DataBindingUtil.inflate with the item_sounds_list layout. The 25 fields are final and are set
 * once from the subclass's constructor, which passes the views in a fixed order. The getters below
 * return those same fields under the layout's id names. No variables or observable data are bound,
 * so this class never writes to these views itself.
 */
package ir.norvizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public abstract class ItemSoundsListBinding extends ViewDataBinding {

    public final FrameLayout downloadButton;

    public final AppCompatImageView moreButton;

    public final FrameLayout likeFrame;

    public final AppCompatImageView audioImage;

    public final AppCompatImageView contentImage;

    public final AppCompatImageView downloadImage;

    public final AppCompatImageView likeIcon;

    public final AppCompatImageView playImage;

    public final CircleImageView zakerImage;

    public final FrameLayout numberLayout;

    public final ConstraintLayout optionLayout;

    public final ConstraintLayout zakerLayout;

    public final LottieAnimationView likeAnimation;

    public final AppCompatImageView likeImage;

    public final ContentLoadingProgressBar playProgress;

    public final AppCompatSpinner optionSpinner;

    public final AppCompatTextView likeText;

    public final TextView numberText;

    public final TextView poemDescriptionText;

    public final TextView poemFirstText;

    public final AppCompatTextView seenText;

    public final AppCompatTextView timeText;

    public final TextView zakerNameText;

    public final View lineView;

    public final View topLineView;

    /**
     * Parameter order must match the argument order in the subclass. Swapping two views of the
     * same type, such as two of the seven AppCompatImageView parameters, would still compile but
     * store the wrong view in a field.
     */
    public ItemSoundsListBinding(View root, FrameLayout downloadButton, AppCompatImageView moreButton,
                                 FrameLayout likeFrame, AppCompatImageView audioImage, AppCompatImageView contentImage,
                                 AppCompatImageView downloadImage, AppCompatImageView likeIcon, AppCompatImageView playImage,
                                 CircleImageView zakerImage, FrameLayout numberLayout, ConstraintLayout optionLayout,
                                 ConstraintLayout zakerLayout, LottieAnimationView likeAnimation, AppCompatImageView likeImage,
                                 ContentLoadingProgressBar playProgress, AppCompatSpinner overFlowSpinner, AppCompatTextView likeText,
                                 TextView numberText, TextView poemDescriptionText, TextView poemFirstText, AppCompatTextView seenText,
                                 AppCompatTextView timeText, TextView zakerNameText, View lineView, View topLineView) {
        // Passes no binding component and zero observed fields, matching the empty bindings in the
        // subclass.
        super(null, root, 0);

        this.downloadButton = downloadButton;
        this.moreButton = moreButton;
        this.likeFrame = likeFrame;
        this.audioImage = audioImage;
        this.contentImage = contentImage;
        this.downloadImage = downloadImage;
        this.likeIcon = likeIcon;
        this.playImage = playImage;
        this.zakerImage = zakerImage;
        this.numberLayout = numberLayout;
        this.optionLayout = optionLayout;
        this.zakerLayout = zakerLayout;
        this.likeAnimation = likeAnimation;
        this.likeImage = likeImage;
        this.playProgress = playProgress;
        // The overFlowSpinner parameter is stored as optionSpinner, the field that
        // getSpnNavaOption, getSpinner and getClickTarget all return.
        this.optionSpinner = overFlowSpinner;
        this.likeText = likeText;
        this.numberText = numberText;
        this.poemDescriptionText = poemDescriptionText;
        this.poemFirstText = poemFirstText;
        this.seenText = seenText;
        this.timeText = timeText;
        this.zakerNameText = zakerNameText;
        this.lineView = lineView;
        this.topLineView = topLineView;
    }

    /**
     * Never attaches the row to root; with attachToRoot false, the inflater uses root only for
     * layout parameters. The cast holds only if DataBindingUtil returns an ItemSoundsListBinding
     * for this layout; any other class would throw ClassCastException.
     */
    public static ItemSoundsListBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (ItemSoundsListBinding) DataBindingUtil.inflate(inflater, R.layout.item_sounds_list, root, false);
    }

    /**
     * Passes attachToRoot straight through, so the caller decides whether the inflater adds the
     * row to root.
     */
    public static ItemSoundsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSoundsListBinding) DataBindingUtil.inflate(inflater, R.layout.item_sounds_list, root, attachToRoot);
    }
    // The layout's ids, as callers name the views.
    public AppCompatImageView getImgPlay() { return playImage; }
    public CircleImageView getImgZaker() { return zakerImage; }
    public AppCompatImageView getImgContent() { return contentImage; }
    public AppCompatImageView getImgAudio() { return audioImage; }
    public LottieAnimationView getLikeAnimView() { return likeAnimation; }
    public ConstraintLayout getLayoutOption() { return optionLayout; }
    /**
     * getViewLine and getViewLineTop return two separate views, slots 21 and 2 in the subclass's
     * array, not one view under two names.
     */
    public View getViewLine() { return lineView; }
    public View getViewLineTop() { return topLineView; }
    /**
     * getSpnNavaOption, getSpinner and getClickTarget return the same spinner object, so an
     * adapter or listener set through one is seen through the others.
     */
    public AppCompatSpinner getSpnNavaOption() { return optionSpinner; }
    public AppCompatSpinner getSpinner() { return optionSpinner; }
    public FrameLayout getFrmLike() { return likeFrame; }
    /**
     * Returns the ContentLoadingProgressBar from slot 13; that widget delays its show and hide
     * calls so that very short waits do not flash.
     */
    public ContentLoadingProgressBar getProgressSoundPlay() { return playProgress; }
    /**
     * The getter name follows the btnMore id while the field is named moreButton; both refer to
     * slot 6.
     */
    public AppCompatImageView getBtnMore() { return moreButton; }
    public AppCompatImageView getImgDownload() { return downloadImage; }
    /** The more button opens the options spinner. */
    public AppCompatSpinner getClickTarget() { return optionSpinner; }
}
