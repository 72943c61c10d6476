/*
 * Holds one change to the archival invoice filter. When invoked with a scope, it routes the change
 * to the date-of-issue, date-sort or document-type reducer, chosen by kind.
 */
package pl.welnolia.mtauron.features.main.archival.filter;

import pl.welnolia.mtauron.domain.model.DateFromTo;
import pl.welnolia.mtauron.domain.model.DocumentType;
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveDateSort;

import j7.c_2;

public final class SetFilterAction implements c_2 {
    // 0 = date of issue, 1 = date sort, anything else = document type
    public final int kind;
    /**
     * Cast at invoke time to DateFromTo, InvoiceArchiveDateSort or DocumentType, so it must match
     * kind or a ClassCastException is thrown.
     */
    public final Object value;

    /**
     * The constructor takes the kind first and the value second.
     */
    public SetFilterAction(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                return ArchivalInvoiceFilterViewModel$setDateOfIssueFilter$1.reduceDateOfIssueFilter((DateFromTo) this.value, (org.orbitmvi.orbit.syntax.c_2) scope);
            case 1:
                return ArchivalInvoiceFilterViewModel$setDateSortFilter$1.reduceDateSortFilter((InvoiceArchiveDateSort) this.value, (org.orbitmvi.orbit.syntax.c_2) scope);
            // Kind 2, or any other value besides 0 and 1, lands here.
            default:
                return ArchivalInvoiceFilterViewModel$setDocumentTypeFilter$1.reduceDocumentTypeFilter((DocumentType) this.value, (org.orbitmvi.orbit.syntax.c_2) scope);
        }
    }
}
