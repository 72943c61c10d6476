package pl.welnolia.mtauron.features.main.paymentList

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.extensions.None
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.main.paymentList.filter.NoFilteredPayments
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.payment_list_header

/**
 * Top-level values are created once, so every caller passes the same lambda instance instead of a
 * new one per composition.
 */
internal val appBarLambda: @Composable () -> Unit = {
    WelnoliaAppBar(
        title = stringResource(Res.string.payment_list_header),
        windowInsets = WindowInsets.None
    )
}

internal val nestedLoadingLambda: @Composable () -> Unit = {
    WelnoliaNestedLoading()
}

/**
 * The LazyItemScope receiver means this can only be passed as item content of a lazy list.
 */
internal val noFilteredPaymentsLambda: @Composable LazyItemScope.() -> Unit = {
    NoFilteredPayments()
}
