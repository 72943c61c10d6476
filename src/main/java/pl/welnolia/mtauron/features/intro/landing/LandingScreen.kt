package pl.welnolia.mtauron.features.intro.landing

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

/**
 * Generates both a serializer and a Parcelable form so the screen can be saved.
 */
@Serializable
@Parcelize
class LandingScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Koin keeps the view model in the current owner, so recomposition reuses it.
        val viewModel = koinViewModel<LandingViewModel>()
        LandingContent(viewModel)
    }
}
