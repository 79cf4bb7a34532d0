/*
 * Receives broadcasts and takes no action on any delivered intent.
 */
package ir.norvizo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppRemoveListener : BroadcastReceiver() {



    override fun onReceive(context: Context, intent: Intent) {

    }

}
