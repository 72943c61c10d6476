/*
 * Registers FingerprintHandler in a Koin module, built from the Android context and two
 * dependencies Koin resolves by type; FingerprintHandleModuleProvider uses it from API 23 on.
 */
package pl.welnolia.mtauron.di

import org.koin.android.ext.koin.androidContext
import pl.welnolia.mtauron.fingerprint.FingerprintHandler

object FingerprintHandlerModuleDeclaration : Function1<org.koin.core.module.Module, kotlin.Unit> {
	/**
	 * Koin keeps one handler per container.
	 */
	override fun invoke(module: org.koin.core.module.Module){ module.single { FingerprintHandler(androidContext(), get(), get()) } }
}
