/*
 * Shows the placeholder card for when there is no counter to display: a lamp Lottie animation
 * above a centred message, laid out in a white column that fills the width.
 */
package pl.welnolia.mtauron.features.dashboard.counter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaLottie
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

@Composable
fun EmptyCounterItem() {
  // The outer 14dp padding comes before the background, so it acts as a margin outside the white
  // card. The second padding comes after, so the 24dp sits inside the card around its content.
  Column(
      modifier =
          Modifier.padding(14.dp)
              .background(WelnoliaTheme.colors.colorWhite, RectangleShape)
              .fillMaxWidth()
              .padding(24.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(modifier = Modifier) {
      // The animation is wrapped in a plain Box with no modifier of its own, so it takes its
      // natural size and is centred by the column's horizontal alignment.
      WelnoliaLottie(animation = WelnoliaAnimations.LAMP)
    }
    // The 24dp gap keeps the message below the animation.
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        stringResource(R.string.noCounterViewText),
        textAlign = TextAlign.Center,
        style = WelnoliaTheme.typography.regular18
    )
  }
}
