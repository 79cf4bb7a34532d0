/*
 * Pairs an HTTP status code with the throwable that caused the failure.
 */
package ir.norvizo.domain.base

class HttpError(val statusCode:Int, val throwable: Throwable)
