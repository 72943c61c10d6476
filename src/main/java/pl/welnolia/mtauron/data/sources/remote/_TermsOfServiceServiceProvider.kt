/*
 * Supplies TermsOfServiceService through Ktorfit's ClassProvider interface, with each create call
 * building a new implementation bound to the given Ktorfit.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider
import de.jensklingenberg.ktorfit.internal.InternalKtorfitApi

@OptIn(InternalKtorfitApi::class)
class _TermsOfServiceServiceProvider : ClassProvider<TermsOfServiceService> {

    override fun create(_ktorfit: Ktorfit): TermsOfServiceService =
        _TermsOfServiceServiceImpl(_ktorfit)
}
