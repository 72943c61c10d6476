/*
 * Keeps two composable lambdas, an app bar and a nested loading indicator, as values of a
 * singleton object. Because they are object fields, each lambda is created once and shared by
 * every place that uses it.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.extensions.None
import pl.welnolia.mtauron.composeUi.state.WelnoliaNestedLoading

object ComposableSingletonsAccountNumbersForPaymentScreenKt {
    // App bar with the account numbers title and no window insets
    internal val appBar: @Composable () -> Unit = {
        WelnoliaAppBar(
            title = stringResource(R.string.accountNumbersTitle),
            windowInsets = WindowInsets.None
        )
    }

    /**
     * Shows WelnoliaNestedLoading with its default arguments.
     */
    internal val loading: @Composable () -> Unit = {
        WelnoliaNestedLoading()
    }
}
