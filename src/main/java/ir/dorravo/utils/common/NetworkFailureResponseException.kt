package ir.dorravo.utils.common

/**
 * A request answered with an unsuccessful HTTP status.
 */
class NetworkFailureResponseException(request: String?, val code: Int) :
    Exception("Request ${request.orEmpty()} failed with status code $code") {
    constructor(code: Int) : this(null, code)
}
