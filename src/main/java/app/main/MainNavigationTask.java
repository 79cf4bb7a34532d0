package app.main;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import ir.norvizo.R;
import ir.norvizo.app.ui.main.MainActivity;

import kotlin.Pair;

/**
 * Opens one destination and passes the argument under the key it reads: 0 is ticketId, 1 is page,
 * 2 and 3 are slug, and any other value is slug for soundCatFragment.
 */
public final class MainNavigationTask implements Runnable {
  public final int mode;
  public final MainActivity activity;
  public final String argument;

  public MainNavigationTask(MainActivity activity, String part, int mode) {
    super();
    this.mode = mode;
    this.activity = activity;
    this.argument = part;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        // If the LiveData or its current controller is null, the navigation is dropped and nothing
        // is retried or queued.
        LiveData<NavController> navControllerLiveData = activity.getNavControllerLiveData();
        if (navControllerLiveData != null) {
          NavController controller = navControllerLiveData.getValue();
          if (controller != null) {
            // A null argument still goes into the bundle, as a null string under the key.
            Pair<String, String> pair = new Pair<>("ticketId",argument);
            // Null options make the navigation use the destination's default settings.
            controller.navigate(R.id.pelsaTixFragment, BundleKt.bundleOf(pair),null);
          }
        }
        break;
      }
      case 1: {
        LiveData<NavController> navControllerLiveData1 = activity.getNavControllerLiveData();
        if (navControllerLiveData1!= null) {
          NavController controller1 = navControllerLiveData1.getValue();
          if (controller1 != null) {
            Pair<String, String> pair1 = new Pair<>("page",argument);
            controller1.navigate(R.id.pageFragment, BundleKt.bundleOf(pair1),null);
          }
        }
        break;
      }
      case 2: {
        LiveData<NavController> navControllerLiveData2 = activity.getNavControllerLiveData();
        if (navControllerLiveData2 != null) {
          NavController controller2 = navControllerLiveData2.getValue();
          if (controller2 != null) {
            Pair<String, String> pair2 = new Pair<>("slug",argument);
            controller2.navigate(R.id.rowPoemFragment, BundleKt.bundleOf(pair2),null);
          }
        }
        break;
      }
      case 3: {
        LiveData<NavController> navControllerLiveData3 = activity.getNavControllerLiveData();
        if (navControllerLiveData3 != null) {
          NavController controller3 = navControllerLiveData3.getValue();
          if (controller3 != null) {
            Pair<String, String> pair3 = new Pair<>("slug",argument);
            controller3.navigate(R.id.rowGridNavaFragment,BundleKt.bundleOf(pair3),null);
          }
        }
        break;
      }
      default:{
        LiveData<NavController> navControllerLiveData4 = activity.getNavControllerLiveData();
        if (navControllerLiveData4 != null) {
          NavController controller4 = navControllerLiveData4.getValue();
          if (controller4!= null) {
            Pair<String, String> pair4 = new Pair<>("slug",argument);
            controller4.navigate(R.id.soundCatFragment, BundleKt.bundleOf(pair4),null);
          }
        }
        break;
      }
    }
  }

}
