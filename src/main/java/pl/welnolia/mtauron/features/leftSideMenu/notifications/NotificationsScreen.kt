/*
 * A UniqueScreen subclass whose Content draws NotificationsContent with a view model supplied by
 * Koin.
 */
package pl.welnolia.mtauron.features.leftSideMenu.notifications

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class NotificationsScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        // The view model type is inferred from NotificationsContent's parameter, so Koin needs a
        // registered definition for it.
        NotificationsContent(koinViewModel())
    }
}
