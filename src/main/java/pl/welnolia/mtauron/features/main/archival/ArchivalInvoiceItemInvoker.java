/*
 * Maps an InvoiceArchiveModel to whatever ArchivalInvoicesScreenKt.invoiceKey returns for it,
 * holding no state of its own.
 */
package pl.welnolia.mtauron.features.main.archival;

import kotlin.jvm.functions.Function1;

import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel;

public final class ArchivalInvoiceItemInvoker implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        return ArchivalInvoicesScreenKt.invoiceKey((InvoiceArchiveModel) item);
    }
}
