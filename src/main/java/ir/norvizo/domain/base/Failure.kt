/*
 * Failed Result outcome, carrying the HttpError with its status code and cause.
 */
package ir.norvizo.domain.base

data class Failure(val httpError: HttpError) : Result<Nothing>()
