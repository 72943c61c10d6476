/*
 * Carries a string value and a kind. On invoke it casts the scope and passes the value to the
 * customer-number reducer for kind 0, or to the document-number reducer for any other kind.
 */
package pl.welnolia.mtauron.features.main.archival.filter;

import j7.c_2;

public final class SetStringFilterAction implements c_2 {
    // 0 sets the customer number filter, anything else the document number filter
    public final int kind;
    public final String value;

    /**
     * Takes the string first and the kind second, which is the reverse of the SetFilterAction
     * constructor.
     */
    public SetStringFilterAction(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                return ArchivalInvoiceFilterViewModel$setCustomerNumberFilter$1.reduceCustomerNumberFilter(this.value, (org.orbitmvi.orbit.syntax.c_2) scope);
            default:
                return ArchivalInvoiceFilterViewModel$setDocumentNumberFilter$1.reduceDocumentNumberFilter(this.value, (org.orbitmvi.orbit.syntax.c_2) scope);
        }
    }
}
