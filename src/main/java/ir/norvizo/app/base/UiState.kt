package ir.norvizo.app.base

/**
 * A screen state that holds any kind of data: Loading, Success, Error or NoInternetState.
 */
typealias UiState = ViewState<Any?>
