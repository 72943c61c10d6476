/*
 * Packs many unrelated one-argument callbacks into one class: logging and client plugin setup, DAO
 * query, delete and update bodies, animation transitions and offsets, account data store updates,
 * and character tests. The kind given at construction picks the body. invoke casts the argument to
 * the type that body expects, so a kind paired with the wrong argument type fails with
 * ClassCastException.
 */
package pl.welnolia.mtauron.data.network;

import androidx.compose.animation.g_2;

import io.ktor.client.plugins.D_2;
import io.ktor.client.plugins.logging.f_2;

import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao_Impl;
import pl.welnolia.mtauron.data.sources.local.BaseContractDao_Impl;
import pl.welnolia.mtauron.data.sources.local.NotificationDao_Impl;
import pl.welnolia.mtauron.data.sources.local.PaymentsDao_Impl;
import pl.welnolia.mtauron.features.fab.FabItemKt;
import pl.welnolia.mtauron.features.fab.WelnoliaFabKt;
import pl.welnolia.mtauron.features.main.payment.components.PaymentInfoItemKt;
import pl.welnolia.mtauron.settings.local.account.AccountDataStoreImpl;
import pl.welnolia.mtauron.settings.local.account.AccountModel;
import pl.welnolia.mtauron.settings.local.account.AuthorizationModel;

// Shared single-argument function; kind selects the body. Kinds 24-29 are character predicates.
public final class DispatchFunction implements j7.c_2 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The switch is an expression, so each branch yields a value. Kinds 0 to 23 return
        // whatever the called helper returns, and kinds 24 and up return a Boolean.
        return switch (this.kind) {
            case 0 -> BaseOkHttpBuilder.configureLogging((f_2) obj);
            case 1 -> BaseOkHttpBuilder.configureClientPlugin((D_2) obj);
            case 2 -> ArchivalInvoicesDao_Impl.queryArchivalInvoices((u1.a_2) obj);
            case 3 -> BaseContractDao_Impl.queryContracts((u1.a_2) obj);
            case 4 -> BaseContractDao_Impl.deleteContracts((u1.a_2) obj);
            case 5 -> BaseContractDao_Impl.queryContractDetails((u1.a_2) obj);
            case 6 -> NotificationDao_Impl.queryNotifications((u1.a_2) obj);
            case 7 -> NotificationDao_Impl.deleteNotifications((u1.a_2) obj);
            case 8 -> NotificationDao_Impl.updateNotifications((u1.a_2) obj);
            case 9 -> PaymentsDao_Impl.queryPayments((u1.a_2) obj);
            case 10 -> FabItemKt.fabItemTransition((g_2) obj);
            case 11 -> FabItemKt.fabItemOffset((Integer) obj);
            case 12 -> WelnoliaFabKt.fabTransition((g_2) obj);
            case 13 -> WelnoliaFabKt.fabEnterOffset((Integer) obj);
            case 14 -> WelnoliaFabKt.fabExitOffset((Integer) obj);
            case 15 -> PaymentInfoItemKt.paymentInfoOffset((Integer) obj);
            case 16 -> PaymentInfoItemKt.paymentInfoTransition((g_2) obj);
            case 17 -> AccountDataStoreImpl.clearAuthorizationTokens((AuthorizationModel) obj);
            case 18 -> AccountDataStoreImpl.markAuthorizationExpired((AuthorizationModel) obj);
            case 19 -> AccountDataStoreImpl.clearAccountData((AccountModel) obj);
            case 20 -> AccountDataStoreImpl.updateAccountSelection((AccountModel) obj);
            case 21 -> AccountDataStoreImpl.resetAccountSelection((AccountModel) obj);
            case 22 -> AccountDataStoreImpl.markAccountLoggedOut((AccountModel) obj);
            case 23 -> AccountDataStoreImpl.resetAuthorization((AuthorizationModel) obj);
            // Kinds 24 and 25 both match only '-', and kinds 27 and 28 both match only ':'.
            // Calling charValue on a null argument throws NullPointerException.
            case 24 -> ((Character) obj).charValue() == '-';
            case 25 -> ((Character) obj).charValue() == '-';
            case 26 -> {
                char charValue = (Character) obj;
                // Accepts the letter in either case: 'T' and 't' give true, and any other
                // character gives false.
                yield charValue == 'T' || charValue == 't';
            }
            case 27 -> ((Character) obj).charValue() == ':';
            case 28 -> ((Character) obj).charValue() == ':';
            default -> {
                char charValue = (Character) obj;
                // Digit test for kind 29 and any unlisted kind. Because ':' directly follows '9',
                // only '0' through '9' pass: '5' gives true, while ':' and 'a' give false.
                yield '0' <= charValue && charValue < ':';
            }
        };
    }
}
