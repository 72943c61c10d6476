package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.extensions.None
import pl.welnolia.mtauron.composeUi.state.WelnoliaNestedLoading
import resources.Strings

// App bar of the balance details screen, drawn without window insets
internal val balanceDetailsTopBar: @Composable () -> Unit = {
    WelnoliaAppBar(
        title = Strings.stringResource(currentComposer, R.string.accountBalanceTitle),
        windowInsets = WindowInsets.None,
    )
}

// Loading indicator shown while the balance is requested
internal val balanceDetailsLoading: @Composable () -> Unit = {
    WelnoliaNestedLoading()
}
