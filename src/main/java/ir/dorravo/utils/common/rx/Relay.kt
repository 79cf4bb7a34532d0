package ir.dorravo.utils.common.rx

import ir.dorravo.internal.cpuExecutorService
import ir.dorravo.utils.common.Time
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A stream of values handed to its subscribers in the order they were emitted. Derived relays
 * (filter, debounce, emitEvery) subscribe to their source when they are created.
 */
abstract class Relay<T> {
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    fun subscribe(observer: (T) -> Unit) {
        observers.add(observer)
    }

    protected fun emit(value: T) {
        observers.forEach { it(value) }
    }

    /** Passes on only the values matching [predicate]. */
    fun filter(predicate: (T) -> Boolean): Relay<T> {
        val relay = PublishRelay<T>()
        subscribe { if (predicate(it)) relay.accept(it) }
        return relay
    }

    /** Passes on the latest value once [time] has passed without a newer one. */
    fun debounce(time: Time): Relay<T> {
        val relay = PublishRelay<T>()
        var pending: ScheduledFuture<*>? = null
        val lock = Any()
        subscribe { value ->
            synchronized(lock) {
                pending?.cancel(false)
                pending = cpuExecutorService.schedule({ relay.accept(value) }, time.toMillis(), TimeUnit.MILLISECONDS)
            }
        }
        return relay
    }

    /** Passes on every [count]th value. */
    fun emitEvery(count: Int): Relay<T> {
        val relay = PublishRelay<T>()
        var seen = 0
        subscribe { value ->
            val emit = synchronized(this) {
                seen += 1
                if (seen >= count) {
                    seen = 0
                    true
                } else false
            }
            if (emit) relay.accept(value)
        }
        return relay
    }
}
