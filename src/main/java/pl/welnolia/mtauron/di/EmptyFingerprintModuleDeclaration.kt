/*
 * Koin module declaration that adds no definitions; FingerprintHandleModuleProvider uses it below
 * API 23.
 */
package pl.welnolia.mtauron.di

object EmptyFingerprintModuleDeclaration : Function1<org.koin.core.module.Module, kotlin.Unit> {
	override fun invoke(module: org.koin.core.module.Module){ }
}
