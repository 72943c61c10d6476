/*
 * Supplies the Android platform modules, the worker module plus generated data, core, domain and
 * services modules, spread into initKoin's module list.
 */
package pl.welnolia.mtauron

import org.koin.core.module.Module
import org.koin.ksp.generated.module
import pl.welnolia.mtauron.core.AndroidCoreModule
import pl.welnolia.mtauron.core.AndroidServicesModule
import pl.welnolia.mtauron.core.workerModule
import pl.welnolia.mtauron.data.AndroidDataModule
import pl.welnolia.mtauron.domain.AndroidDomainModule

fun platformModules(): Array<Module> = arrayOf(
    workerModule, AndroidDataModule.module, AndroidCoreModule.module, AndroidDomainModule.module, AndroidServicesModule.module
)
