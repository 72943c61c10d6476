package pl.welnolia.mtauron.features.main.invoices;

import androidx.compose.runtime.Q0_2;

import cafe.adriel.voyager.navigator.b_2;

import functions.ResourceSupplier;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

/**
 * Only the constructor sets kind. Passing a WelnoliaFirebaseProvider gives kind 0, and passing the
 * filter state gives kind 1, so the cast of payload in invoke always matches its kind.
 */
public final class InvoicesNavigationAction implements ResourceSupplier {
    public final int kind;
    public final b_2 navigator;
    public final Object payload;

    public InvoicesNavigationAction(b_2 navigator, Q0_2 payload) {
        this.kind = 1;
        this.navigator = navigator;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InvoicesScreenKt.openArchivalInvoices((WelnoliaFirebaseProvider) this.payload, this.navigator);
            default:
                return InvoicesScreenKt.openInvoicesFilter(this.navigator, (Q0_2) this.payload);
        }
    }

    /**
     * The argument order is the reverse of the other constructor's. The type of the payload alone
     * decides that kind is 0.
     */
    public InvoicesNavigationAction(WelnoliaFirebaseProvider payload, b_2 navigator) {
        this.kind = 0;
        this.payload = payload;
        this.navigator = navigator;
    }
}
