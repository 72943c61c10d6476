/*
 * Shows HTML text as styled, clickable text, collapsed to five lines with an ellipsis unless
 * expanded.
 */
package pl.welnolia.mtauron.coreUi

import android.text.Html
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import com.aghajari.compose.text.AnnotatedText
import com.aghajari.compose.text.asAnnotatedString
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaAnnotatedText(
    modifier: Modifier,
    text: String,
    expanded: Boolean
) {
    val uriHandler = LocalUriHandler.current
    // Keyed on text, the parse runs again only when the text changes.
    val annotatedText = remember(text) {
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and the
        // resulting Spanned is converted to an AnnotatedString for Compose.
        val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        spanned.asAnnotatedString()
    }
    val maxLines = if (expanded) Int.MAX_VALUE else  5
    // Link clicks are opened through the UriHandler taken from LocalUriHandler.
    AnnotatedText(
        text = annotatedText,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onURLClick = uriHandler::openUri,
        style = WelnoliaTheme.typography.regular16()
    )
}
