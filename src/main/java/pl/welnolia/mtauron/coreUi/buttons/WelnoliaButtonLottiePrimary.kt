/*
 * Builds a centered row of a 40dp Lottie animation, a 12dp gap and a white title, and places it
 * inside BaseButton with theme colors.
 */
package pl.welnolia.mtauron.coreUi.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaButtonLottiePrimary(
  title: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  enabled: Boolean = true,
  textStyle: TextStyle = WelnoliaTheme.typography.bold14(),
  animation: WelnoliaAnimations
) {
  // Only disabledBackgroundColor keeps its default, which is contentColor. When enabled, the fill
  // and border are both primary; when disabled, both are dark grey.
  BaseButton(
    modifier,
    enabled = enabled,
    onClick = onClick,
    backgroundColor = WelnoliaTheme.colors.primary,
    contentColor = WelnoliaTheme.colors.colorDarkGrey,
    disabledContentColor = WelnoliaTheme.colors.primary,
  ) {
    Row(
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The animation size is fixed here, so the caller's modifier sizes the button but not the
      // animation.
      WelnoliaLottie(
        modifier = Modifier
          .size(40.dp),
        animation = animation,
      )
      Spacer(modifier = Modifier.width(12.dp))

      // The title stays white in both states, because only the fill and border change with
      // enabled.
      Text(
        text = title,
        color = WelnoliaTheme.colors.colorWhite,
        style = textStyle,
        textAlign = TextAlign.Center,
      )
    }
  }
}
