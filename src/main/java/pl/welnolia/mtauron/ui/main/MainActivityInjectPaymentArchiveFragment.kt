/*
 * Turns a Koin lookup of PaymentArchiveFragment into a callable object; nothing is resolved at
 * construction, so the component's scope only has to be ready when invoke runs.
 */
package pl.welnolia.mtauron.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchiveFragment

// Resolves PaymentArchiveFragment from the Koin scope of the given component.
class MainActivityInjectPaymentArchiveFragment(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    /**
     * The lookup uses the explicit KClass form of get, with the type argument matching that class,
     * and returns the fragment widened to Any.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get<PaymentArchiveFragment>(PaymentArchiveFragment::class, qualifier, parameters)
    }
}
