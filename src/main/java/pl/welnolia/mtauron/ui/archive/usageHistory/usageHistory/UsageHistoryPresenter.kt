/*
 * Loads the customer's usage readings, for either the default date range or a chosen one, and
 * turns the response into zone setup, a list and a chart on the view. Each request runs on the IO
 * scheduler and delivers on the main thread, and its subscription goes into the shared composite
 * disposable. zonePositionOnList is state kept between calls: it picks which zone's readings
 * setupChart plots. Both load paths share the empty check, the zone-count branch and the chart
 * setup. They differ only in the order of view calls and in restoring the previous zone.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory

import pl.welnolia.mtauron.chart.model.HorizontalChartLegend
import pl.welnolia.mtauron.chart.model.SimpleChartData
import pl.welnolia.mtauron.core.utils.convertToDdMmYyDateFormat
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.usage.UsageReadingResponse
import pl.welnolia.mtauron.data.model.usage.UsageReadingZoneDto
import pl.welnolia.mtauron.ui.filter.DateFilterablePresenter
import pl.welnolia.mtauron.utils.YearsHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class UsageHistoryPresenter constructor(
    private val dataSourceProvider: DataSourceProvider,
    yearsHelper: YearsHelper
) : DateFilterablePresenter<UsageHistoryView>(yearsHelper) {

    var chosenZoneName: String? = null
    var zonePositionOnList: Int = 0

    override fun getDataInDefaultDateRange(customerIdNumbers: CustomerIDNumbers) {
        // With a null record number no request is made and the view is not told anything.
        customerIdNumbers.recordNumber?.let {
            // A failed request ends in showEmptyReadings, the same as an empty response.
            dataSourceProvider.dataSource.getUsageHistoryDefault(
                        it,
                        customerIdNumbers.area,
                        customerIdNumbers.settlementUnit
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if (isZonesOrReadingsEmpty(response)) {
                                // Zones are reset before the empty state shows, so the view drops
                                // zones from an earlier load.
                                view?.resetZones(response)
                                view?.showEmptyReadings()
                            } else {
                                checkZoneCount(response)
                                view?.setupUsageReadingDtoListIfNotEmptyZone(
                                    response,
                                    true
                                )
                                view?.setReadingZoneAdapter()
                                setupChart(response)
                            }
                        },
                        { view?.showEmptyReadings() }).addTo(subscriptionCompositeDisposable)
        }
    }

    override fun getDataInSelectedDateRange(
        customerIdNumbers: CustomerIDNumbers,
        startDate: String?,
        endDate: String?
    ) {
        customerIdNumbers.recordNumber?.let {
            dataSourceProvider.dataSource.getUsageHistory(
                        it,
                        customerIdNumbers.area,
                        customerIdNumbers.settlementUnit,
                        startDate,
                        endDate
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if (isZonesOrReadingsEmpty(
                                    response
                                )
                            ) {
                                view?.resetZones(response)
                                view?.showEmptyReadings()
                            } else {
                                checkZoneCount(response)
                                view?.setReadingZoneAdapter()
                                view?.setupUsageReadingDtoListIfNotEmptyZone(
                                    response,
                                    false
                                )

                                setupChart(response)
                                // After the chart is rebuilt for a new date range, the view
                                // re-selects the zone chosen before.
                                view?.choosePreviousZone()
                            }
                        },
                        { view?.showEmptyReadings() }).addTo(subscriptionCompositeDisposable)
        }
    }

    /**
     * True when the zone list is null or empty, or when every zone holds an empty readings list.
     */
    private fun isZonesOrReadingsEmpty(response: UsageReadingResponse) =
        response.usageReadingZoneDto.isNullOrEmpty() || areAllZonesEmpty(response.usageReadingZoneDto)

    /**
     * A null zone or a null readings list does not count as empty, so [emptyZone, null] gives
     * false.
     */
    private fun areAllZonesEmpty(list: List<UsageReadingZoneDto?>) = list.all { it?.usageReadingDto?.isEmpty() == true }

    /**
     * Exactly one zone goes to the single-zone display; more than one makes the view look for the
     * sum zone.
     */
    private fun checkZoneCount(response: UsageReadingResponse) {
        when {
            response.usageReadingZoneDto?.isEmpty() == true -> view?.showEmptyReadings()
            response.usageReadingZoneDto?.size == 1 -> view?.showOneReadingZone(response)
            else -> view?.findSumReadingZone(response)
        }
    }

    fun setupChart(response: UsageReadingResponse) {
        // An out-of-range position or a null zone yields an empty list, so the chart and legend
        // get no entries.
        val usageReadingDto =
            (response.usageReadingZoneDto?.getOrNull(zonePositionOnList)?.usageReadingDto
                ?: arrayListOf())

        // Each reading's x value is the running total of days up to and including it.
        for (i in usageReadingDto.indices) {
            // With daysCount values 30, 31 and 28, x becomes 30, 61 and 89. The first reading adds
            // 0 because getOrNull(-1) is null. A null reading is skipped and adds 0 for the next
            // one.
            usageReadingDto[i]?.chartXValue =
                (usageReadingDto[i]?.daysCount ?: 0) + (usageReadingDto.getOrNull(i - 1)?.chartXValue
                    ?: 0f)
        }

        // Null readings become points at (0, 0), so the point count matches the reading count.
        view?.setupChart(usageReadingDto.map {
            SimpleChartData(
                it?.chartXValue ?: 0f,
                it?.value?.toFloat() ?: 0f
            )
        })

        // Each label is "from - to" with both dates reformatted; a missing date is passed in as an
        // empty string.
        view?.setupChartHorizontalLegend(usageReadingDto.map {
            HorizontalChartLegend(
                "${convertToDdMmYyDateFormat(it?.from.orEmpty())} - ${
                    convertToDdMmYyDateFormat(
                        it?.to.orEmpty()
                    )
                }"
            )
        })
    }
}
