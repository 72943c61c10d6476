/*
 * Defines three top-level composable lambdas. Each draws a fixed drawable as an Image with no
 * content description. App bar slots can reuse one shared instance rather than build a new lambda.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import pl.welnolia.mtauron.R

internal val backIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.icon_back),
        contentDescription = null
    )
}

internal val closeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.icon_close),
        contentDescription = null
    )
}

internal val tooltipIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.icon_tooltip),
        contentDescription = null
    )
}
