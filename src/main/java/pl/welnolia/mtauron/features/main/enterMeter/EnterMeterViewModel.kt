/*
 * Drives a meter-reading entry screen. On creation it loads meter details for the customer and
 * seeds the editable readings from them. Each keystroke replaces the matching reading's input with
 * a validity flag, and sending posts all readings and reports the outcome as a one-off side
 * effect. All data lives in one immutable EnterMeterState that is replaced by copying, so each
 * intent reads whatever state is current when it runs. Sending only works after the details have
 * loaded, because it requires both the readings and the loaded details.
 */
package pl.welnolia.mtauron.features.main.enterMeter

import kotlinx.serialization.decodeFromString
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.data.repository.UsageRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails
import pl.welnolia.mtauron.domain.model.meterDetails.Reading
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingType
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure.EnterMeterFailureModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal class EnterMeterViewModel(
    private val meterRepository: MeterRepository,
    private val usageRepository: UsageRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: EnterMeterParameters,
) :
    BaseViewModel<EnterMeterViewModel.EnterMeterState, EnterMeterViewModel.EnterMeterSideEffect>(
        EnterMeterState(parameters),
    ) {

    init {
        // Details start loading as soon as the view model is constructed.
        getMeterDetails()
    }

    fun enterMeterValue(value: String, uuid: String) {
        intent {
            // Only the reading whose id equals uuid is replaced and the others pass through
            // unchanged. If readings is still null because details have not loaded, the result
            // stays null.
            val modifiedReadings = state.readings?.map { reading ->
                if (reading.id != uuid) return@map reading
                // Validity is judged by length alone: "123456" is Valid, while "12345" or
                // "1234567" gives Invalid(null). The characters themselves are not checked here.
                reading.copy(
                    meterInput = reading.meterInput.copy(
                        value,
                        if (value.length == 6) {
                            InputFieldValidator.Valid
                        } else {
                            InputFieldValidator.Invalid(null)
                        },
                    ),
                )
            }
            reduce {
                state.copy(
                    readings = modifiedReadings?.toImmutableList(),
                )
            }
        }
    }

    fun getMeterDetails() {
        intent(true) {
            // Loading is skipped when reading is disabled or no record number exists. In that case
            // readings stay null and isButtonEnabled returns false.
            if (!state.isMeterReadDisabled && (state.customerIDNumbers.recordNumber != null)) {
                async {
                    meterRepository.getMeterDetails(state.customerIDNumbers)
                }.execute { asyncResult ->
                    state.copy(
                        meterDetailsRequest = asyncResult,
                        readings = asyncResult()?.readings,
                    )
                }
            }
        }
    }

    fun sendReadings() {
        // The analytics event is logged on every call, before the request starts and regardless of
        // its outcome.
        welnoliaFirebaseProvider.logEvent("Wyślij_odczyt")
        intent(true) {
            val readings = state.readings
            async {
                // requireNotNull enforces that readings exist and that meter details have loaded
                // before a send.
                val request = usageRepository.sendUsage(state.customerIDNumbers, requireNotNull(readings))
                val meterDetails = requireNotNull(state.meterDetailsRequest.invoke())
                // A CONTROL reading type, or a response without amountToPay, yields
                // SuccessResultControl. For example, a non-control reading whose response has an
                // amount yields SuccessResult.
                when {
                    meterDetails.readingType == ReadingType.CONTROL || request.amountToPay == null -> postSideEffect(
                        EnterMeterSideEffect.SuccessResultControl(
                            request,
                        ),
                    )
                    else -> postSideEffect(EnterMeterSideEffect.SuccessResult(request))
                }
                return@async request
            }.handleHttpError { code, responseBody ->
                // 406 carries a failure description in the body; other codes fall through
                if (code == 406) {
                    val failureResponse =
                        responseBody?.let {
                            // The body is decoded into a nullable model, and a null body gives
                            // Failure(null).
                            welnoliaJson.decodeFromString<EnterMeterFailureModel?>(it)
                        }
                    postSideEffect(
                        EnterMeterSideEffect.Failure(failureResponse),
                    )
                    // Returning true reports the 406 as consumed after Failure is posted. Every
                    // other code returns false.
                    return@handleHttpError true
                }
                return@handleHttpError false
            }.execute { asyncResult ->
                state.copy(
                    // entered values are cleared once the request is no longer loading
                    readings = when (asyncResult) {
                        is Loading -> state.readings
                        else -> state.readings?.map {
                            // Inputs are reset to EMPTY after both success and failure, so values
                            // must be typed again.
                            it.copy(
                                meterInput = InputFieldState.EMPTY,
                            )
                        }?.toImmutableList()
                    },
                    sendUsageRequest = asyncResult,
                )
            }
        }
    }

    data class EnterMeterState(
        val isMeterReadDisabled: Boolean,
        val customerIDNumbers: CustomerIDNumbers,
        val meterDetailsRequest: Async<MeterDetails> = Uninitialized,
        val readings: ImmutableList<Reading>? = null,
        val sendUsageRequest: Async<UsageReadingUpdateResponse> = Uninitialized,
    ) {
        /**
         * Builds the initial state from parameters, with both requests Uninitialized and readings
         * null.
         */
        internal constructor(parameters: EnterMeterParameters) : this(
            parameters.isMeterReadDisabled,
            parameters.customerIdNumbers,
        )

        /**
         * Returns true only when readings exist and every input is valid and not blank. Null
         * readings give false through the elvis operator, while an empty list gives true because
         * any returns false.
         */
        fun isButtonEnabled(): Boolean {
            return !(readings?.any { !(it.meterInput.isValidAndNotBlank) } ?: true)
        }
    }

    /**
     * Failure carries the decoded 406 body, which may be null. SuccessResult and
     * SuccessResultControl both carry the send response and differ only in which branch chose
     * them.
     */
    sealed class EnterMeterSideEffect {
        data class Failure(val model: EnterMeterFailureModel?) : EnterMeterSideEffect()

        data class SuccessResult(val usageReading: UsageReadingUpdateResponse) :
            EnterMeterSideEffect()

        data class SuccessResultControl(
            val usageReading: UsageReadingUpdateResponse,
        ) : EnterMeterSideEffect()
    }
}
