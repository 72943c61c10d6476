/*
 * Declares a screen that carries BalanceParameters, hands them to a Koin-resolved BalanceViewModel
 * when composed, and names an analytics view. Parceling delegates wholly to BalanceParameters, so
 * writing and reading stay symmetric.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * The constructor is private, so outside code builds screens through create or, when restoring
 * from a parcel, through CREATOR.
 */
class BalanceDetailsScreen private constructor(
    private val parameters: BalanceParameters,
) : UniqueScreen(),
    ScreenAnalytics {

    @Composable
    override fun Content() {
        // parametersOf passes the stored parameters into the view model's Koin definition.
        val viewModel = koinViewModel<BalanceViewModel> { parametersOf(parameters) }
        BalanceDetailsContent(viewModel)
    }

    /**
     * A new AnalyticsViewModel is built on every read of this property.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsMyBalanceView)

    override fun describeContents(): Int = 0

    /**
     * Only the parameters are written, and CREATOR reads them back through
     * BalanceParameters.CREATOR in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = parameters.writeToParcel(dest, flags)

    companion object {
        fun create(customerIDNumbers: CustomerIDNumbers): BalanceDetailsScreen {
            return BalanceDetailsScreen(BalanceParameters(customerIDNumbers))
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BalanceDetailsScreen> =
            object : Parcelable.Creator<BalanceDetailsScreen> {
                override fun createFromParcel(source: Parcel): BalanceDetailsScreen {
                    return BalanceDetailsScreen(BalanceParameters.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<BalanceDetailsScreen?> {
                    return arrayOfNulls<BalanceDetailsScreen?>(size)
                }
            }
    }
}
