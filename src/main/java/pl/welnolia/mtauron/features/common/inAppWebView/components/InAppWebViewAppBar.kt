/*
 * Draws a single-row toolbar for a web page shown inside the app, with back, reload, the current
 * address, forward and close. The back, reload and forward buttons hand their clicks to callbacks
 * held by the WelnoliaWebViewAppState passed in, and the back and forward enabled flags and icons
 * are read from that same state. Close pops the current Voyager screen instead, so the bar must be
 * composed inside a Navigator.
 */
package pl.welnolia.mtauron.features.common.inAppWebView.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import org.jetbrains.compose.resources.painterResource

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebViewAppState

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.arrow_disabled_ic
import mtauron.composeapp.generated.resources.arrow_ic
import mtauron.composeapp.generated.resources.close_ic
import mtauron.composeapp.generated.resources.refresh_ic

/**
 * The shadow is applied before the status-bar inset padding, so it is drawn around the padded
 * area, while the padding pushes the row below the status bar.
 */
@Composable
fun InAppWebViewAppBar(appBarState: WelnoliaWebViewAppState) = Column(
    modifier = Modifier
        .shadow(2.dp)
        .windowInsetsPadding(WindowInsets.statusBars)
) {
    // currentOrThrow throws if no Navigator is provided above this composable, so the bar fails at
    // composition time rather than when close is tapped.
    val navigator = LocalNavigator.currentOrThrow
    Row(
        Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = WelnoliaTheme.colors.colorWhite, shape = RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When canGoBack is false the button is disabled, so goBack is not called, and the icon
        // switches to the disabled arrow asset to match.
        IconButton(
            onClick = appBarState.goBack,
            enabled = appBarState.canGoBack
        ) {
            Image(
                painter = painterResource(if (appBarState.canGoBack) Res.drawable.arrow_ic else Res.drawable.arrow_disabled_ic),
                contentDescription = null,
            )
        }

        IconButton(
            onClick = appBarState.reload,
        ) {
            Image(
                painter = painterResource(Res.drawable.refresh_ic),
                contentDescription = null,
            )
        }

        // weight(1f) gives the address whatever width the buttons leave, so the buttons keep their
        // size. A null url shows as empty text, and a long one is cut to a single line ending in
        // an ellipsis.
        Text(
            text = appBarState.url ?: "",
            style = WelnoliaTheme.typography.regular12(),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Mirrors the back button, driven by canGoForward and goForward.
        IconButton(
            onClick = appBarState.goForward,
            enabled = appBarState.canGoForward
        ) {
            // The forward icon is the back arrow turned around
            Image(
                painter = painterResource(if (appBarState.canGoForward) Res.drawable.arrow_ic else Res.drawable.arrow_disabled_ic),
                contentDescription = null,
                modifier = Modifier.rotate(180f)
            )
        }

        // Closing leaves the web view by popping the screen from the Voyager navigator, not
        // through the web view state.
        IconButton(
            onClick = { navigator.pop() },
        ) {
            Image(
                painter = painterResource(Res.drawable.close_ic),
                contentDescription = null,
            )
        }
    }
}
