/*
 * Reacts to the activation-null broadcast by opening AutoActivationActivity, but only when no user
 * info row is stored.
 */
package ir.norvizo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.norvizo.activity.AutoActivationActivity;
import ir.norvizo.application.AppConfig;
import ir.norvizo.database.Db;

public class ActivationNullReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is matched case-insensitively, and an intent without an action is ignored.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(NavaAction.ACTION_ACTIVATION_NULL)) {
            if (AppConfig.DEBUG)
                Log.i(AppConfig.LOG_TAG, "ActivationNullReceiver : " + intent.getAction());

            boolean shouldShowAuto = Db.UserInfo.select() == null ;
            if (shouldShowAuto) {
                Intent myIntent = new Intent(context, AutoActivationActivity.class);
                // Required because a receiver's Context is not an Activity, and starting an
                // activity from such a context needs a new task.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(myIntent);
            }
        }
    }
}
