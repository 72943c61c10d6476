/*
 * Defines the screen that shows payment account numbers for a set of customer IDs, built only
 * through create or CREATOR. Its parcel is written by the parameters object, which writes the
 * CustomerIDNumbers value, so restoring reads those bytes back through the parameters' CREATOR.
 * When composed, it hands the parameters to a Koin view model and draws
 * AccountNumbersForPaymentContent.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class AccountNumbersForPaymentScreen private constructor(private val parameters: AccountNumbersForPaymentParameters) :
    UniqueScreen(), ScreenAnalytics {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountNumbersForPaymentScreen> {

            override fun createFromParcel(parcel: Parcel) =
                AccountNumbersForPaymentScreen(AccountNumbersForPaymentParameters.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<AccountNumbersForPaymentScreen?>(size)

        }

        fun create(customerIDNumbers: CustomerIDNumbers) =
            AccountNumbersForPaymentScreen(AccountNumbersForPaymentParameters(customerIDNumbers))
    }

    @Composable
    override fun Content() {
        // The screen parameters are handed to the view model on creation.
        val viewModel = koinViewModel<AccountNumbersForPaymentViewModel> { parametersOf(parameters) }
        // Drawing of state and dialogs is left entirely to the content composable.
        AccountNumbersForPaymentContent(viewModel)
    }

    /**
     * A new AnalyticsViewModel is built on each read of this property, tagged with the
     * account-numbers analytics string resource.
     */
    override val viewModel
        get() = AnalyticsViewModel(R.string.analyticsAccountNumbersView)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }
}
