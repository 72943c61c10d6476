/*
 * Draws a 50dp white top bar that is padded by window insets and carries a bottom shadow. Its
 * centre shows the title text or, without a title, a logo image. An optional back arrow at the
 * start and an optional close icon at the end each run their callback, or pop the current Voyager
 * navigator when no callback was given. A settings icon is added at the end edge whenever
 * onCenterClick is set.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.extensions.bottomShadow
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Suppress("LongMethod")
@Composable
fun WelnoliaAppBar(
    title: String? = null,
    showTrailing: Boolean = false,
    showLeading: Boolean = false,
    onCenterClick: (() -> Unit)? = null,
    insets: WindowInsets = WindowInsets.safeContent,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null,
) {
    // The inset padding defaults to safeContent, which keeps the bar clear of system bars and
    // cutouts. The zIndex of 3 draws the bar, shadow included, above siblings that come later in
    // the same parent.
    Column(
        modifier = Modifier
            .windowInsetsPadding(insets)
            .bottomShadow(2.dp)
            .zIndex(3f),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(WelnoliaTheme.colors.colorWhite, RectangleShape),
        ) {
            if (showLeading) {
                // currentOrThrow throws when no navigator is provided in the composition. It is
                // only read inside this branch, so a bar without leading or trailing icons also
                // works outside a navigator.
                val navigator = LocalNavigator.currentOrThrow
                IconButton({
                    // invoke() returns Unit, which is never null. The pop therefore runs only when
                    // onLeadingClick is null, and a supplied callback fully replaces the default
                    // back behaviour.
                    onLeadingClick?.invoke() ?: navigator.pop()
                }, Modifier.align(Alignment.CenterStart)) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "arrow back",
                    )
                }
            }
            // Only a null title falls back to the logo. An empty string still takes this branch
            // and shows empty text.
            if (title != null) {
                Text(
                    text = title,
                    Modifier.align(Alignment.Center),
                    style = WelnoliaTheme.typography.bold18,
                )
            } else {
                // The null content description marks the logo as decorative for accessibility
                // services.
                Image(
                    painterResource(id = R.drawable.logo_navbar),
                    contentDescription = null,
                    Modifier.align(Alignment.Center),
                )
            }
            if (showTrailing) {
                val navigator = LocalNavigator.currentOrThrow
                IconButton({
                    // This works the same way as the leading button: pop runs only when
                    // onTrailingClick is null.
                    onTrailingClick?.invoke() ?: navigator.pop()
                }, Modifier.align(Alignment.CenterEnd)) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "close",
                    )
                }
            }
            // Unlike the other buttons, this one has no navigator fallback. It appears only when a
            // callback is supplied and always calls that callback.
            if (onCenterClick != null) {
                IconButton(onClick = {
                    onCenterClick.invoke()
                }, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
            }
        }
    }
}
