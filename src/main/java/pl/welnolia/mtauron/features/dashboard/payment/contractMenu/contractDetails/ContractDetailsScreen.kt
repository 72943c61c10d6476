/*
 * Renders the contract details screen. A Voyager screen gets its ContractDetailsViewModel from
 * Koin, seeded with its parameters. ContractDetailsContent then collects the view model's state
 * and shows three cards once the details request has loaded: contract data, customer personal data
 * and correspondence address. Editable rows push change screens onto the dashboard's main
 * navigator. When a change screen returns a result under one of four keys, the details are
 * requested again with true. Dialogs from a separate dialogState flow are shown by a handler and
 * dismissed through removeDialog.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.extensions.None
import pl.welnolia.mtauron.composeUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress.ChangeAddressScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail.ChangeEmailScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.ChangePhoneNumberScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.ChangePhoneNumberType
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice.ChangeToEInvoiceScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.components.ContractDetailHeader
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.components.ContractDetailLabelValue
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models.InvoiceType
import pl.welnolia.mtauron.features.fab.FabSpacer

/**
 * The constructor is private, so code outside the class builds this screen only through create.
 */
@Parcelize
class ContractDetailsScreen private constructor(private val parameters: ContractDetailsParameters) :
    UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        // parametersOf hands the ContractDetailsParameters to the Koin definition of the view
        // model, so it sees the same customer id numbers the screen was created with.
        val viewModel = koinViewModel<ContractDetailsViewModel>(parameters = { parametersOf(parameters) })
        ContractDetailsContent(viewModel)
    }

    /**
     * The getter builds a new AnalyticsViewModel on every read, tagged with the contract details
     * analytics string resource.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsContractDetailsView)

    companion object {
        // Wraps the given customer id numbers in ContractDetailsParameters, which the parcelable
        // screen carries into the view model.
        fun create(customerIDNumbers: CustomerIDNumbers) =
            ContractDetailsScreen(
                ContractDetailsParameters(
                    customerIDNumbers = customerIDNumbers,
                )
            )
    }
}

// Top bar of the contract details screen, without window insets
internal val contractDetailsAppBar: @Composable () -> Unit = {
    WelnoliaAppBar(
        stringResource(R.string.contractDetailsText),
        windowInsets = WindowInsets.None,
    )
}

internal val contractDetailsLoading: @Composable () -> Unit = {
    WelnoliaNestedLoading()
}

/**
 * Draws the loaded details and wires up refresh on returning results, dialogs and navigation to
 * the change screens; every row reads from the value passed to the FullscreenAsyncHandler content
 * lambda.
 */
