package pl.welnolia.mtauron.features.main.paymentList.filter

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel

@Serializable
@Parcelize
class PaymentListFilterScreen private constructor(private val parameters: PaymentListParameters) : UniqueScreen(),
    Parcelable {

    @Composable
    override fun Content() {
        // Parameters reach the view model through Koin's parametersOf, so its definition must
        // accept a PaymentListParameters.
        val viewModel = koinViewModel<PaymentListFilterViewModel>(
            parameters = { parametersOf(parameters) }
        )
        PaymentListFilterContent(
            model = viewModel,
        )
    }

    companion object {
        fun create(
            filters: PaymentFilterModel,
            customerNumbers: ImmutableList<String>
        ) = PaymentListFilterScreen(
            parameters = PaymentListParameters(filters, customerNumbers)
        )
    }
}
