/*
 * Wraps one of two ArchivalInvoicesDao_Impl query bodies as a Function1 over a DatabaseConnection.
 * The index given at construction fixes which body each invoke runs.
 */
package pl.welnolia.mtauron.data.sources.local;

import functions.Function1;

import database.DatabaseConnection;

public final class ArchivalInvoicesDaoAdapter implements Function1 {
    /**
     * 0 selects the Flow query body. Any other value, not just 1, falls to the default and selects
     * the plain archival-invoices query.
     */
    public final int index;
    public final ArchivalInvoicesDao_Impl dao;

    public ArchivalInvoicesDaoAdapter(ArchivalInvoicesDao_Impl archivalInvoicesDao_Impl, int i) {
        this.index = i;
        this.dao = archivalInvoicesDao_Impl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        ArchivalInvoicesDao_Impl archivalInvoicesDao_Impl = this.dao;
        // The cast is unchecked, so an argument that is not a DatabaseConnection fails here with
        // ClassCastException.
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        switch (i) {
            case 0:
                return ArchivalInvoicesDao_Impl.queryArchivalInvoicesFlow$lambda$4(archivalInvoicesDao_Impl, databaseConnection);
            default:
                return ArchivalInvoicesDao_Impl.queryArchivalInvoices$lambda$5(archivalInvoicesDao_Impl, databaseConnection);
        }
    }
}
