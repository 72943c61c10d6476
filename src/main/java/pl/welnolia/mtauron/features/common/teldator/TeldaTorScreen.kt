package pl.welnolia.mtauron.features.common.teldator

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel

/**
 * Parcelable and serializable, so the screen and its model can be stored with navigator state.
 */
@Parcelize
@Serializable
class TeldaTorScreen(private val model: PreTransactionResponseModel) : UniqueScreen() {

  @Composable override fun Content() = TeldaTorContent(model = model)
}
