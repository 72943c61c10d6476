/*
 * Packs up to five captured values with an integer kind so that one function object can build a
 * web view, render the offers list content, or handle a bottom-tab selection. Callers either pass
 * five values plus a kind to the general constructor, or use the five-parameter constructor, which
 * fixes kind at 2. When invoked, the object casts the captured fields to the types the chosen
 * target expects and passes its own argument last.
 */
package pl.welnolia.mtauron.coreUi.webview;

import android.content.Context;

import androidx.compose.foundation.lazy.n;
import androidx.compose.material.o;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;

import j7.c_2;
import j7.f_2;

import kotlinx.coroutines.A_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.coreUi.bottomNavigation.BottomNavigationTab;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineAndOffersRequestModel;
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreenKt;

// Holds captured values and forwards the single argument to the screen function selected by kind.
public final class ScreenFactoryFunction implements c_2 {
    /**
     * 0 selects the web view builder, 1 the offers list content, and every other value the
     * bottom-tab handler.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ScreenFactoryFunction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kind 0 needs two Contexts: the captured one in first and the invoke argument.
                // Any field or argument of the wrong type fails here with ClassCastException.
                return (WelnoliaWebView_androidKt.createWebView((Context) this.first, (WelnoliaWebView_androidKt$WelnoliaWebView$webChromeClient$1$1) this.second, (WelnoliaWebView_androidKt$WelnoliaWebView$webViewClient$1$1) this.third, (c_2) this.fourth, (d0) this.fifth, (Context) obj));
            case 1:
                return ManageOnlineAndOffersScreenKt.offersListContent((ManageOnlineAndOffersRequestModel) this.first, (f_2) this.second, (WelnoliaFirebaseProvider) this.third, (Q0_2) this.fourth, (ManageOnlineAndOffersViewModel) this.fifth, (n) obj);
            default:
                // The d0 argument is read from fifth and the o argument from fourth, the reverse
                // of field order, so a general-constructor caller using kind 2 must store them
                // that way.
                return DashboardScreenKt.onBottomTabSelected((WelnoliaFirebaseProvider) this.first, (A_2) this.second, (cafe.adriel.voyager.navigator.b_2) this.third, (d0) this.fifth, (o) this.fourth, (BottomNavigationTab) obj);
        }
    }

    public ScreenFactoryFunction(WelnoliaFirebaseProvider firebaseProvider, A_2 coroutineScope, cafe.adriel.voyager.navigator.b_2 navigator, d0 state, o materialState) {
        this.kind = 2;
        this.first = firebaseProvider;
        this.second = coroutineScope;
        this.third = navigator;
        // Stores state in fifth and materialState in fourth, which matches the casts in the
        // default branch of invoke.
        this.fifth = state;
        this.fourth = materialState;
    }
}
