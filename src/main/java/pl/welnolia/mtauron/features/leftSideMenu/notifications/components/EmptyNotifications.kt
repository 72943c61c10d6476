/*
 * Shows the screen's placeholder for when there are no notifications: the notification Lottie
 * animation with a bold message from the string resources below it.
 */
package pl.welnolia.mtauron.features.leftSideMenu.notifications.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.notification_empty

@Composable
fun EmptyNotifications() {
    // Filling all the space and centering on both axes keeps the animation and text in the middle
    // of whatever area the parent gives. The 14dp padding keeps the message off the edges.
    Column(
        modifier = Modifier.fillMaxSize().padding(14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WelnoliaLottie(
            animation = WelnoliaAnimations.NOTIFICATION,
        )

        // Fixed 24dp gap between the animation and the message.
        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(Res.string.notification_empty),
            style = WelnoliaTheme.typography.bold16(),
        )
    }
}
