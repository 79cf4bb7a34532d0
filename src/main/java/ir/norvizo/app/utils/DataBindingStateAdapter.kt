/*
 * Binding adapters that show a ContentLoadingProgressBar while the bound state is Loading and hide
 * it for any other non-null state. setLoadingState repeats setProgressState's check under a second
 * attribute, and every alias below calls setProgressState, so all of these entry points behave
 * alike.
 */
@file:JvmName("DataBindingAdapterKt")
@file:JvmMultifileClass
package ir.norvizo.app.utils

import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import ir.norvizo.app.base.Loading

@BindingAdapter("visibilityLoadingViewState")
fun setProgressState(progressBar: ContentLoadingProgressBar, state: Any?) {
    // A null state returns without touching the bar, so a binding not yet set keeps the bar's
    // current visibility.
    state?.let {
        if (it is Loading<*>) {
            progressBar.show()
        } else {
            progressBar.hide()
        }
    }
}

@BindingAdapter("loadingState")
fun setLoadingState(progressBar: ContentLoadingProgressBar, state: Any?) {
    state?.let {
        if (it is Loading<*>) {
            progressBar.show()
        } else {
            progressBar.hide()
        }
    }
}


/**
 * The names the bindings call the loading adapter by: the bar shows while the state is Loading.
 */
fun bindLoadingState(progressBar: ContentLoadingProgressBar, state: Any?) = setProgressState(progressBar, state)

/**
 * JvmName gives the extension its own JVM name; without it, it would compile to the same static
 * signature as the top-level bindLoadingState and clash.
 */
@JvmName("bindLoadingStateOn")
fun ContentLoadingProgressBar.bindLoadingState(state: Any?) = setProgressState(this, state)

fun bindProgressState(progressBar: ContentLoadingProgressBar, state: Any?) = setProgressState(progressBar, state)

@JvmName("bindProgressStateOn")
fun ContentLoadingProgressBar.bindProgressState(state: Any?) = setProgressState(this, state)

fun bindViewState(progressBar: ContentLoadingProgressBar, state: Any?) = setProgressState(progressBar, state)

fun setViewState(progressBar: ContentLoadingProgressBar, state: Any?) = setProgressState(progressBar, state)
