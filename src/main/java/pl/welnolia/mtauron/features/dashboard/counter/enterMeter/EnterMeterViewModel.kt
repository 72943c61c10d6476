/*
 * Drives the meter reading entry screen: it loads meter details into state, updates each
 * agreement's input as the user types, and submits the readings. Construction builds state from
 * the parameters and at once requests the details, which supply the readings list that
 * enterMeterValue edits and sendReadings posts. sendReadings needs both the readings and the
 * loaded details to be present. It reports its outcome as one of three side effects, while the
 * request result and the cleared inputs go into state.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter

import android.text.TextUtils
import collections.toAgreementList
import lists.AgreementList
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.data.repository.UsageRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingType
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterFailure.EnterMeterFailureModel

class EnterMeterViewModel(
    private val meterRepository: MeterRepository,
    private val usageRepository: UsageRepository,
    private val jsonParser: JsonParser,
    parameters: EnterMeterParameters,
) : BaseViewModel<EnterMeterViewModel.EnterMeterState, EnterMeterViewModel.EnterMeterSideEffect>(
    EnterMeterViewModel.EnterMeterState(parameters)
) {

    init {
        getMeterDetails()
    }

    /**
     * Only the entry whose id equals uuid gets the new text. A value with any non-digit character,
     * such as "12a", is marked Invalid with no message. If no readings are loaded, or no id
     * matches, nothing changes.
     */
    fun enterMeterValue(value: String, uuid: String) {
        intent {
            val newInput = state.readings?.map { agreementList ->
                if (agreementList.id == uuid) {
                    agreementList.copy(
                        meterInput = agreementList.meterInput.copy(
                            value,
                            if (TextUtils.isDigitsOnly(value)) InputFieldValidator.Valid else InputFieldValidator.Invalid(null)
                        )
                    )
                } else {
                    agreementList
                }
            }
            reduce { state.copy(readings = newInput?.toAgreementList()) }
        }
    }

    fun getMeterDetails() {
        intent(true) {
            // Nothing is requested when reading is disabled or there is no record number, so
            // readings stay null and the button stays disabled.
            if (!state.isMeterReadDisabled && state.customerIDNumbers.recordNumber != null) {
                val asyncTask = async { meterRepository.getMeterDetails(state.customerIDNumbers) }
                // Each update of the result replaces readings with those of the current details,
                // so readings become null whenever the result holds no details.
                asyncTask.execute {
                    val meterDetails = it()
                    state.copy(
                        meterDetailsRequest = it,
                        readings = meterDetails?.readings
                    )
                }
            }
        }
    }

    fun sendReadings() {
        welnoliaServiceProvider.logEvent(R.string.analyticsSendReadingAction)
        intent(true) {
            val readings = state.readings
            // Readings and loaded meter details must both be non-null here, or requireNotNull
            // throws.
            async {
                val response =
                    usageRepository.sendUsage(state.customerIDNumbers, requireNotNull(readings))
                // A plain success needs a non-control reading type and an amount to pay. A control
                // reading, or a null amount, falls through to SuccessResultControl.
                when {
                    requireNotNull(state.meterDetailsRequest.invoke()).readingType != ReadingType.CONTROL
                            && response.amountToPay != null -> postSideEffect(EnterMeterSideEffect.SuccessResult(response))
                    else -> postSideEffect(EnterMeterSideEffect.SuccessResultControl(response))
                }
                return@async response
            }.handleHttpError { errorCode, body ->
                when (errorCode) {
                    // A 406 body is parsed into a failure model, which is null if there is no
                    // body, and then posted. Returning true marks the error as handled, while
                    // other codes return false and are not handled here.
                    406 -> {
                        val failureResponse =
                            body?.let { jsonParser.readModelFromJson(it, EnterMeterFailureModel::class.java) }
                        postSideEffect(EnterMeterSideEffect.Failure(failureResponse))
                        true
                    }
                    else -> false
                }
            }.execute {
                state.copy(
                    sendUsageRequest = it,
                    // inputs are cleared once the request is no longer loading
                    readings = if (it is Loading) {
                        state.readings
                    } else {
                        state.readings?.map { posMeter ->
                            posMeter.copy(
                                meterInput = InputFieldState.EMPTY_COUNTER
                            )
                        }?.toAgreementList()
                    }
                )
            }
        }
    }

    data class EnterMeterState(
        val isMeterReadDisabled: Boolean,
        val customerIDNumbers: CustomerIDNumbers,
        val meterDetailsRequest: Async<MeterDetails> = Uninitialized,
        val readings: AgreementList? = null,
        val sendUsageRequest: Async<UsageReadingUpdateResponse> = Uninitialized
    ) {

        /**
         * Starts with no details, readings or submission result; only the flag and the customer
         * numbers come from the parameters.
         */
        constructor(parameters: EnterMeterParameters) : this(parameters.isMeterReadDisabled, parameters.customerIdNumbers)

        /**
         * False while readings are null. An empty list counts as enabled, because all returns true
         * on an empty collection.
         */
        val isButtonEnabled: Boolean
            get() = readings?.all { it.meterInput.isValidAndNotBlank } ?: false

    }

    sealed class EnterMeterSideEffect {
        data class SuccessResult(val usageReading: UsageReadingUpdateResponse) : EnterMeterSideEffect()
        data class SuccessResultControl(val usageReading: UsageReadingUpdateResponse) : EnterMeterSideEffect()
        data class Failure(val model: EnterMeterFailureModel?) : EnterMeterSideEffect()
    }

}
