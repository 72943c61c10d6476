package pl.welnolia.mtauron.coreUi.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/** A short centred note in the small regular style, such as an empty list's message. */
@Composable
fun WelnoliaMicroText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, textAlign = TextAlign.Center, style = WelnoliaTheme.typography.regular12())
}
