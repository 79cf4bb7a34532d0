/*
 * Successful Result holding data that may be null; statusCode defaults to 0 when not given.
 */
package ir.norvizo.domain.base

data class Success<out T>(
    val data: T?,
    val statusCode: Int = 0
) : Result<T>()
