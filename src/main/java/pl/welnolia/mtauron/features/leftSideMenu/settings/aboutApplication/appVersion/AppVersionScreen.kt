/*
 * Screen entry for the app version page: it gets an AppVersionViewModel from Koin and passes it to
 * AppVersionContent, which draws everything.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class AppVersionScreen : UniqueScreen() {

  @Composable
  override fun Content() {
    // Throws at once if the composition provides no ViewModelStoreOwner, so the view model is
    // always tied to an explicit owner.
    val viewModel: AppVersionViewModel =
      koinViewModel(viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))

    AppVersionContent(viewModel)
  }
}
