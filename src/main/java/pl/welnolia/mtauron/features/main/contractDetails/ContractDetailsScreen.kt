/*
 * Shows a scrollable contract details view made of three cards: contract data, customer data and
 * correspondence address. The screen can only be built through its factory, which wraps the
 * customer ID numbers in parameters that Koin hands to the view model. ContractDetailsContent
 * collects the view model's state and reloads the details whenever any of four change screens
 * posts a result on the navigator. It then gives the async request to FullscreenAsyncHandler,
 * along with a retry callback and a loading view, and draws the cards from the loaded value inside
 * its content lambda. Rows whose values are null are left out, and the editable rows push change
 * screens onto the main navigator using the customer ID numbers held in state.
 */
package pl.welnolia.mtauron.features.main.contractDetails

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressScreen
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailScreen
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreen
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberType
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceScreen
import pl.welnolia.mtauron.features.main.contractDetails.components.ContractDetailHeader
import pl.welnolia.mtauron.features.main.contractDetails.components.ContractDetailLabelValue
import pl.welnolia.mtauron.features.main.contractDetails.models.InvoiceType
import app.resources.AppIcons
import app.resources.CollectNumberStringsA
import app.resources.DrawableResources
import app.resources.DrawableResources2
import app.resources.StringResources
import app.resources.StringResources2
import app.resources.StringResources3
import app.resources.StringResources4
import app.resources.StringResources5

/**
 * The constructor is private, so every instance comes from create, and the single parameters field
 * is what both annotations cover.
 */
