package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar

// Top bar of the payment list filter screen
internal val filterTopBar: @Composable () -> Unit = {
  WelnoliaAppBar(stringResource(R.string.filterTitle), true)
}
