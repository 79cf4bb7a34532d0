package ir.norvizo.domain.base

/**
 * What a view model hands its callbacks for a Success: the data and the response's status code.
 */
data class SuccessModel<out T>(val value: T?, val statusCode: Int)
