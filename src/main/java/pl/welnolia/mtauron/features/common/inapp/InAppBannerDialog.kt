/*
 * Draws an in-app notification as a rounded card: a top row with a close icon, then a row capped
 * at 150 to 250 dp tall holding an optional image on the left and scrollable title and body text
 * on the right. One scroll state is remembered here and shared by the text column and the custom
 * scrollbars, so the bar tracks the text. When the notification has no colour of its own, colours
 * fall back to theme values. The caller is notified only through onClose and onImageClick.
 */
package pl.welnolia.mtauron.features.common.inapp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import app.resources.IconRegistry
import pl.welnolia.mtauron.coreUi.coil.WelnoliaSubCoilImage
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.scrollbars.Scrollbars
import pl.welnolia.mtauron.coreUi.scrollbars.rememberScrollbarsState
import pl.welnolia.mtauron.coreUi.scrollbars.config.ScrollbarsConfig
import pl.welnolia.mtauron.coreUi.scrollbars.config.ScrollbarsOrientation
import pl.welnolia.mtauron.coreUi.scrollbars.config.layersType.ScrollbarsLayersType
import pl.welnolia.mtauron.coreUi.scrollbars.config.layersType.thicknessType.ScrollbarsThicknessType
import pl.welnolia.mtauron.coreUi.scrollbars.scrolltype.ScrollbarsScrollType
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification

@Composable
fun InAppBannerDialog(
    notification: InAppNotification,
    onClose: () -> Unit,
    onImageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // Built from the same scrollState that the text column scrolls with. A separate instance would
    // leave the 4 dp vertical bar out of step with the text.
    val scrollbarsState = rememberScrollbarsState(
        config = ScrollbarsConfig(
            orientation = ScrollbarsOrientation.Vertical,
            layersType = ScrollbarsLayersType.Wrap(ScrollbarsThicknessType.Exact(4.dp)),
        ),
        scrollType =
            ScrollbarsScrollType.Scroll(
                scrollState = scrollState,
            ),
    )
    // Background comes before padding, so the colour and its 8 dp rounded corners cover the padded
    // area too. A null actualBackgroundColor falls back to the theme's white.
    Column(
        modifier =
            modifier
                .background(
                    notification.actualBackgroundColor?.let { Color(it) }
                        ?: WelnoliaTheme.colors.colorWhite,
                    RoundedCornerShape(8.dp),
                ).padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // --- Sekcja ikon (X) ---
        Row {
            // The weighted spacer takes all free width, which pushes the close icon to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // Tapping the icon calls onClose. The tint falls back to the theme primary when
            // actualTextColor is null.
            Icon(
                painter = painterResource(IconRegistry.secondaryIcon),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onClose),
                tint = notification.actualTextColor?.let { Color(it) } ?: WelnoliaTheme.colors.primary,
            )
        }
        // --- Główna sekcja o ograniczonej wysokości ---
        Row(
            modifier = Modifier.heightIn(min = 150.dp, max = 250.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // --- Obrazek po lewej ---
            if (!notification.imageLink.isNullOrEmpty()) {
                // With an image present, the space left after the 12 dp spacer is split 3:4
                // between image and text. For example, 292 dp minus 12 leaves 280, giving 120 dp
                // to the image and 160 dp to the text. Without an image, the text box is the only
                // weighted child and takes the whole row.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(3f),
                ) {
                    // The image is fitted inside its box without cropping. Tapping it calls
                    // onImageClick without a ripple.
                    WelnoliaSubCoilImage(
                        notification.imageLink,
                        modifier =
                            Modifier
                                .noRippleClickable {
                                    onImageClick()
                                }.clip(RoundedCornerShape(20.dp)),
                        contentScale = ContentScale.Fit,
                    )
                }
                // The gap is added only inside the image branch, so text without an image starts
                // flush at the row's start.
                Spacer(modifier = Modifier.width(12.dp))
            }

            // --- Tekst po prawej, przewijany ---
            Box(
                modifier = Modifier.weight(4f).height(IntrinsicSize.Min),
            ) {
                // Because the parent row is capped at 250 dp, text taller than that scrolls inside
                // this column instead of growing the card.
                Column(
                    modifier =
                        Modifier
                            .verticalScroll(scrollState)
                            .padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // A null title or body renders as empty text, not as a missing element.
                    Text(
                        text = notification.title ?: "",
                        color = notification.actualTextColor?.let { Color(it) } ?: WelnoliaTheme.colors.textColor,
                        style = WelnoliaTheme.typography.semiBold18(),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = notification.body ?: "",
                        color = notification.actualTextColor?.let { Color(it) } ?: WelnoliaTheme.colors.textColor,
                        style = WelnoliaTheme.typography.regular14(),
                    )
                }
                // Placed after the column in the same Box, so the scrollbars are drawn over the
                // text area.
                Scrollbars(
                    state = scrollbarsState,
                )
            }
        }
    }
}
