package ir.norvizo.app.ui.main

import android.Manifest
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.delay

/**
 * Waits 10 seconds; the pending flag is cleared before any early return, so it is reset on every
 * path.
 */
suspend fun MainActivity.scheduleNotificationPermissionRequestIfNeeded() {
    delay(10_000)
    permissionRequestPending = false
    
    // پرمیشن را فقط در اندروید 13 (Tiramisu) به بالا درخواست کنید
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    
    // بررسی اینکه Activity هنوز در وضعیت معتبر است
    if (isFinishing || isDestroyed || lifecycle.currentState < Lifecycle.State.RESUMED) return
    
    // اگر قبلاً اجازه داده شده، دوباره درخواست نکنید
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
        return
    }
    // Set before launching, so it stays true even when launch throws and is only logged.
    permissionDialogShown = true
    try {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } catch (e: IllegalStateException) {
        Log.w("MainActivityPerm", "scheduleNotificationPermissionRequestIfNeeded: launcher unavailable", e)
    }
}
