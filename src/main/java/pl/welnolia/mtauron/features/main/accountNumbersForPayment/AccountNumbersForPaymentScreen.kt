/*
 * Defines the screen that shows account numbers for payment. It can only be built through create,
 * which wraps the identifiers in parameters. On composition it gets a Koin view model with those
 * parameters and hands it to the content composable.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
@Parcelize
class AccountNumbersForPaymentScreen private constructor(
    private val parameters: AccountNumbersForPaymentParameters
) : UniqueScreen(), ScreenAnalytics, Parcelable {

    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Numery_kont_do_wpłaty")

    @Composable
    override fun Content() {
        // Keying remember on this screen reuses the same parameter lambda across recompositions.
        val vm = koinViewModel<AccountNumbersForPaymentViewModel>(
            parameters = remember(this) { createViewModelParameters() }
        )
        AccountNumbersForPaymentContent(vm)
    }

    /**
     * The = { } body returns a lambda, so parametersOf runs only when Koin builds the view model.
     */
    private fun createViewModelParameters() = {
        parametersOf(parameters)
    }

    companion object {
        /**
         * The only entry point, since the constructor is private.
         */
        fun create(customerIDNumbers: CustomerIDNumbers): AccountNumbersForPaymentScreen {
            return AccountNumbersForPaymentScreen(AccountNumbersForPaymentParameters(customerIDNumbers))
        }
    }
}
