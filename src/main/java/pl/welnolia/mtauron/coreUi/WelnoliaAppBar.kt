/*
 * Draws a top bar: a 50 dp white strip below the window inset, with a back chevron at the start, a
 * title or the logo in the centre, and a forward chevron and a search button at the end. Each
 * button appears only when its flag or handler is set. Clicks go to the caller's lambdas, and the
 * two chevrons fall back to popping the Voyager navigator taken from the composition. All children
 * sit in one Box and are placed with align, so they overlap rather than push each other aside.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import org.jetbrains.compose.resources.painterResource

import pl.welnolia.mtauron.coreUi.extensions.bottomShadow
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

import app.resources.Drawables

@Composable
fun WelnoliaAppBar(
    title: String? = null,
    showNavigationAction: Boolean = false,
    showAction: Boolean = false,
    actionOnClick: (() -> Unit)? = null,
    windowInsets: WindowInsets = WindowInsets.statusBars,
    onBackClick: (() -> Unit)? = null,
    onNavigateClick: (() -> Unit)? = null,
) {
    val actionAlignment = Alignment.CenterEnd
    val titleAlignment = Alignment.Center

    // Insets are padded first, so the shadow and the bar both start below the status bar. The
    // z-index lifts the bar above siblings in the same parent, so whatever bottomShadow draws is
    // not covered by content laid out after it.
    Column(
        modifier =
            Modifier
                .windowInsetsPadding(windowInsets)
                .bottomShadow(2.dp)
                .zIndex(3f),
    ) {
        // The height stays fixed at 50 dp whatever the content, and the Box lets each child choose
        // its own position with align.
        Box(
            Modifier
                .fillMaxWidth(1f)
                .height(50.dp)
                .background(color = WelnoliaTheme.colors.colorWhite, shape = RectangleShape),
        ) {
            if (showAction) {
                // This is read during composition whenever showAction is true, even when
                // onBackClick is given, so the bar throws unless a Voyager Navigator is provided
                // above it.
                val navigator = LocalNavigator.currentOrThrow
                IconButton(
                    // Without a handler the button pops the current screen.
                    onClick = {
                        if (onBackClick != null) {
                            onBackClick()
                        } else {
                            navigator.pop()
                        }
                    },
                    modifier =
                        Modifier
                            .align(
                                alignment = Alignment.CenterStart,
                            ),
                ) {
                    Icon(
                        painter = painterResource(Drawables.chevronLeft.value),
                        contentDescription = "",
                    )
                }
            }
            // A null title shows the logo instead. An empty string still takes this branch and
            // shows no visible text.
            if (title != null) {
                Text(
                    text = title,
                    modifier =
                        Modifier.align(
                            alignment = titleAlignment,
                        ),
                    style = WelnoliaTheme.typography.bold18(),
                )
            } else {
                Image(
                    painter = painterResource(Drawables.logo.value),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(
                                alignment = titleAlignment,
                            ),
                )
            }

            // This shares the CenterEnd position with the search button below. When both are
            // enabled, both are drawn there, and the search button is composed later, so it lands
            // on top.
            if (showNavigationAction) {
                // As with the back button, the navigator is read during composition, so
                // showNavigationAction = true needs a Navigator in scope even when onNavigateClick
                // is supplied.
                val navigator = LocalNavigator.currentOrThrow
                IconButton(
                    // Without a handler the button pops the current screen.
                    onClick = {
                        if (onNavigateClick != null) {
                            onNavigateClick()
                        } else {
                            navigator.pop()
                        }
                    },
                    modifier =
                        Modifier
                            .align(
                                alignment = actionAlignment,
                            ),
                ) {
                    Icon(
                        painter = painterResource(Drawables.chevronRight.value),
                        contentDescription = "",
                    )
                }
            }

            // The search button has no separate flag; it appears just because a handler was
            // passed, and clicks go straight to actionOnClick.
            if (actionOnClick != null) {
                IconButton(
                    onClick = actionOnClick,
                    modifier =
                        Modifier
                            .align(
                                alignment = actionAlignment,
                            ),
                ) {
                    Icon(
                        painter = painterResource(Drawables.searchIcon.value),
                        contentDescription = "",
                    )
                }
            }
        }
    }
}
