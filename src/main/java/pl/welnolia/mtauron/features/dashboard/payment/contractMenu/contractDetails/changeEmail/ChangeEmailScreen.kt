package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail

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
 * The constructor is private, so screens are built only through create and restored only through
 * CREATOR.
 */
class ChangeEmailScreen private constructor(
    private val parameters: ChangeEmailParameters,
) : UniqueScreen(), ScreenAnalytics,
    Parcelable {

    @Composable
    override fun Content() {
        // The parameters are passed to the Koin-created view model as its construction arguments.
        val viewModel =
            koinViewModel<ChangeEmailViewModel> { parametersOf(parameters) }

        return ChangeEmailContent(viewModel)
    }

    override fun getViewModel(): AnalyticsViewModel =
        AnalyticsViewModel(
            screenName = R.string.analyticsOpenChangeEInvoiceEmailAddressView
        )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel holds nothing but the parameters, so createFromParcel must read them back with
     * the matching creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }

    companion object {
        fun create(
            customerIDNumbers: CustomerIDNumbers,
            currentEmail: String,
            isEmailAddressRemovable: Boolean
        ) = ChangeEmailScreen(
            parameters = ChangeEmailParameters(
                customerIDNumbers = customerIDNumbers,
                currentEmail = currentEmail,
                isEmailAddressRemovable = isEmailAddressRemovable
            )
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ChangeEmailScreen> =
            object : Parcelable.Creator<ChangeEmailScreen> {
                override fun createFromParcel(source: Parcel): ChangeEmailScreen {
                    // This mirrors writeToParcel: the whole parcel is one ChangeEmailParameters,
                    // so nothing else may be read here.
                    val parameters =
                        ChangeEmailParameters.CREATOR.createFromParcel(source)
                    return ChangeEmailScreen(parameters = parameters)
                }

                override fun newArray(size: Int): Array<ChangeEmailScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
