/*
 * Stores the component, an optional qualifier and an optional parameter definition, then waits
 * until the function is called to resolve PaymentArchiveDetailsFragment through Koin; the result
 * is typed Any, so callers must cast it.
 */
package pl.welnolia.mtauron.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.welnolia.mtauron.ui.paymentArchive.details.PaymentArchiveDetailsFragment

// Resolves PaymentArchiveDetailsFragment from the Koin scope of the given component.
class MainActivityInjectPaymentArchiveDetailsFragment(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    /**
     * A null qualifier selects the unqualified definition, and a null parameters block supplies no
     * injection parameters to the fragment's definition.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get<PaymentArchiveDetailsFragment>(PaymentArchiveDetailsFragment::class, qualifier, parameters)
    }
}
