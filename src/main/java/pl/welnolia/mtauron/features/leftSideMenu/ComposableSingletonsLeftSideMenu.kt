/*
 * Holds one shared composable lambda that draws the left side menu header. It lays out a
 * full-size, vertically centred row with a 45 dp leading gap, then shows the header string in the
 * theme's primary colour and bold 24 style.
 */
package pl.welnolia.mtauron.features.leftSideMenu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.CollectNumberStringsA

object ComposableSingletonsLeftSideMenu {

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight in as
     * AnimatedVisibility content, though the body never uses the scope.
     */
    internal val menuHeaderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This matches the 45 dp leading gap in LeftSideMenuItem, so the header text starts
            // where the item icons start.
            Spacer(modifier = Modifier.width(45.dp))

            Text(
                text = stringResource(CollectNumberStringsA.menuHeader),
                color = WelnoliaTheme.colors.primary,
                style = WelnoliaTheme.typography.bold24(),
            )
        }
    }
}
