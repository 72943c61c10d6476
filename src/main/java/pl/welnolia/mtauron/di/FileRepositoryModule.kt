/*
 * Koin module registering one ProdFileRepository as the FileRepository, plus a
 * FileRepositoryProvider that wraps it.
 */
package pl.welnolia.mtauron.di

import org.koin.dsl.module
import pl.welnolia.mtauron.data.FileRepository
import pl.welnolia.mtauron.data.FileRepositoryProvider
import pl.welnolia.mtauron.data.ProdFileRepository

object FileRepositoryModule {
    val fileRepositoryModule =
        module {
            single<FileRepository> { ProdFileRepository() }
            single {
                // get() injects that same FileRepository singleton.
                FileRepositoryProvider(fileRepository = get())
            }
        }
}
