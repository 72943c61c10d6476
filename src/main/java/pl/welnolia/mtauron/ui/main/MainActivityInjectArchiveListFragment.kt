/*
 * Wraps a deferred Koin lookup of ArchiveListFragment as a no-argument function, so a caller
 * holding only the component, qualifier and parameters can get the fragment later, typed only as
 * Any.
 */
package pl.welnolia.mtauron.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveListFragment

// Resolves ArchiveListFragment from the Koin scope of the given component.
class MainActivityInjectArchiveListFragment(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    /**
     * The scope is fetched from the component on every call rather than stored, and the qualifier
     * and parameters pass through unchanged; Koin throws when no matching definition exists.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get<ArchiveListFragment>(ArchiveListFragment::class, qualifier, parameters)
    }
}
