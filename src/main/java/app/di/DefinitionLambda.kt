/*
 * Routes each invoke call to one fixed behaviour, selected by the kind value given at
 * construction. The definition branches look up their dependencies in the given DefinitionScope by
 * class and return whatever the matching DataModule or NetworkModule provider function builds. The
 * instance keeps no state between calls. The fold branches take an accumulator and one context
 * element and return the next accumulator, so the caller must feed elements in one at a time and
 * pass each result back in. Only the last branch changes the accumulator object it receives.
 */
package app.di

import androidx.compose.runtime.Composer
import coroutines.ContextElement
import functions.ActionFactory
import kotlinx.coroutines.ThreadContextElement
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.data.DataModule
import pl.welnolia.mtauron.data.WelnoliaDatabase
import pl.welnolia.mtauron.data.di.NetworkModule
import pl.welnolia.mtauron.data.network.BaseOkHttpBuilder
import pl.welnolia.mtauron.data.network.NetworkInterceptor
import pl.welnolia.mtauron.data.network.RefreshTokenAuthenticator
import pl.welnolia.mtauron.data.network.WelnoliaKtorfitBuilder
import pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences.`ComposableSingletons$TermsOfServiceAndLicencesScreenKt`
import scope.DefinitionScope
import threads.ThreadContextState

/**
 * Shared two-argument function whose behaviour is picked by [kind]: Koin-style
 * definitions (0..19), a composable body (20) and folds over coroutine context
 * elements (21 and above).
 */
class DefinitionLambda(@JvmField val kind: Int) : ActionFactory<Any?, Any?, Any?> {

    /**
     * What p0 and p1 must hold depends on kind. Kinds 0 to 19 read only p0 and ignore p1. Each
     * cast throws ClassCastException when the argument has a different type.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Kind is never range-checked, so every value above 22, and any negative value, falls
        // through to the last branch.
        when (kind) {
            0 -> {
                val scope = p0 as DefinitionScope
                // The three DAO definitions each resolve WelnoliaDatabase from the scope on every
                // call and pass it to DataModule.
                return DataModule.provideArchivalInvoicesDao(scope.get(WelnoliaDatabase::class, null, null) as WelnoliaDatabase)
            }
            1 -> {
                val scope = p0 as DefinitionScope
                return DataModule.provideBaseContractDao(scope.get(WelnoliaDatabase::class, null, null) as WelnoliaDatabase)
            }
            2 -> {
                val scope = p0 as DefinitionScope
                return DataModule.providePaymentsDao(scope.get(WelnoliaDatabase::class, null, null) as WelnoliaDatabase)
            }
            // Every service branch from here on, except 11 and 19, asks the scope for a
            // WelnoliaKtorfitBuilder and a BuildConfigProvider on each call. Those two types must
            // therefore be resolvable from the scope before any of these definitions runs.
            3 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideAccountService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            4 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideAddressService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            5 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideAgreementService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            6 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideCMSService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            7 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideBalanceService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            8 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideConfigurationService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            9 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideConnectService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            10 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideContractService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            // Unlike the service branches, this OkHttp definition needs three dependencies, and
            // all three must be resolvable in the scope: the base builder, the interceptor and the
            // refresh-token authenticator.
            11 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideServerOkhttp(
                    scope.get(BaseOkHttpBuilder::class, null, null) as BaseOkHttpBuilder,
                    scope.get(NetworkInterceptor::class, null, null) as NetworkInterceptor,
                    scope.get(RefreshTokenAuthenticator::class, null, null) as RefreshTokenAuthenticator
                )
            }
            12 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideHelpdeskService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            13 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideInvoiceService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            14 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideMeterService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            15 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.providePaymentService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            16 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideTerminalService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            17 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideTermsOfServiceService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            18 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideUsageService(
                    scope.get(WelnoliaKtorfitBuilder::class, null, null) as WelnoliaKtorfitBuilder,
                    scope.get(BuildConfigProvider::class, null, null) as BuildConfigProvider
                )
            }
            // This second OkHttp definition takes only the base builder, so it is built without
            // the interceptor and authenticator that kind 11 passes.
            19 -> {
                val scope = p0 as DefinitionScope
                return NetworkModule.provideImageLoaderOkhttp(scope.get(BaseOkHttpBuilder::class, null, null) as BaseOkHttpBuilder)
            }
            // Here p0 must be a Composer rather than a DefinitionScope, and p1 is cast to Int and
            // passed on unchanged as appBarContent's second argument.
            20 -> {
                val scope = p0 as Composer
                return `ComposableSingletons$TermsOfServiceAndLicencesScreenKt`.appBarContent(scope, p1 as Int)
            }
            21 -> {
                // Counts thread context elements; a zero count is replaced by the element itself
                val scope = p0
                val element = p1 as ContextElement
                if (element is ThreadContextElement<*>) {
                    // Any accumulator that is not an Int counts as 1. Example: starting at 0, the
                    // first thread element returns the element itself. When that element comes
                    // back in as p0, it counts as 1, so the second element returns 2 and a third
                    // returns 3.
                    val count = scope as? Int ?: 1
                    // The result is therefore the lone element when exactly one thread element is
                    // seen, and an Int count of 2 or more when there are several.
                    return if (count == 0) element else count + 1
                }
                // Elements that are not ThreadContextElement pass the accumulator through
                // untouched, so a fold that starts at 0 and finds none still ends at 0.
                return scope
            }
            22 -> {
                // Keeps the first thread context element found
                val scope = p0 as ThreadContextElement<*>?
                val element = p1 as ContextElement
                if (scope == null) {
                    // While no element has been kept, a non-thread element yields null. The next
                    // call then still sees null and keeps looking.
                    return element as? ThreadContextElement<*>
                }
                // Once an element is held, every later element is ignored, so the fold returns the
                // earliest ThreadContextElement in traversal order.
                return scope
            }
            else -> {
                // Updates each thread context element and records its previous state
                val scope = p0 as ThreadContextState
                val element = p1 as ContextElement
                // Non-thread elements leave the state and its index untouched, so the index ends
                // up equal to the number of thread elements seen.
                if (element is ThreadContextElement<*>) {
                    val copied = element as ThreadContextElement<*>
                    // updateThreadContext runs before anything is recorded, and its return value
                    // is stored as the old state for this element.
                    val oldState = copied.updateThreadContext(scope.context)
                    val values = scope.values
                    val index = scope.index
                    // The values and elements arrays must each have at least as many slots as
                    // there are thread elements. Otherwise this write or the next one throws
                    // ArrayIndexOutOfBoundsException.
                    values[index] = oldState
                    val elements = scope.elements
                    // The index advances before the element is stored, but the store uses the
                    // local copy. Example: at index 2, the old state and the element both land in
                    // slot 2 and the state's index becomes 3, keeping the two arrays paired by
                    // position.
                    scope.index = index + 1
                    elements[index] = copied
                }
                // The same mutated state object is returned, so every step of the fold writes into
                // the one shared pair of arrays.
                return scope
            }
        }
    }
}
