/*
 * Handles two kinds of click on the fragment's views, picked by the action index. Action 0 opens
 * the navigation drawer on the main activity if the fragment's reference still yields one. Any
 * other value adds a manual-load log entry through the view model, then schedules the fragment's
 * auto-load task to run after a delay.
 */
package weltavik;

import android.view.View;

import ir.norvizo.app.ui.weltaVik.WeltaVikFragment;
import ir.norvizo.app.ui.main.MainActivity;
import ir.norvizo.data.database.model.LogEntity;
import ir.norvizo.data.networking.requestModel.LogChildModel;

import kotlin.collections.CollectionsKt;

public final class WeltaVikClickListener implements View.OnClickListener {

    public final int action;
    public final WeltaVikFragment fragment;

    public WeltaVikClickListener(WeltaVikFragment weltaVikFragment, int action) {
        this.action = action;
        this.fragment = weltaVikFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        WeltaVikFragment weltaVikFragment = this.fragment;
        switch (action) {
            case 0:
                System.out.println("btnDrawerMenu");
                // The reference can yield null, and then nothing opens.
                MainActivity mainActivity = (MainActivity) weltaVikFragment.getMainActivityRef().get();
                if (mainActivity != null) {
                    mainActivity.openDrawer();
                    break;
                }
                break;
            default:
                // The entry is tagged "random-sound" with value 0 and one child marking the load
                // as manually triggered.
                weltaVikFragment.getViewModel().addLog(new LogEntity("random-sound", 0, CollectionsKt.listOf(new LogChildModel("text", "manually-load"))));
                // Runs autoLoadTask 3000 ms (3 seconds) later on the fragment's handler. Each
                // click posts another run, so two quick clicks schedule the task twice.
                weltaVikFragment.handler.postDelayed(weltaVikFragment.autoLoadTask, 3000L);
                break;
        }
    }
}
