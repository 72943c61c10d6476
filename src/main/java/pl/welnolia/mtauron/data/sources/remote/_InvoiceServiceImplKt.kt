/*
 * Extension that creates an InvoiceService bound to this Ktorfit instance.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

internal fun Ktorfit.createInvoiceService(): InvoiceService = _InvoiceServiceImpl(
  _ktorfit = this,
  )
