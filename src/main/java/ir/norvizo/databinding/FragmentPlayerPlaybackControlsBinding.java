/*
 * Declares typed references to the playback-control views. These are the like, download, repeat,
 * shuffle, seek, previous and play/pause controls with their frames, two Lottie animation views, a
 * loading indicator, the progress seek bar and the title, time, buffer, like-count and seen-count
 * texts. The constructor only stores what a subclass passes in; it neither looks views up nor
 * binds data.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentPlayerPlaybackControlsBinding extends ViewDataBinding {
    /**
     * Filled from the view with id btnDownloadNava in the concrete binding, which is a FrameLayout
     * there rather than a button.
     */
    @NonNull
    public final FrameLayout downloadNavaContainer;

    @NonNull
    public final AppCompatImageButton likeButton;

    @NonNull
    public final AppCompatImageView navaButton;

    @NonNull
    public final AppCompatImageButton repeatButton;

    @NonNull
    public final AppCompatImageButton seekForwardButton;

    @NonNull
    public final AppCompatImageButton seekPreviousButton;

    @NonNull
    public final AppCompatImageButton shuffleButton;

    /**
     * Taken from the equalizer id and typed as LottieAnimationView, so callers can control the
     * animation without casting.
     */
    @NonNull
    public final LottieAnimationView equalizerView;

    /**
     * Filled from frmSeek15Forward, the frame around seekForwardButton; seekPreviousContainer
     * plays the same role for the backward button.
     */
    @NonNull
    public final FrameLayout seekForwardContainer;

    @NonNull
    public final FrameLayout seekPreviousContainer;

    @NonNull
    public final AppCompatImageButton downloadImage;

    @NonNull
    public final ConstraintLayout controlLayout;

    /**
     * A second Lottie view, filled from likeAnimView; it has the same type as equalizerView, so
     * swapping the two arguments would still compile but bind the wrong views.
     */
    @NonNull
    public final LottieAnimationView likeAnimationView;

    @NonNull
    public final AppCompatImageButton likeImage;

    @NonNull
    public final AppCompatImageView playPauseButton;

    @NonNull
    public final FrameLayout playPauseContainer;

    /**
     * Filled from id playPauseLoading, which sits in slot 32 next to playPauseButton in slot 31
     * and playPauseContainer in slot 30.
     */
    @NonNull
    public final CircularProgressIndicator playPauseLoadingIndicator;

    @NonNull
    public final AppCompatImageButton previousButton;

    /**
     * An AppCompatSeekBar, not a Material slider, so progress listeners must use the SeekBar API.
     */
    @NonNull
    public final AppCompatSeekBar progressSlider;

    /**
     * Filled from songCurrentProgress, while totalTimeText comes from songTotalTime.
     */
    @NonNull
    public final MaterialTextView currentTimeText;

    @NonNull
    public final MaterialTextView totalTimeText;

    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView bufferPercentText;

    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * Declared as a plain TextView, not a MaterialTextView, to match the TextView cast for id
     * txtLike in the concrete binding.
     */
    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final MaterialTextView occasionText;

    @NonNull
    public final MaterialTextView seenCountText;

    /**
     * Every parameter is positional, and many share a type: there are nine AppCompatImageButtons
     * and ten MaterialTextViews. Reordering the parameters here without changing the subclass's
     * super call in the same way still compiles but puts views in the wrong fields.
     */
    public FragmentPlayerPlaybackControlsBinding(View _root,
            FrameLayout downloadNavaContainer,
            AppCompatImageButton likeButton, AppCompatImageView navaButton,
            AppCompatImageButton repeatButton, AppCompatImageButton seekForwardButton,
            AppCompatImageButton seekPreviousButton, AppCompatImageButton shuffleButton,
            LottieAnimationView equalizerView, FrameLayout seekForwardContainer,
            FrameLayout seekPreviousContainer, AppCompatImageButton downloadImage,
            ConstraintLayout controlLayout, LottieAnimationView likeAnimationView,
            AppCompatImageButton likeImage, AppCompatImageView playPauseButton,
            FrameLayout playPauseContainer,
            CircularProgressIndicator playPauseLoadingIndicator,
            AppCompatImageButton previousButton, AppCompatSeekBar progressSlider,
            MaterialTextView currentTimeText, MaterialTextView totalTimeText,
            MaterialTextView bodyText, MaterialTextView titleText,
            MaterialTextView bufferPercentText, MaterialTextView descriptionText,
            TextView likeCountText, MaterialTextView occasionText,
            MaterialTextView seenCountText) {
        // No observable local fields are registered, so the base class never calls onFieldChange
        // for this binding.
        super(null, _root, 0);
        this.downloadNavaContainer = downloadNavaContainer;
        this.likeButton = likeButton;
        this.navaButton = navaButton;
        this.repeatButton = repeatButton;
        this.seekForwardButton = seekForwardButton;
        this.seekPreviousButton = seekPreviousButton;
        this.shuffleButton = shuffleButton;
        this.equalizerView = equalizerView;
        this.seekForwardContainer = seekForwardContainer;
        this.seekPreviousContainer = seekPreviousContainer;
        this.downloadImage = downloadImage;
        this.controlLayout = controlLayout;
        this.likeAnimationView = likeAnimationView;
        this.likeImage = likeImage;
        this.playPauseButton = playPauseButton;
        this.playPauseContainer = playPauseContainer;
        this.playPauseLoadingIndicator = playPauseLoadingIndicator;
        this.previousButton = previousButton;
        this.progressSlider = progressSlider;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.bufferPercentText = bufferPercentText;
        this.descriptionText = descriptionText;
        this.likeCountText = likeCountText;
        this.occasionText = occasionText;
        this.seenCountText = seenCountText;
    }
}
