/*
 * Lists three payment kinds, each holding a label resource read from the app string tables when
 * the enum class initializes; getRes returns it unchanged.
 */
package pl.welnolia.mtauron.domain.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.compose.resources.StringResource;

import app.resources.StringResources;
import app.resources.StringResources2;
import app.resources.StringResources3;

public enum PaymentType {
    PAYMENT(StringResources.paymentLabel.getValue()),
    RETURN(StringResources3.returnLabel.getValue()),
    SUBTRACT(StringResources2.subtractLabel.getValue());

    /**
     * Built once from values(), so ordinals and list positions agree: PAYMENT is 0, RETURN 1 and
     * SUBTRACT 2.
     */
    private static final EnumEntries<PaymentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringResource res;

    PaymentType(StringResource res) {
        this.res = res;
    }

    public static EnumEntries<PaymentType> getEntries() {
        return $ENTRIES;
    }

    public final StringResource getRes() {
        return this.res;
    }
}
