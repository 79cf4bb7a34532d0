/*
 * Exposes one shared coroutine Mutex, created unlocked, as a static field.
 */
package ir.norvizo.app.base;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.MutexKt;

public abstract class BaseViewModelKt {

    public static final MutexImpl mutex = (MutexImpl) MutexKt.Mutex(false);
}
