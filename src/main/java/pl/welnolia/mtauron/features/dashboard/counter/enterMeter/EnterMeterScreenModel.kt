/*
 * Holds the state of the screen for entering meter readings and the requests behind it.
 * Construction loads the customer's meter details, and those details supply the list of readings
 * that the user edits one at a time by id. Each edit checks that the value has only digits.
 * sendReadings posts the readings and then sends one of three side effects: a control result, a
 * normal result, or, on HTTP 406, a failure built from the response body. Inputs are cleared after
 * a send that is no longer loading, and when a demo error dialog is dismissed.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter

import android.text.TextUtils
import java.net.HttpURLConnection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.types.DemoErrorDialog
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.data.repository.UsageRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails
import pl.welnolia.mtauron.domain.model.meterDetails.Reading
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingType
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterFailure.EnterMeterFailureModel

class EnterMeterScreenModel(
    private val meterRepository: MeterRepository,
    private val usageRepository: UsageRepository,
    private val jsonParser: JsonParser,
    parameters: EnterMeterParameters
) : BaseScreenModel<EnterMeterScreenModel.EnterMeterState, EnterMeterScreenModel.EnterMeterSideEffect>(
    EnterMeterScreenModel.EnterMeterState(parameters)
) {

    init {
        // The fetch starts as soon as the model is built, so the caller does not need to trigger
        // the first load.
        getMeterDetails()
    }

    fun enterMeterValue(value: String, uuid: String) {
        // Only the reading whose id equals uuid is rebuilt. For example, "120" becomes Valid and
        // "12a" becomes Invalid. Every other reading is kept as the same instance.
        blockingIntent {
            // Readings stay null if no details have arrived yet, so edits made before loading are
            // dropped.
            val newReadingsList = state.readings?.map {
                if (it.id == uuid) it.copy(
                    meterInput = it.meterInput.copy(
                        value = value,
                        validator = if (TextUtils.isDigitsOnly(value)) InputFieldValidator.Valid
                        else InputFieldValidator.Invalid(null)
                    )
                ) else {
                    it
                }
            }
            reduce {
                state.copy(
                    readings = newReadingsList?.toImmutableList()
                )
            }
        }
    }

    fun getMeterDetails() {
        intent {
            // Nothing is requested when meter reading is disabled or the customer has no record
            // number. In that case readings stay null and the send button stays disabled.
            if (!state.isMeterReadDisabled && state.customerIDNumbers.recordNumber != null)
                // Readings are replaced by the request's current value, or set to null when it has
                // none. This means any re-fetch discards the user's edited inputs.
                async { meterRepository.getMeterDetails(state.customerIDNumbers) }.execute(reducer = {
                    state.copy(
                        meterDetailsRequest = it,
                        readings = it()?.readings
                    )
                })
        }
    }

    override fun removeDialog() {
        // The inputs are reset only when the first queued dialog is a DemoErrorDialog. This reset
        // happens before the base class removes that dialog.
        if (dialogState.value.firstOrNull() is DemoErrorDialog)
            intent {
                reduce {
                    state.copy(
                        readings = state.readings?.map {
                            it.copy(
                                meterInput = InputFieldState.EMPTY_COUNTER
                            )
                        }?.toImmutableList()
                    )
                }
            }
        super.removeDialog()
    }

    fun sendReadings() {
        // The analytics event is logged before the request starts, whatever its outcome.
        welnoliaServiceProvider.logEvent(R.string.analyticsSendReadingAction)
        intent {
            // This captures the readings as they are at send time. requireNotNull then fails the
            // async block if none were ever loaded.
            val readings = state.readings
            async {
                val response = usageRepository.sendUsage(
                    customerIDNumbers = state.customerIDNumbers,
                    readings = requireNotNull(readings)
                )
                // Control readings and responses without an amount to pay get the control result
                val meterDetails = requireNotNull(state.meterDetailsRequest())
                if (meterDetails.readingType == ReadingType.CONTROL || response.amountToPay == null) {
                    postSideEffect(EnterMeterSideEffect.SuccessResultControl(response))
                } else {
                    postSideEffect(EnterMeterSideEffect.SuccessResult(response))
                }
                // The returned response becomes the value stored in sendUsageRequest. The reducer
                // below keeps the inputs while loading, and clears them for any other state,
                // including a failure.
                response
            }
                .handleHttpError { errorCode, body ->
                    when (errorCode) {
                        // For a 406 whose body is null, a Failure with a null model is still
                        // posted.
                        HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                            postSideEffect(
                                EnterMeterSideEffect.Failure(body?.let {
                                    jsonParser.readModelFromJson(
                                        it,
                                        EnterMeterFailureModel::class.java
                                    )

                                })
                            )
                            true
                        }
                        else ->
                            false

                    }
                }
                .execute(
                    reducer = {
                        state.copy(
                            sendUsageRequest = it,
                            readings =
                            if (it is Loading) state.readings
                            else state.readings?.map { reading ->
                                reading.copy(
                                    meterInput = InputFieldState.EMPTY_COUNTER
                                )
                            }?.toImmutableList()
                        )
                    }
                )
        }
    }

    data class EnterMeterState(
        val isMeterReadDisabled: Boolean,
        val customerIDNumbers: CustomerIDNumbers,
        val meterDetailsRequest: Async<MeterDetails> = Uninitialized,
        val readings: ImmutableList<Reading>? = null,
        val sendUsageRequest: Async<UsageReadingUpdateResponse> = Uninitialized
    ) {

        constructor(parameters: EnterMeterParameters) : this(
            isMeterReadDisabled = parameters.isMeterReadDisabled,
            customerIDNumbers = parameters.customerIdNumbers
        )

        /**
         * Returns false while readings are null. It returns true for an empty list, because all of
         * nothing holds. Each input must be valid and also not blank, which rules out an empty
         * value that isDigitsOnly would accept.
         */
        fun isButtonEnabled(): Boolean {
            return readings?.all {
                it.meterInput.isValidAndNotBlank()
            } ?: false
        }
    }

    /**
     * SuccessResultControl is chosen for CONTROL readings, or when the response has no amount to
     * pay. SuccessResult covers every other success.
     */
    sealed class EnterMeterSideEffect {
        data class SuccessResult(val usageReading: UsageReadingUpdateResponse) :
            EnterMeterSideEffect()

        data class SuccessResultControl(val usageReading: UsageReadingUpdateResponse) :
            EnterMeterSideEffect()

        /**
         * The model is null when the 406 response carried no body.
         */
        data class Failure(val model: EnterMeterFailureModel?) : EnterMeterSideEffect()
    }
}
