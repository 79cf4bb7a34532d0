package ir.norvizo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receiver registered for the SMS retriever broadcast; screens extend it to read the code from the message. */
open class SmsListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