@Composable
private fun ContractDetailsContent(
    viewModel: ContractDetailsViewModel,
) {
    // The Orbit collectAsState recomposes this function whenever the view model publishes a new
    // state.
    val state by viewModel.collectAsState()
    // currentOrThrow throws if no Voyager navigator is provided in the composition.
    val navigator = LocalNavigator.currentOrThrow
    val scrollState = rememberScrollState()

    // Handle navigation results from change screens
    navigator.getResult<Unit>("CHANGE_EMAIL_RESULT").value?.let {
        // These checks run in the composable body, not in an effect, so they are evaluated on
        // every recomposition; each non-null result reloads the details with the same true
        // argument.
        viewModel.getContractDetails(true)
    }
    // The result from the phone number change screen triggers the same reload.
    navigator.getResult<Unit>("CHANGE_PHONE_NUMBER_RESULT").value?.let {
        viewModel.getContractDetails(true)
    }
    // The result from the e-invoice change screen triggers the same reload.
    navigator.getResult<Unit>("CHANGE_TO_EINVOICE_RESULT").value?.let {
        viewModel.getContractDetails(true)
    }
    // The result from the address change screen triggers the same reload.
    navigator.getResult<Unit>("CHANGE_ADDRESS_RESULT").value?.let {
        viewModel.getContractDetails(true)
    }

    // Dialog state comes from its own flow, separate from the Orbit state above, and is collected
    // with Compose's collectAsState.
    val dialogState by viewModel.dialogState.collectAsState()
    // removeDialog is passed as the callback the handler uses to clear the current dialog.
    WelnoliaDialogHandler(dialogState, viewModel::removeDialog)

    WelnoliaInnerScaffoldContent(
        title = { Text(text = stringResource(R.string.contractDetailsTitle)) },
    ) {
        // The handler gets the details request, getContractDetails as a function reference and an
        // empty lambda; the trailing lambda receives the loaded contract details. The column below
        // pads its bottom by FabSpacer.space.
        FullscreenAsyncHandler(
            state.contractDetailsRequest,
            viewModel::getContractDetails,
            {},
        ) { contractDetails ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(horizontal = 14.dp)
                        .padding(top = 14.dp, bottom = FabSpacer.space),
            ) {
                // The first card shows contract data. Each optional row draws its own divider
                // first, so a missing value removes both the row and its divider.
                WelnoliaCard {
                    Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                        ContractDetailHeader(
                            stringResource(R.string.contractDataInformation),
                            R.drawable.icon_data_small,
                        )

                        // The null check smart-casts the chained property, so the row reads
                        // fullRecordNumber without a safe call.
                        if (contractDetails.customerIdNumbers?.fullRecordNumber != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.identificationNumberTitle),
                                contractDetails.customerIdNumbers.fullRecordNumber,
                            )
                        }

                        // Same pattern: the settlement row is skipped when contractData or
                        // methodOfSettlement is null.
                        if (contractDetails.contractData?.methodOfSettlement != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.settlementTypeTitle),
                                contractDetails.contractData.methodOfSettlement,
                            )
                        }

                        // The invoice type row is always shown, so its divider is unconditional.
                        WelnoliaDivider()

                        // The comparison with true turns a null contractData or flag into false,
                        // which disables the change action.
                        val isEInvoiceChangeable = contractDetails.contractData?.isEInvoiceChangeable == true
                        val invoiceTitle = stringResource(R.string.invoiceTitle)
                        val changeToEInvoiceText = stringResource(R.string.changeToEInvoiceButtonText)
                        // Only PAPER picks the paper text. ELECTRONIC, any other value, or a null
                        // contractData all show the e-invoice text.
                        val invoiceTypeText =
                            when (contractDetails.contractData?.invoiceType) {
                                InvoiceType.PAPER -> {
                                    stringResource(R.string.paperInvoiceText)
                                }

                                else -> {
                                    stringResource(R.string.eInvoiceText)
                                }
                            }
                        // The third and fourth arguments enable the change action and set its
                        // label. The action opens ChangeToEInvoiceScreen with customerIdNumbers
                        // taken from state, not from the loaded details.
                        ContractDetailLabelValue(
                            invoiceTitle,
                            invoiceTypeText,
                            isEInvoiceChangeable,
                            changeToEInvoiceText,
                        ) {
                            navigator.getMainNavigatorFromDashboard()
                                .push(ChangeToEInvoiceScreen.create(state.customerIdNumbers))
                        }

                        // The e-invoice email row appears only for ELECTRONIC invoices that have
                        // an email. For example, PAPER with an email set shows no row.
                        if (contractDetails.contractData?.invoiceType == InvoiceType.ELECTRONIC &&
                            contractDetails.contractData.invoiceEmail != null
                        ) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.eInvoiceEmailText),
                                contractDetails.contractData.invoiceEmail,
                                true,
                            ) {
                                // ChangeEmailScreen receives the current email and whether it may
                                // be removed; a null removability flag is passed as false.
                                navigator.getMainNavigatorFromDashboard().push(
                                    ChangeEmailScreen.create(
                                        state.customerIdNumbers,
                                        contractDetails.contractData.invoiceEmail,
                                        contractDetails.contractData.isEmailAddressRemovable == true,
                                    ),
                                )
                            }
                        }

                        // Contract name, service and tariff rows follow the same skip-when-null
                        // pattern.
                        if (contractDetails.contractData?.contractName != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.contractTitle),
                                contractDetails.contractData.contractName,
                            )
                        }

                        if (contractDetails.contractData?.service != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.serviceTitle),
                                contractDetails.contractData.service,
                            )
                        }

                        if (contractDetails.contractData?.tariff != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.tariffTitle),
                                contractDetails.contractData.tariff,
                            )
                        }

                        // The date is shown through toDateFormat; the row is skipped entirely when
                        // there is no end date, even if a description exists.
                        if (contractDetails.contractData?.endOfProtectionDate != null) {
                            WelnoliaDivider()
                            // The backend may provide its own label for the protection end date
                            val protectionEndDateLabel =
                                contractDetails.contractData.endOfProtectionDateDescription
                                    ?: stringResource(R.string.protectionEndDateTitle)
                            ContractDetailLabelValue(
                                protectionEndDateLabel,
                                contractDetails.contractData.endOfProtectionDate.toDateFormat(),
                            )
                        }

                        // Reading into a local lets the null check smart-cast the value, however
                        // fullAddressTwoLined is defined.
                        val contractAddress = contractDetails.addressData?.fullAddressTwoLined
                        if (contractAddress != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.contractAddressTitle),
                                contractAddress,
                            )
                        }
                    }
                }

                // The gap between cards is 14 dp, matching the horizontal padding.
                Spacer(modifier = Modifier.height(14.dp))

                // The second card shows personal data; with no name and no phone number it holds
                // only its header.
                WelnoliaCard {
                    Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                        ContractDetailHeader(
                            stringResource(R.string.clientPersonalDataTitle),
                            R.drawable.icon_my_data,
                        )

                        if (contractDetails.customerData?.fullName != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.nameAndSurnameTitle),
                                contractDetails.customerData.fullName,
                            )
                        }

                        // The phone row is always editable. It passes the current number and a
                        // Change type carrying customerIdNumbers from state.
                        if (contractDetails.customerData?.contactNumber != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.phoneNumber2Title),
                                contractDetails.customerData.contactNumber,
                                true,
                            ) {
                                navigator.getMainNavigatorFromDashboard().push(
                                    ChangePhoneNumberScreen.create(
                                        contractDetails.customerData.contactNumber,
                                        ChangePhoneNumberType.Change(state.customerIdNumbers),
                                    ),
                                )
                            }
                        }
                    }
                }

                // The same 14 dp gap separates the last card.
                Spacer(modifier = Modifier.height(14.dp))

                // The correspondence address card shows its header even when the address is null.
                WelnoliaCard {
                    Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                        ContractDetailHeader(
                            stringResource(R.string.contactAddressTitle),
                            R.drawable.icon_icon_adress,
                        )

                        val correspondenceAddress = contractDetails.correspondenceAddressData?.fullAddressTwoLined
                        if (correspondenceAddress != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(R.string.addressTitle),
                                correspondenceAddress,
                                true,
                            ) {
                                // ChangeAddressScreen is pushed onto the main navigator from the
                                // dashboard, as every change screen here is, using
                                // customerIdNumbers from state.
                                navigator.getMainNavigatorFromDashboard()
                                    .push(ChangeAddressScreen.create(state.customerIdNumbers))
                            }
                        }
                    }
                }
            }
        }
    }
}
