package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
class ChangePhoneNumberScreen private constructor(private val parameters: ChangePhoneNumberParameters) : UniqueScreen(), ScreenAnalytics {
    /**
     * The getter builds a new AnalyticsViewModel on every read.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsOpenChangePhoneNumberView)

    @Composable
    override fun Content() {
        // parametersOf hands the saved parameters to Koin's ChangePhoneNumberViewModel definition.
        val viewModel = koinViewModel<ChangePhoneNumberViewModel> { parametersOf(parameters) }

        ChangePhoneNumberScreen(viewModel)
    }

    companion object {
        fun create(currentPhoneNumber: String, type: ChangePhoneNumberType): ChangePhoneNumberScreen =
            ChangePhoneNumberScreen(ChangePhoneNumberParameters(currentPhoneNumber, type))
    }
}
