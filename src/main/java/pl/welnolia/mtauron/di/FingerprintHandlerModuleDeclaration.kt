package pl.welnolia.mtauron.di

import android.app.KeyguardManager
import org.koin.android.ext.koin.androidApplication
import pl.welnolia.mtauron.fingerprint.FingerprintHandler

object FingerprintHandlerModuleDeclaration : Function1<org.koin.core.module.Module, kotlin.Unit> {
	/**
	 * Koin keeps one handler per container; the !! throws if no KeyguardManager is returned.
	 */
	override fun invoke(module: org.koin.core.module.Module){ module.single { FingerprintHandler(androidApplication().getSystemService(KeyguardManager::class.java)!!) } }
}
