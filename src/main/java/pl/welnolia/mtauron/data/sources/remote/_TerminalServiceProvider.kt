/*
 * Supplies TerminalService for Ktorfit's ClassProvider lookup by wrapping the given Ktorfit in a
 * new _TerminalServiceImpl on each create call.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

internal class _TerminalServiceProvider : ClassProvider<TerminalService> {
  public override fun create(_ktorfit: Ktorfit): TerminalService = _TerminalServiceImpl(
    _ktorfit = _ktorfit
  )
}
