/*
 * Wraps a file's contents as one read-only, nullable string.
 */
package pl.welnolia.mtauron.data.model

class FileDto(
    val contents: String?
)
