package pl.welnolia.mtauron.features.common.teldator

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.common.teldator.models.TeldaTorAPResultEnum

@Parcelize
@Serializable
class TeldaTorResultScreen(private val model: TeldaTorAPResultEnum) : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        TeldaTorResultContent(model)
    }

    /**
     * This is a getter, not a stored value, so the map is rebuilt from model on every access.
     */
    override val viewModel: AnalyticsScreenModel
        get() {
            val viewModelName = "Status_płatności_"
            // The when covers every TeldaTorAPResultEnum value, so adding a new one won't compile
            // until it gets a label. SUCCESS and SUCCESS_MANY share one label.
            val viewModelArray = persistentMapOf(Pair("Status_płatności", when (model) {
                TeldaTorAPResultEnum.SUCCESS -> "Płatność_zakończona_sukcesem"
                TeldaTorAPResultEnum.SUCCESS_MANY -> "Płatność_zakończona_sukcesem"
                TeldaTorAPResultEnum.PENDING -> "Płatność_przetwarzana"
                TeldaTorAPResultEnum.FAILURE -> "Płatność_nieudana"
                TeldaTorAPResultEnum.TRANSACTION_CANCELED -> "Płatność_przerwana"
            }))

            return AnalyticsScreenModel(viewModelName, viewModelArray)
        }

}
