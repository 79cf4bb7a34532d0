/*
 * ViewState variant holding a failure's Throwable and an optional status code.
 */
package ir.norvizo.app.base

class Error<T>(val error: Throwable, val code: Int?) : ViewState<T>()
