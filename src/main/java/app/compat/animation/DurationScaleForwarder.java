package app.compat.animation;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

/**
 * Forwards duration scale changes from the {@link ValueAnimator} to the
 * {@link AnimationHandler} that owns the given listener.
 */
public final class DurationScaleForwarder implements  ValueAnimator.DurationScaleChangeListener{
  public final AnimationHandler.DurationScaleChangeListener33 listener;

  public DurationScaleForwarder(AnimationHandler.DurationScaleChangeListener33 listener) {
    this.listener = listener;
  }

  @Override
  public void onChanged(float scale) {
    // Writes the new scale directly into the owning handler's field, and no other code is notified
    // here.
    listener.this$0.mDurationScale = scale;
  }
}
