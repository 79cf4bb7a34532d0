package ir.norvizo.domain.base

/**
 * Outcome of a repository call: a Success with the data or a Failure with the HTTP error.
 */
sealed class Result<out T>
