/*
 * Fixed set of API error kinds, with ERROR as the general case.
 */
package pl.welnolia.mtauron.data.model

enum class ApiError {
    NOT_FOUND, BAD_REQUEST, UNPROCESSABLE, CONNECTION_ERROR, ERROR
}
