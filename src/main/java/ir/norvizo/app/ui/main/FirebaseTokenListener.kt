/*
 * Handles the completion of a task that yields a Firebase token string. On success it records in
 * preferences that Firebase was initialized, then sends the token to the view model inside a
 * coroutine. When creator mode is on, it also copies the token to the clipboard. A failed task is
 * ignored entirely.
 */
package ir.norvizo.app.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import ir.norvizo.data.sharedPreferences.SharedPreferences

class FirebaseTokenListener(private val activity: MainActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            SharedPreferences.setBoolean(
                activity.appPreferences,
                "fireBaseIsInitialed",
                true
            )
            // Any exception from reading the result or launching the upload is swallowed, so the
            // creator-mode check below still runs.
            try {
                println("task.result2:" + task.result)

                val token = task.result
                activity.viewModel.launchCoroutine {
                    activity.viewModel.addFirebaseTokenToUser(token)
                }
            } catch (ignored: Exception) {
            }
            if (activity.appPreferences.prefs.getBoolean("isCreatorMode", false)) {

                val clipboard: ClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData =
                    ClipData.newPlainText(task.result, task.result)
                clipboard.setPrimaryClip(clip)
            }
        }
    }
}
