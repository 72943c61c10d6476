/*
 * Wraps one of two PaymentsDao_Impl query bodies as a Function1 that takes a DatabaseConnection.
 * The index chosen at construction decides which body invoke calls.
 */
package pl.welnolia.mtauron.data.sources.local;

import functions.Function1;

import database.DatabaseConnection;

public final class PaymentsDaoAdapter implements Function1 {
    public final int index;
    public final PaymentsDao_Impl dao;

    public PaymentsDaoAdapter(PaymentsDao_Impl paymentsDao_Impl, int i) {
        this.index = i;
        this.dao = paymentsDao_Impl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        PaymentsDao_Impl paymentsDao_Impl = this.dao;
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        // Index 0 runs the archival-payments Flow body, and every other index falls to the default
        // and runs the plain query. An argument that is not a DatabaseConnection fails at the cast
        // above.
        switch (i) {
            case 0:
                return PaymentsDao_Impl.queryArchivalPaymentsFlow$lambda$4(paymentsDao_Impl, databaseConnection);
            default:
                return PaymentsDao_Impl.queryArchivalPayments$lambda$5(paymentsDao_Impl, databaseConnection);
        }
    }
}
