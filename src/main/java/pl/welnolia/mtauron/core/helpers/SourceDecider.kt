/*
 * Runs only the loader the decider selects, local or remote, and returns its result.
 */
package pl.welnolia.mtauron.core.helpers

import pl.welnolia.mtauron.data.model.SourceDecider

suspend fun <T> sourceDeciderNew(
    sourceDecider: SourceDecider,
    remote: suspend () -> T,
    local: suspend () -> T
): T {
    return when (sourceDecider) {
        SourceDecider.Local -> local()
        SourceDecider.Remote -> remote()
    }
}
