/*
 * Implements Ktorfit's ClassProvider so it can build an InvoiceService, giving a new
 * implementation for each Ktorfit instance passed in.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

public class _InvoiceServiceProvider : ClassProvider<InvoiceService> {
  public override fun create(_ktorfit: Ktorfit): InvoiceService = _InvoiceServiceImpl(_ktorfit)
}
