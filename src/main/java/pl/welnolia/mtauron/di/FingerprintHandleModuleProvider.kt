package pl.welnolia.mtauron.di

import android.os.Build
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides [pl.welnolia.mtauron.fingerprint.FingerprintHandler] to koin DI
 * using special approach that returns either full module or empty module
 * depending on OS version (API 23 and newer get the full module).
 */
object FingerprintHandleModuleProvider : Function0<Module> {

	/**
	 * Below API 23 the module declares nothing, so resolving FingerprintHandler there fails
	 * instead of returning a handler.
	 */
	override fun invoke() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		module(moduleDeclaration = FingerprintHandlerModuleDeclaration)
	} else {
		module(moduleDeclaration = EmptyFingerprintModuleDeclaration)
	}

}
