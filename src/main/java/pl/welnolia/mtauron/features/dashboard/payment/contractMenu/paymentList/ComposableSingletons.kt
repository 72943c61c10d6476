/*
 * Holds the composable lambdas used by the payment list screen: the app bar, a nested loading
 * indicator and the item shown when the filters match nothing. Because they are vals of one
 * object, each lambda is created once and every caller receives that same instance.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.extensions.none
import pl.welnolia.mtauron.composeUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter.NoFilteredPayments

internal object PaymentListScreenComposables {

    // App bar of the payment list screen, without window insets
    val appBar: @Composable () -> Unit = {
        WelnoliaAppBar(
            stringResource(R.string.paymentListText),
            windowInsets = WindowInsets.none
        )
    }

    /**
     * Plain composable with no receiver, unlike noFilteredPayments, so it can be placed outside a
     * lazy list.
     */
    val loading: @Composable () -> Unit = {
        WelnoliaNestedLoading()
    }

    // List item shown when no payment matches the filters
    val noFilteredPayments: @Composable LazyItemScope.() -> Unit = {
        NoFilteredPayments()
    }
}
