/*
 * A Runnable that navigates the main activity's NavController to one destination chosen by mode,
 * passing the argument string as the only bundle entry. Each branch reads the controller from the
 * activity's LiveData at run time. If either the LiveData or its current value is null, the task
 * does nothing, so a task that runs before a controller exists is dropped without failing.
 */
package app.main;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import ir.norvizo.R;
import ir.norvizo.app.ui.main.MainActivity;

import kotlin.Pair;

public final class MainNavigationTask implements Runnable {
  public final int mode;
  public final MainActivity activity;
  public final String argument;

  public MainNavigationTask(MainActivity activity, String argument, int mode) {
    super();
    this.mode = mode;
    this.activity = activity;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (mode) {
      // Mode 0 opens pelsaTixFragment with the argument under the key "ticketId".
      case 0: {
        LiveData<NavController> navControllerLiveData = activity.getNavControllerLiveData();
        if (navControllerLiveData != null) {
          NavController controller = navControllerLiveData.getValue();
          if (controller != null) {
            Pair<String, String> pair = new Pair<>("ticketId",argument);
            controller.navigate(R.id.pelsaTixFragment, BundleKt.bundleOf(pair),null);
          }
        }
        break;
      }
      // Mode 1 opens pageFragment with the argument under the key "page".
      case 1: {
        LiveData<NavController> navControllerLiveData = activity.getNavControllerLiveData();
        if (navControllerLiveData!= null) {
          NavController controller = navControllerLiveData.getValue();
          if (controller != null) {
            Pair<String, String> pair = new Pair<>("page",argument);
            controller.navigate(R.id.pageFragment, BundleKt.bundleOf(pair),null);
          }
        }
        break;
      }
      // Mode 2 opens rowPoemFragment. Modes 2 and 3 and the default branch all pass the argument
      // under the key "slug".
      case 2: {
        LiveData<NavController> navControllerLiveData = activity.getNavControllerLiveData();
        if (navControllerLiveData != null) {
          NavController controller = navControllerLiveData.getValue();
          if (controller != null) {
            Pair<String, String> pair = new Pair<>("slug",argument);
            controller.navigate(R.id.rowPoemFragment, BundleKt.bundleOf(pair),null);
          }
        }
        break;
      }
      // Mode 3 opens rowGridNavaFragment.
      case 3: {
        LiveData<NavController> navControllerLiveData = activity.getNavControllerLiveData();
        if (navControllerLiveData != null) {
          NavController controller = navControllerLiveData.getValue();
          if (controller != null) {
            Pair<String, String> pair = new Pair<>("slug",argument);
            controller.navigate(R.id.rowGridNavaFragment,BundleKt.bundleOf(pair),null);
          }
        }
        break;
      }
      // Any other mode, including negative values, opens soundCatFragment. For example, mode 7
      // with the argument "x" navigates there with slug=x.
      default:{
        LiveData<NavController> navControllerLiveData = activity.getNavControllerLiveData();
        if (navControllerLiveData != null) {
          NavController controller = navControllerLiveData.getValue();
          if (controller!= null) {
            Pair<String, String> pair = new Pair<>("slug",argument);
            controller.navigate(R.id.soundCatFragment, BundleKt.bundleOf(pair),null);
          }
        }
        break;
      }
    }
  }

}
