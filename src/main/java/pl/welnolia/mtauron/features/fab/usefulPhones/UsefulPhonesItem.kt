/*
 * Renders one helpdesk phone entry as a card: a title beside a phone icon and number, a divider,
 * then an info icon beside a short and a longer description. Any null text field on the item is
 * shown as an empty string, so every row and spacer is still laid out. Tapping the icon-and-number
 * group calls onPhoneNumberClick, and the caller decides what that tap does with the number.
 */
package pl.welnolia.mtauron.features.fab.usefulPhones

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.ic_info
import mtauron.composeapp.generated.resources.ic_phone
import pl.welnolia.mtauron.settings.remote.HelpdeskPhoneNumber

@Composable
fun UsefulPhonesItem(
    item: HelpdeskPhoneNumber,
    onPhoneNumberClick: () -> Unit
) {
    WelnoliaCard {
        Column(
            modifier = Modifier.padding(14.dp)
        ) {
            // Top alignment keeps the number level with the first line of a title that wraps.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title only the width the number group leaves, so a long
                // title wraps instead of pushing the number out of view.
                Text(
                    text = item.title ?: "",
                    modifier = Modifier.weight(1f),
                    style = WelnoliaTheme.typography.bold16()
                )
                // Only this group reacts to taps, with no ripple; the title and descriptions are
                // not clickable.
                Row(
                    modifier = Modifier.noRippleClickable(onClick = onPhoneNumberClick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_phone),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = item.number ?: "",
                        color = WelnoliaTheme.colors.primary,
                        style = WelnoliaTheme.typography.bold18()
                    )
                }
            }
            // The 14.dp gaps on both sides of the divider match the card's inner padding.
            Spacer(modifier = Modifier.height(14.dp))
            WelnoliaDivider()
            Spacer(modifier = Modifier.height(14.dp))
            Row {
                Image(painter = painterResource(Res.drawable.ic_info), contentDescription = null)
                Spacer(modifier = Modifier.width(14.dp))
                Column {
                    Text(
                        text = item.description ?: "",
                        style = WelnoliaTheme.typography.regular16()
                    )
                    // This gap stays even when both descriptions are empty.
                    Spacer(modifier = Modifier.height(14.dp))

                    Text(
                        text = item.detailedDescription ?: "",
                        style = WelnoliaTheme.typography.regular14()
                    )
                }
            }
        }
    }
}
