/*
 * Stateless top-level helpers: inflating a view, joining Room table metadata into text, storing a
 * column while creating a sized set, registering a Koin single, releasing resources by their
 * runtime type, and posting Loading or NoInternetState values to LiveData. Each helper works only
 * on its arguments and shares nothing with the others. The LiveData setters assign value directly,
 * so they must run on the main thread.
 */
@file:JvmName("CommonUtilsKt")

package app.errors

import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.room.util.TableInfo
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

fun inflateView(
    parent: ViewGroup,
    layoutRes: Int,
    root: ViewGroup,
    attachToRoot: Boolean,
    name: String,
    ): View {
    // The inflater comes from parent's context, but root and attachToRoot decide where the
    // inflated view is attached.
    val layoutInflater = LayoutInflater.from(parent.context)
    return layoutInflater.inflate(layoutRes, root, attachToRoot)
}


fun concatTableInfo(
    prefix: String,
    first: TableInfo,
    separator: String,
    second: TableInfo,
    ): String {
    // Each TableInfo is appended through its toString, so prefix "A" and separator "B" give A,
    // then first's text, then B, then second's text.
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}


fun putColumn(
    map: HashMap<String, TableInfo.Column>,
    key: String,
    column: TableInfo.Column,
    capacity: Int,
    ): HashSet<String> {
    // A key already in map has its column replaced; the returned set is new and empty, sized only
    // by capacity, and has no link to map.
    map.put(key, column)
    return HashSet(capacity)
}


@OptIn(KoinInternalApi::class)
fun <T> declareSingle(
    definition: BeanDefinition<T>,
    module: Module,
    ): SingleInstanceFactory<T> {
    // The same factory passed to module.indexPrimaryType is returned to the caller.
    val factory = SingleInstanceFactory(definition)
    module.indexPrimaryType(factory)
    return factory
}

fun closeQuietly(cursor: Cursor) {
    // Dispatches on the runtime type; a value matching none of the branches throws
    // IllegalArgumentException.
    when (val closeable: Any = cursor) {
        is AutoCloseable -> closeable.close()
        is ExecutorService -> {
            if (closeable != ForkJoinPool.commonPool()) {
                // The common pool cannot be shut down, so it is left alone.
                if (!closeable.isTerminated) {
                    closeable.shutdown()
                    var terminated = false
                    var interrupted = false
                    // Waits in one-day slices until the executor reports termination; only the
                    // first interrupt escalates to shutdownNow, and later ones just keep waiting.
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(
                                1,
                                TimeUnit.DAYS,
                                )
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // The interrupt swallowed inside the loop is restored on the current thread
                    // once waiting ends.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }

        is TypedArray -> closeable.recycle()
        is MediaMetadataRetriever -> closeable.release()
        is MediaDrm -> closeable.release()
        else -> throw IllegalArgumentException()
    }
}

fun <T> MutableLiveData<in Loading<T>>.setLoading() {
    this.value = Loading()
}

@JvmName("setLoadingOf")
fun <T> setLoading(loadingState: MutableLiveData<in Loading<T>>) = loadingState.setLoading()

@JvmName("setNoInternetOn")
fun <T> Exception.setNoInternet(data: MutableLiveData<in NoInternetState<T>>) = setNoInternet(this, data)

fun <T> setNoInternet(exception: Exception?, loadingState: MutableLiveData<in NoInternetState<T>>) {
    loadingState.value = NoInternetState(exception)
}

/** Posts a no-internet state on signal, for the screen that observes it. */
fun trigger(exception: Exception?, signal: MutableLiveData<Any>) = setNoInternet<Any>(exception, signal)

fun Class<*>.hasBundleKey(bundle: Bundle, s: String): Boolean {
    // The class loader is set before the lookup, so stored values are read with the receiver
    // class's loader; the bundle keeps that loader afterward.
    bundle.classLoader = this.classLoader
    return bundle.containsKey(s)
}