@Parcelize
@Serializable
class ContractDetailsScreen private constructor(private val parameters: ContractDetailsParameters) : UniqueScreen(),
    ScreenAnalytics {
    companion object {
        /**
         * Wraps the ID numbers in ContractDetailsParameters, the one value the screen carries.
         */
        fun create(customerIDNumbers: CustomerIDNumbers): ContractDetailsScreen =
            ContractDetailsScreen(ContractDetailsParameters(customerIDNumbers))
    }

    @Composable
    override fun Content() {
        // parametersOf forwards the screen's parameters to the Koin definition of
        // ContractDetailsViewModel, so that definition receives a ContractDetailsParameters as its
        // injected argument.
        val viewModel: ContractDetailsViewModel = koinViewModel { parametersOf(parameters) }

        ContractDetailsContent(viewModel)
    }

    /**
     * A new AnalyticsScreenModel with a fixed screen name is built on every read of this property.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Szczegóły_umowy")
}

/**
 * Takes the view model as an argument, so it can be called with any ContractDetailsViewModel
 * instance and not only one resolved by Koin.
 */
@Composable
internal fun ContractDetailsContent(
    model: ContractDetailsViewModel,
) {
    // Orbit's collectAsState exposes the view model's state as Compose state, so every state
    // change recomposes this function.
    val state by model.collectAsState()
    // currentOrThrow throws if no Voyager navigator is provided in the composition.
    val navigator = LocalNavigator.currentOrThrow
    // The scroll position is remembered across recompositions.
    val scrollState = rememberScrollState()

    // Reload the details whenever one of the edit screens reports back
    if (navigator.getResult<Unit>("CHANGE_EMAIL_RESULT").value != null) {
        // These checks run during composition and are independent of each other, so if two results
        // are present at the same time, getContractDetails(true) is called twice.
        model.getContractDetails(true)
    }
    if (navigator.getResult<Unit>("CHANGE_PHONE_NUMBER_RESULT").value != null) {
        model.getContractDetails(true)
    }
    if (navigator.getResult<Unit>("CHANGE_TO_EINVOICE_RESULT").value != null) {
        model.getContractDetails(true)
    }
    if (navigator.getResult<Unit>("CHANGE_ADDRESS_RESULT").value != null) {
        model.getContractDetails(true)
    }

    // Shows whatever dialog the view model's dialogState currently holds, and passes removeDialog
    // as the callback that clears it.
    WelnoliaDialogHandler(model.dialogState.collectAsState().value, model::removeDialog)

    WelnoliaInnerScaffoldContent(
        topBar = { WelnoliaAppBar(stringResource(StringResources.contractDetailsTitle.value), windowInsets = WindowInsets.none) },
    ) {
        // Receives the request from state, getContractDetails as the retry action and
        // WelnoliaNestedLoading as the loading view, and the trailing lambda's receiver is the
        // loaded details.
        FullscreenAsyncHandler(
            state.contractDetailsRequest,
            model::getContractDetails,
            { WelnoliaNestedLoading() },
        ) { val contractDetails = this
            // The padding modifiers come after verticalScroll, so the padding sits inside the
            // scrolled content and the FabSpacer.space bottom gap scrolls into view at the end.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(horizontal = 14.dp)
                        .padding(top = 14.dp, bottom = FabSpacer.space),
            ) {
                WelnoliaCard {
                    Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                        ContractDetailHeader(
                            stringResource(StringResources3.contractDataTitle.value),
                            DrawableResources.contractDataIcon.value,
                        )

                        // The null check lets Kotlin smart-cast the nested property, so the value
                        // below is read without a safe call.
                        if (contractDetails.customerIdNumbers?.customerNumber != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources4.customerNumberLabel.value),
                                contractDetails.customerIdNumbers.customerNumber,
                            )
                        }

                        if (contractDetails.contractData?.methodOfSettlement != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources2.methodOfSettlementLabel.value),
                                contractDetails.contractData.methodOfSettlement,
                            )
                        }
                        // This divider has no condition because the invoice-type row below is
                        // always shown, even when contractData is null.
                        WelnoliaDivider()

                        // Comparing with == true maps both a null contractData and a null flag to
                        // false, which disables the change action.
                        val isEInvoiceButtonEnabled =
                            contractDetails.contractData?.isEInvoiceChangeable == true
                        val invoiceTypeLabel = stringResource(StringResources4.invoiceTypeLabel.value)
                        val changeLabel = stringResource(StringResources5.changeLabel.value)
                        // The else branch covers ELECTRONIC and null alike, so if contractData is
                        // null the row shows the electronic label with its button disabled.
                        val invoiceTypeName =
                            when (contractDetails.contractData?.invoiceType) {
                                InvoiceType.PAPER -> stringResource(StringResources.paperInvoice.value)
                                else -> stringResource(StringResources3.electronicInvoice.value)
                            }

                        ContractDetailLabelValue(
                            invoiceTypeLabel,
                            invoiceTypeName,
                            isEInvoiceButtonEnabled,
                            changeLabel,
                        ) {
                            // The change screen gets the ID numbers from state, not the
                            // customerIdNumbers from the loaded details.
                            navigator.getMainNavigatorFromDashboard().push(
                                ChangeToEInvoiceScreen.create(state.customerIdNumbers),
                            )
                        }

                        // The row needs both an ELECTRONIC type and a non-null email, and && lets
                        // the email be smart-cast inside the block.
                        if (contractDetails.contractData?.invoiceType == InvoiceType.ELECTRONIC &&
                            contractDetails.contractData.invoiceEmail != null
                        ) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources3.invoiceEmailLabel.value),
                                contractDetails.contractData.invoiceEmail,
                                true,
                            ) {
                                // isEmailAddressRemovable == true turns a null flag into false
                                // before it is passed to ChangeEmailScreen.
                                navigator.getMainNavigatorFromDashboard().push(
                                    ChangeEmailScreen.create(
                                        state.customerIdNumbers,
                                        contractDetails.contractData.invoiceEmail,
                                        contractDetails.contractData.isEmailAddressRemovable == true,
                                    ),
                                )
                            }
                        }

                        if (contractDetails.contractData?.contractName != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources3.contractNameLabel.value),
                                contractDetails.contractData.contractName,
                            )
                        }

                        if (contractDetails.contractData?.service != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources2.serviceLabel.value),
                                contractDetails.contractData.service,
                            )
                        }

                        if (contractDetails.contractData?.tariff != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(AppIcons.tariffLabel.value),
                                contractDetails.contractData.tariff,
                            )
                        }

                        // The label prefers the details' own endOfProtectionDateDescription and
                        // falls back to the string resource; the date is shown through
                        // toDateFormat.
                        if (contractDetails.contractData?.endOfProtectionDate != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                contractDetails.contractData.endOfProtectionDateDescription
                                    ?: stringResource(StringResources.endOfProtectionDateLabel.value),
                                contractDetails.contractData.endOfProtectionDate.toDateFormat(),
                            )
                        }

                        // let runs only for a non-null two-line address, and the divider sits
                        // inside it, so no stray divider appears when the address is missing.
                        contractDetails.addressData?.fullAddressTwoLined?.let { fullAddress ->
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources3.addressLabel.value),
                                fullAddress,
                            )
                        }
                    }
                }
                // A fixed 14 dp gap separates the cards.
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaCard {
                    Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                        ContractDetailHeader(
                            stringResource(StringResources5.customerDataTitle.value),
                            DrawableResources2.customerDataIcon.value,
                        )

                        // The header is always drawn, so this card can show nothing but its header
                        // if both rows are null.
                        if (contractDetails.customerData?.fullName != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(CollectNumberStringsA.fullNameLabel.value),
                                contractDetails.customerData.fullName,
                            )
                        }

                        if (contractDetails.customerData?.contactNumber != null) {
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources.contactNumberLabel.value),
                                contractDetails.customerData.contactNumber,
                                true,
                            ) {
                                // Passes the current number together with a Change type that
                                // carries the state's customer ID numbers.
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
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaCard {
                    Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                        ContractDetailHeader(
                            stringResource(StringResources5.correspondenceAddressTitle.value),
                            DrawableResources.correspondenceAddressIcon.value,
                        )

                        // This is the only row in the third card, and it is editable: tapping it
                        // opens ChangeAddressScreen for the state's customer ID numbers.
                        contractDetails.correspondenceAddressData?.fullAddressTwoLined?.let { fullAddress ->
                            WelnoliaDivider()
                            ContractDetailLabelValue(
                                stringResource(StringResources5.correspondenceAddressLabel.value),
                                fullAddress,
                                true,
                            ) {
                                navigator.getMainNavigatorFromDashboard().push(
                                    ChangeAddressScreen.create(state.customerIdNumbers),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
