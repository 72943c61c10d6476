/*
 * Holds one FileRepository, exposed unchanged through a read-only property.
 */
package pl.welnolia.mtauron.data

class FileRepositoryProvider(
    val fileRepository: FileRepository
)
