/*
 * Bundles up to six captured values and a kind selector into one single-argument callback, so two
 * unrelated targets share a class. On each invoke, the stored fields are cast to the types the
 * chosen target expects and passed on with the call's argument. Kind 0 sends a connect service,
 * five strings and a RequestBuilder to a request-building block. Other kinds send invoice-screen
 * state and a lazy list scope to the invoice list builder.
 */
package pl.welnolia.mtauron.data.sources.remote;

import androidx.compose.foundation.lazy.n;
import androidx.compose.runtime.Q0_2;

import cafe.adriel.voyager.navigator.b_2;

import functions.ActionFactory;
import functions.UnaryFunction;

import lists.ContractList;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.invoices.InvoicesScreenKt;
import pl.welnolia.mtauron.features.main.invoices.InvoicesViewModel;

import request.RequestBuilder;

// Shared one-argument callback; kind selects which target receives the captured values.
public final class ConnectInvoicesDispatcher implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ConnectInvoicesDispatcher(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object argument) {
        // Only 0 is tested, so every other kind, such as 1 or 7, takes the invoice branch; a field
        // of the wrong type fails here with ClassCastException, not at construction.
        switch (this.kind) {
            case 0:
                return _ConnectServiceImpl.refreshTokenBlock$lambda$17((_ConnectServiceImpl) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, (RequestBuilder) argument);
            default:
                return InvoicesScreenKt.invoicesLazyList((ContractList) this.first, (b_2) this.second, (Q0_2) this.third, (InvoicesViewModel) this.fourth, (WelnoliaFirebaseProvider) this.fifth, (ActionFactory) this.sixth, (n) argument);
        }
    }
}
