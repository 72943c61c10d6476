/*
 * Shows the result of a regular meter reading. The response given to newInstance is read lazily
 * from the arguments and turned into reading rows, the display date, the record number and the
 * amount due. The amount goes through the presenter, which formats it and calls back
 * setAmountToPay. The presenter also decides whether to offer the rating prompt through
 * showRateMe. It is attached in onViewCreated and detached in onDestroy.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.data.model.meter.MeterReadDto
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateResponse
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.adapter.MeterAdapter
import pl.welnolia.mtauron.ui.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Date

class EnterMeterResultSuccessFragment : BaseFragment(), EnterMeterSuccessView {
    val presenter: EnterMeterSuccessPresenter by inject()
    /**
     * Throws on first access if newInstance received a value of another type, because then no
     * argument was stored.
     */
    private val usageReadingUpdateResponse: UsageReadingUpdateResponse by lazy {
        arguments?.getSerializable(USAGE_RESPONSE_KEY) as UsageReadingUpdateResponse
    }

    companion object {
        const val USAGE_RESPONSE_KEY = "usage_response"
        fun newInstance(response: Any): EnterMeterResultSuccessFragment {
            return EnterMeterResultSuccessFragment().apply {
                arguments = Bundle().apply {
                    if (response is UsageReadingUpdateResponse) {
                        putSerializable(USAGE_RESPONSE_KEY, response)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enter_meter_success, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached first, because setSuccessResponseData and handleMeterResult both report back
        // through the presenter's view.
        presenter.attachView(this)
        setAdapter()
        setSuccessResponseData()
        setupHeader()
        presenter.handleMeterResult()
    }

    private fun setAdapter() {
        val adapter =
            MeterAdapter(setupReadingZones())
        requireView().findViewById<RecyclerView>(R.id.meterUsageRecyclerView).apply {
            this.adapter = adapter
            layoutManager =
                LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }
    }

    private fun setSuccessResponseData() {
        usageReadingUpdateResponse.apply {
            // A null amount skips the presenter call, so the field keeps its inflated text.
            amountToPay?.let { presenter.parseAmountToPay(it.toDouble()) }
            // The shown date is the device's current date at display time, not a value from the
            // response. It has a two-digit day and month and a four-digit year, separated by dots.
            val date = SimpleDateFormat("dd.MM.yyyy").format(Date())
            requireView().findViewById<TextView>(R.id.counterMandatoryReadingSuccessViewDateOfReadingText).text =
                date
            requireView().findViewById<TextView>(R.id.counterMandatoryReadingSuccessViewIdNumberText).text =
                customerIdNumbers.fullRecordNumber
        }
    }

    /**
     * Builds one row per entry of the response's reading map. Each row takes the entry key, the
     * value converted with toInt and a null third field. The tariff is repeated on every row, with
     * an empty string when it is null.
     */
    private fun setupReadingZones(): List<MeterReadDto> {
        return usageReadingUpdateResponse.reading.map {
            MeterReadDto(
                usageReadingUpdateResponse.tariff ?: "",
                it.key,
                null,
                it.value.toInt()
            )
        }
    }

    override fun setAmountToPay(amounToPay: String) {
        requireView().findViewById<TextView>(R.id.counterMandatoryReadingSuccessViewToPayValue).text =
            amounToPay
    }

    override fun showRateMe() {
        (activity as? MainActivity)?.prepareRateMe()
    }
}
