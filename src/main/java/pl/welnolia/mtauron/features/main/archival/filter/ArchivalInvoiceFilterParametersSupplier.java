/*
 * Wraps the customer-numbers serializer lookup of ArchivalInvoiceFilterParameters as a stateless,
 * no-argument invoke.
 */
package pl.welnolia.mtauron.features.main.archival.filter;

import j7.a_2;

public final class ArchivalInvoiceFilterParametersSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return ArchivalInvoiceFilterParameters.customerNumbersSerializer();
    }
}
