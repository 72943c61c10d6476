/*
 * Draws one notification as a card with a title row, a divider and the body text. Both texts are
 * bold while the item is unread and regular once read, and a small square marker appears only
 * while unread. Tapping the card calls one of three callbacks from the caller, chosen by the
 * notification's event type. If the event type is null, no click handler is attached at all. The
 * caller decides what each callback does; this composable only chooses which one runs.
 */
package pl.welnolia.mtauron.features.leftSideMenu.notifications.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.NotificationData
import pl.welnolia.mtauron.features.common.inapp.models.ActionType

@Composable
fun NotificationItem(
    item: NotificationData,
    openNativeBrowser: () -> Unit,
    openInAppWebView: () -> Unit,
    onEvent: () -> Unit,
) {
    // Maps each ActionType to its callback. The null branch throws, but this function is only
    // called from the click handler, and that handler is attached only when the event type is
    // non-null.
    fun dispatchNotificationAction() =
        when (item.notificationEventType) {
            ActionType.NATIVE_BROWSER -> openNativeBrowser.invoke()
            ActionType.IN_APP_WEBVIEW -> openInAppWebView.invoke()
            ActionType.EVENT -> onEvent.invoke()
            null -> throw NoWhenBranchMatchedException()
        }

    // One style is shared by the title and the body, so both switch between bold and regular
    // together.
    val textStyle =
        if (!item.isRead) {
            WelnoliaTheme.typography.bold16()
        } else {
            WelnoliaTheme.typography.regular16()
        }

    WelnoliaCard {
        // The click modifier comes first and the padding is added after it, so the tappable area
        // includes the padding. With no event type, a plain Modifier is used and the card does not
        // react to taps.
        Column(
            modifier =
                (
                    item.notificationEventType?.let {
                        Modifier.noRippleClickable(
                            onClick = { dispatchNotificationAction() },
                        )
                    } ?: Modifier
                ).padding(horizontal = 14.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Weight 1f gives the title all the width left over, which pushes the marker and
                // the icon to the row's right end.
                Text(
                    text = item.title,
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                )

                Spacer(Modifier.width(5.dp))

                // Unread marker
                if (!item.isRead) {
                    // A 7dp square in the theme's primary color, followed by a 10dp gap. When the
                    // item is read, both are left out and only the 5dp spacer separates the title
                    // from the icon.
                    Box(
                        Modifier
                            .background(
                                color = WelnoliaTheme.colors.primary,
                                shape = RectangleShape,
                            ).size(7.dp),
                    )

                    Spacer(Modifier.width(10.dp))
                }

                // The icon comes from the notification's action resource. Its null content
                // description hides it from accessibility services.
                Image(
                    painter = painterResource(item.notificationAction.res),
                    contentDescription = null,
                )
            }

            Spacer(Modifier.height(14.dp))

            WelnoliaDivider()

            Spacer(Modifier.height(14.dp))

            // Null content is drawn as an empty string, so the divider and its spacing still
            // appear.
            Text(
                text = item.content ?: "",
                style = textStyle,
            )
        }
    }
}
