/*
 * A Voyager screen for the about-application settings page that can be parcelled or serialized;
 * its content gets an AboutApplicationViewModel from Koin.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

/**
 * Ekran informacji o aplikacji. [AboutApplicationScreen]
 * */
@Serializable
@Parcelize
class AboutApplicationScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        AboutApplicationContent(koinViewModel())
    }
}
