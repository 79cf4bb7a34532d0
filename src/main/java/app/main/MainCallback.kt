package app.main

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnFailureListener

/** MainActivity's small callbacks: 15 pads the main content by the system bars, 16 logs a failed FCM token request. */
class MainCallback(val kind: Int) : OnApplyWindowInsetsListener, OnFailureListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onFailure(e: Exception) {
        Log.w("MainActivity", "callback $kind failed", e)
    }
}
