/*
 * Lists the two contract payment kinds, invoice and interest, and exposes them as an EnumEntries
 * built once from values().
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContractPaymentType {
    INVOICE_PAYMENT,
    INTEREST_PAYMENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
