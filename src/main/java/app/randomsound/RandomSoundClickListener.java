/*
 * A click listener for the random sound fragment. Mode 0 asks the fragment to animate out and
 * dismiss. Any other mode shrinks the button layout to zero scale over 400 ms and schedules
 * follow-up work.
 */
package app.randomsound;

import android.view.View;
import android.view.animation.LinearInterpolator;

import ir.norvizo.app.ui.appUpdate.RandomSoundFragment;

import app.tasks.DelayedFragmentTask;

public final class RandomSoundClickListener implements View.OnClickListener {
  public final int mode;
  public final RandomSoundFragment fragment;

  public RandomSoundClickListener(RandomSoundFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (mode) {
      case 0: {
        fragment.animateOutAndDismiss();
        break;
      }
      default:{
        // When the shrink ends, a SoundButtonRunnable in mode 2 runs on the fragment.
        fragment.getBinding().frmBtnLayout.animate()
            .scaleX(0.0f)
            .scaleY(0.0f)
            .setDuration(400)
            .setInterpolator(new LinearInterpolator())
            .withEndAction(new SoundButtonRunnable(fragment, 2))
            .start();
        // The task is posted 2500 ms after the click, independently of the animation, so it fires
        // about 2100 ms after a 400 ms shrink completes.
        final DelayedFragmentTask task = new DelayedFragmentTask(0, 3, fragment);
        fragment.getUiHandler().postDelayed(task, 2500);
        break;
      }
    }
  }
}
