/*
 * Packages the Koin lookup of PPEFragment as a () -> Any value that does no work until invoked, so
 * the holder can put off creating the fragment.
 */
package pl.welnolia.mtauron.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.welnolia.mtauron.ui.ppeList.PPEFragment

// Resolves PPEFragment from the Koin scope of the given component.
class MainActivityInjectPPEFragment(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    /**
     * Each call goes through get with the class, so whether a fresh or shared instance comes back
     * depends on how the module defines PPEFragment.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get<PPEFragment>(PPEFragment::class, qualifier, parameters)
    }
}
