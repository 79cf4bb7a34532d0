package ir.norvizo

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs [block] as the view models run their use cases: in a coroutine on the main looper, which the test thread turns until it ends. */
fun <T> onMainLooper(block: suspend CoroutineScope.() -> T): T {
    val work = CoroutineScope(Dispatchers.Main).async(block = block)
    while (!work.isCompleted) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }
    return runBlocking { work.await() }
}
