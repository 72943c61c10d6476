package pl.welnolia.mtauron.domain.model;

import enumeration.EntryList;

import kotlin.enums.a_2;

import org.jetbrains.compose.resources.z_2;

import app.resources.StringResources;
import app.resources.StringResources2;
import app.resources.StringResources3;

public enum PaymentType {
    /**
     * Each label is read from its resource holder when the enum class first loads, and every
     * constant gets one.
     */
    PAYMENT((z_2) StringResources.paymentLabel.getValue()),
    RETURN((z_2) StringResources3.returnLabel.getValue()),
    SUBTRACT((z_2) StringResources2.subtractLabel.getValue());

    /**
     * Built once from values(), so entries follow declaration order. Reordering the constants
     * changes ordinals.
     */
    private static final EntryList $ENTRIES = a_2.a(values());
    private final z_2 res;

    PaymentType(z_2 res) {
        this.res = res;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final z_2 getRes() {
        return this.res;
    }
}
