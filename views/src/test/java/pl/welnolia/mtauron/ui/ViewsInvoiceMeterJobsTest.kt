package pl.welnolia.mtauron.ui

import android.app.Activity
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.LocalDate
import kotlinx.datetime.toJavaLocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.RxSchedulers
import pl.welnolia.mtauron.frames
import java.time.Duration
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.logInFromTheSplash
import pl.welnolia.mtauron.ui.main.MainActivity
import org.robolectric.shadows.ShadowEnvironment
import pl.welnolia.mtauron.chart.LineChart
import pl.welnolia.mtauron.chart.calculations.ChartCalculator
import pl.welnolia.mtauron.chart.model.SimpleChartData
import pl.welnolia.mtauron.data.model.DateFilter
import pl.welnolia.mtauron.data.model.contract.ContractType
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter
import pl.welnolia.mtauron.ui.counter.CounterFragment
import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoiceListFragment
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.InvoiceDownloadActivity
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsActivity
import standin.StandInServer

/** The View app's invoices, meters and usage history (views J18–J24), from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsInvoiceMeterJobsTest {
    private val customer get() = StandInServer.data.customers.first()

    @get:Rule
    val schedulers = RxSchedulers()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) { view.performClick(); idle() }

    private fun tap(screen: Activity, id: Int) = tap(screen.findViewById<View>(id))

    /** Every text shown under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /** Lays out the screen of [view] as a frame does. */
    private fun layOut(view: View) = view.rootView.run {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    /** The rows a list shows, laid out as the screen draws them. */
    private fun rows(list: RecyclerView): List<View> {
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of [list] at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        layOut(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The dialog the main screen shows on its own (the renewal offer, the reading reminder), if one is open. */
    @Suppress("DEPRECATION")
    private fun dialog(main: Activity) = main.fragmentManager.findFragmentByTag(ConfirmationDialog::class.java.name) as ConfirmationDialog?

    /** The user closes the dialogs the main screen opens on its own. */
    private fun closeDialogs(main: Activity) {
        while (true) tap(dialog(main)?.view?.findViewById(R.id.askingDialogNoButton) ?: return)
    }

    /** The meter [position]'s reading typed digit by digit into its six fields and sent. */
    private fun sendReading(main: Activity, position: Int, digits: String) {
        closeDialogs(main)
        tap(row(main.findViewById(R.id.countersRecycler), position).findViewById(R.id.counterEnterReadingButton))
        val entry = row(main.findViewById(R.id.fragmentMeterEnterList), 0)
        listOf(R.id.counterReadingInput0Parent, R.id.counterReadingInput1Parent, R.id.counterReadingInput2Parent,
            R.id.counterReadingInput3Parent, R.id.counterReadingInput4Parent, R.id.counterReadingInput5Parent).zip(digits.toList()) { id, digit ->
            entry.findViewById<View>(id).findViewById<EditText>(R.id.digitInput).setText(digit.toString())
            idle()
        }
        tap(row(main.findViewById(R.id.fragmentMeterEnterList), 1).findViewById(R.id.counterReadingSendButton))
    }

    /** The date filter: the months of [from] and [to] picked from its lists (months from January, years newest first), then "Filtruj". */
    private fun filterDates(filter: Activity, from: LocalDate, to: LocalDate) {
        pickDates(filter, from, to)
        tap(filter, R.id.usageHistoryFilterViewFilterButton)
    }

    private fun pickDates(filter: Activity, from: LocalDate, to: LocalDate) {
        listOf(
            Triple(R.id.usageHistoryFilterViewMonthFromButton, R.id.usageHistoryFilterViewMonthFromList, from.monthValue - 1),
            Triple(R.id.usageHistoryFilterViewYearFromButton, R.id.usageHistoryFilterViewYearFromList, yearsBack(from.year)),
            Triple(R.id.usageHistoryFilterViewMonthToButton, R.id.usageHistoryFilterViewMonthToList, to.monthValue - 1),
            Triple(R.id.usageHistoryFilterViewYearToButton, R.id.usageHistoryFilterViewYearToList, yearsBack(to.year)),
        ).forEach { (button, list, position) ->
            tap(filter.findViewById<View>(button).findViewById(R.id.chooseDateFilterViewButton))
            tap(row(filter.findViewById(list), position))
        }
    }

    /**
     * Filters from two months before the second-to-last of the readings' [dates] (by default the electricity meter's) to
     * the month of the last, so that the filter keeps those two readings and drops the one three months earlier; gives
     * the range as the history heads it. The seed's dates move with today.
     */
    private fun filterTheLastTwoReadings(filter: Activity, dates: List<LocalDate> = customer.contracts[0].meter!!.readings.map { it.date!!.date.toJavaLocalDate() }): String {
        val (before, last) = dates.sorted().takeLast(2)
        val from = before.minusMonths(2)
        filterDates(filter, from, last)
        return "%02d.%d - %02d.%d".format(from.monthValue, from.year, last.monthValue, last.year)
    }

    private fun thisYear() = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    private fun yearsBack(year: Int) = thisYear() - year

    /** Opens the side menu's archive and its entry [position] (usage or reading history, drawn as [name]), then the first supply point. */
    private fun openHistory(main: Activity, position: Int, name: String, point: Int = 0) {
        closeDialogs(main)
        tap(main, R.id.navigationBarSideMenuButton)
        tap(main, R.id.sideMenuArchiveButton)
        val entry = row(main.findViewById(R.id.archiveListItems), position)
        val text = entry.findViewById<TextView>(R.id.archiveViewHistoryOptionText)
        assertTrue(text.text.toString() == name && text.width > 0)
        tap(entry)
        tap(row(main.findViewById(R.id.usageHistoryPPEList), point))
    }

    /**
     * The usage chart of [main] drawn frame by frame for about five seconds, then its line for the usage [values] (oldest
     * first): each point within its grid (from the top line to the bottom one, right of the legend), the higher the value
     * the higher the point, a value its legend names on that line.
     */
    private fun assertLine(main: Activity, values: List<Int>) {
        val chart = main.findViewById<LineChart>(R.id.usageHistoryViewChart)
        val frame = main.frames()
        repeat(300) { frame(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val lines = chart.verticalLegend.map { it.text.toInt() to it.startPosition.yValue }
        val (top, bottom) = lines.minOf { it.second } to lines.maxOf { it.second }
        val left = chart.HORIZONTAL_PADDING * chart.resources.displayMetrics.density
        val points = chart.chartData
        val drawn = RectF().also { chart.chartPath.computeBounds(it, true) }
        assertEquals(values.size, points.size)
        assertTrue(points.all { it.yValue in top..bottom && it.xValue in left..chart.width.toFloat() })
        assertTrue(points.size == 1 || drawn.top >= top && drawn.bottom <= bottom && drawn.left >= left)
        assertEquals(values.indices.sortedBy { values[it] }, points.indices.sortedByDescending { points[it].yValue })
        assertTrue(values.zip(points).any { (value, point) -> lines.any { it.first == value && Math.abs(it.second - point.yValue) < 1f } })
    }

    /**
     * The share of drawn pixels in the chart's column halfway across its line, between the line and the height of its
     * first point (where the fill's outline closes): its fill, once faded in; else only the grid lines cross it.
     */
    private fun filled(chart: LineChart): Float = ChartCalculator.run {
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }
        val x = (coordsX.first() + coordsX.last()) / 2
        val line = coordsY[coordsX.indices.minBy { Math.abs(coordsX[it] - x) }]
        val column = (minOf(line, zeroY).toInt() + 5 until maxOf(line, zeroY).toInt() - 5).map { bitmap.getPixel(x.toInt(), it) }
        column.count { Color.alpha(it) > 0 } / column.size.toFloat()
    }

    /** [from] has finished: its result goes back to [to], which comes to the front again. */
    private fun back(from: ActivityController<out Activity>, to: ActivityController<out Activity>) {
        val result = shadowOf(from.get())
        from.pause()
        if (from.get().isFinishing) shadowOf(to.get()).receiveResult(from.get().intent, result.resultCode, result.resultIntent)
        to.get().window.decorView.visibility = View.VISIBLE
        to.restart().resume()
        from.stop().destroy()
        idle()
    }

    @Test
    fun j18_invoicesFilteredSortedAndPaid() {
        val controller = logInFromTheSplash()
        val main = controller.get()
        closeDialogs(main)
        tap(main, R.id.navigationBarInvoicesButton)
        val list = main.findViewById<RecyclerView>(R.id.invoicesList)
        assertEquals(customer.invoices.size, list.adapter!!.itemCount)
        // Each card names its contract beside its type's icon ("Umowa" for a contract with no name of its own).
        val names = rows(list).take(2).map { it.findViewById<TextView>(R.id.invoiceViewContractName) }
        assertEquals(listOf("Mieszkanie", "Umowa"), names.map { it.text.toString() })
        assertTrue(names.all { it.width > 0 })
        tap(main, R.id.invoiceViewFiltersButton)
        val filter = nextActivity(controller)
        tap(filter.get(), R.id.invoiceFiltersViewGasCheckbox)
        tap(filter.get(), R.id.invoiceFiltersViewNewestCreationDateCheckbox)
        tap(filter.get(), R.id.invoiceFiltersViewFilterButton)
        back(filter, controller)
        val shown = rows(list).map { texts(it) }
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(shown[0].contains("FV/2026/12/0502") && shown[1].contains("FV/2025/12/0420"))
        main.savePng("views-j18-invoices")
        // Only the unpaid one of the two shown goes to the start-payment route (views J13 goes on from there).
        tap(main, R.id.summaryBoxSumOfObligationsPaymentButton)
        assertEquals(listOf(listOf("FV/2026/12/0502")), StandInServer.data.transactions.values.map { it.second.map { p -> p.documentNumber } })
    }

    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
    fun j19_invoicePdfShownAndDownloaded() {
        val main = logInFromTheSplash()
        closeDialogs(main.get())
        tap(main.get(), R.id.navigationBarInvoicesButton)
        tap(row(main.get().findViewById(R.id.invoicesList), 0).findViewById(R.id.invoiceViewInvoiceShowButton))
        val pdf = nextActivity(main)
        assertTrue(pdf.get() is InvoiceDownloadActivity)
        assertEquals(1, pdf.get().findViewById<ViewGroup>(R.id.invoiceViewerPdfView).getChildAt(0).let { it as ViewGroup }.childCount)
        // The device's shared storage holds its Downloads folder (Robolectric keeps the two apart).
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        tap(pdf.get(), R.id.invoiceDownloadViewDownloadButton)
        val saved = java.io.File(downloads, "FV_2026_11_0501.pdf")
        assertTrue(saved.readText().startsWith("%PDF") && saved.readText().contains("FV/2026/11/0501"))
        val posted = shadowOf(pdf.get().getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        pdf.get().savePng("views-j19-invoice-pdf")
    }

    @Test
    fun j20_invoiceArchiveFiltered() {
        val main = logInFromTheSplash()
        closeDialogs(main.get())
        tap(main.get(), R.id.navigationBarInvoicesButton)
        tap(main.get(), R.id.archiveInvoicesTile)
        assertTrue(texts(main.get().window.decorView).containsAll(listOf("FV/2026/12/0502", "NO/2026/12/0503", "FV/2026/11/0501")))
        tap(main.get(), R.id.filtersView)
        val filter = nextActivity(main)
        tap(filter.get(), R.id.documentNumber)
        filter.get().findViewById<View>(R.id.documentNumberInput).findViewById<EditText>(R.id.viewEditTextInput).setText("FV/2026/11/0501")
        tap(filter.get(), R.id.invoiceFiltersViewFilterButton)
        back(filter, main)
        val shown = texts(main.get().findViewById(R.id.invoicesList))
        assertTrue(shown.contains("FV/2026/11/0501") && !shown.contains("FV/2026/12/0502"))
        assertTrue(texts(main.get().window.decorView).contains("Numer dokumentu FV/2026/11/0501"))
        main.get().savePng("views-j20-invoice-archive")
    }

    @Test
    fun j21_metersAndReminderDialog() {
        val main = logInFromTheSplash().get()
        closeDialogs(main)
        tap(main, R.id.navigationBarCounterButton)
        val cards = rows(main.findViewById(R.id.countersRecycler)).map { texts(it) }
        assertEquals(listOf("01/KR/3001234567", "01/KR/3001234599"), cards.map { it[3] })
        assertTrue(cards.all { it.contains("Odczyt możliwy jeszcze przez") })
        val reminder = dialog(main)!!
        assertTrue(texts(reminder.view!!).contains("WŁĄCZ"))
        main.savePng("views-j21-meters")
        tap(reminder.view!!.findViewById(R.id.askingDialogYesButton))
        assertEquals(NotificationSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun j22_readingEntered() {
        val main = logInFromTheSplash().get()
        closeDialogs(main)
        tap(main, R.id.navigationBarCounterButton)
        sendReading(main, 0, "010800")
        closeDialogs(main)
        assertTrue(texts(main.window.decorView).containsAll(listOf("Odczyt został przyjęty", "10800", "82,80 zł")))
        assertEquals(10800.0, customer.contracts[0].meter!!.readings.last().value!!, 0.0)
        main.savePng("views-j22-reading-sent")
    }

    @Test
    fun j23_usageHistoryChartAndFilter() {
        // The second customer's G12 point: the sum of its day and night zones first (her new terms taken, as in views J04).
        val anna = StandInServer.data.customers[1].apply { pendingAgreementIds.clear() }
        val main = logInFromTheSplash(anna.email!!, "Tajne456#")
        openHistory(main.get(), 0, "Historia zużycia")
        assertTrue(texts(main.get().window.decorView).containsAll(listOf("1285 kWh", "1165 kWh", "1070 kWh")))
        // The chart's value labels lie within it from its first showing.
        val chart = main.get().findViewById<LineChart>(R.id.usageHistoryViewChart)
        assertTrue(chart.height > 0 && chart.verticalLegend.all { it.startPosition.yValue in 0f..chart.height.toFloat() })
        assertLine(main.get(), listOf(1285, 1165, 1070))
        // Its fill, faded in once the line is drawn.
        filled(chart).let { assertTrue("fill $it", it > 0.8f) }
        tap(main.get(), R.id.usageHistoryViewFilterButton)
        val filter = nextActivity(main)
        // Her meter's reading and the history's quarter before it (UsageRoutes: three months apart).
        val last = anna.contracts[0].meter!!.readings.first().date!!.date.toJavaLocalDate()
        val range = filterTheLastTwoReadings(filter.get(), listOf(last.minusMonths(3), last))
        back(filter, main)
        val zones = main.get().findViewById<ViewPager>(R.id.readingZoneTitle)
        // Each zone in the filtered range, as the user swipes to it.
        listOf(listOf("1165 kWh", "1070 kWh", "1285 kWh"), listOf("820 kWh", "760 kWh", "905 kWh"), listOf("345 kWh", "310 kWh", "380 kWh"))
            .forEachIndexed { zone, (kept, keptToo, dropped) ->
                zones.currentItem = zone
                idle()
                val shown = texts(main.get().window.decorView)
                assertTrue(shown.containsAll(listOf(range, kept, keptToo)) && !shown.contains(dropped))
                assertLine(main.get(), listOf(kept, keptToo).map { it.removeSuffix(" kWh").toInt() })
                // A two-value line gets its fill too.
                filled(chart).let { assertTrue("fill $it", it > 0.8f) }
            }
        main.get().savePng("views-j23-usage-history")
    }

    @Test
    fun j24_readingHistoryFiltered() {
        val main = logInFromTheSplash()
        // His gas point's usage first: its last three quarters, then the last alone (filtered to its two months).
        openHistory(main.get(), 0, "Historia zużycia", 1)
        assertLine(main.get(), listOf(95, 140, 610))
        val chart = main.get().findViewById<LineChart>(R.id.usageHistoryViewChart)
        filled(chart).let { assertTrue("fill $it", it > 0.8f) }
        assertEquals(listOf("95", "270", "445", "620"), chart.verticalLegend.map { it.text })
        main.get().savePng("views-j24-gas-usage")
        tap(main.get(), R.id.usageHistoryViewFilterButton)
        val gas = nextActivity(main)
        val read = customer.contracts[1].meter!!.readings.last().date!!.date.toJavaLocalDate()
        filterDates(gas.get(), read.minusMonths(1), read)
        back(gas, main)
        assertLine(main.get(), listOf(610))
        // One value: each line's label 5 above the one below it.
        assertEquals(listOf("610", "615", "620", "625"), main.get().findViewById<LineChart>(R.id.usageHistoryViewChart).verticalLegend.map { it.text })
        openHistory(main.get(), 1, "Historia odczytów")
        assertTrue(texts(main.get().window.decorView).containsAll(listOf("9265 kWh", "9785 kWh", "10240 kWh", "10710 kWh")))
        tap(main.get().findViewById<View>(R.id.part_history_header).findViewById(R.id.usageHistoryViewFilterButton))
        val filter = nextActivity(main)
        // A reversed range first (December to January of this year): the start's fields turn red.
        pickDates(filter.get(), LocalDate.of(thisYear(), 12, 1), LocalDate.of(thisYear(), 1, 1))
        val png = javax.imageio.ImageIO.read(filter.get().savePng("views-j24-reversed-range"))
        listOf(R.id.usageHistoryFilterViewMonthFromButton, R.id.usageHistoryFilterViewYearFromButton, R.id.usageHistoryFilterViewMonthToButton).map {
            val at = IntArray(2).also { xy -> filter.get().findViewById<View>(it).getLocationInWindow(xy) }
            png.getRGB(at[0], at[1] + filter.get().findViewById<View>(it).height / 2)
        }.let { assertEquals(listOf(true, true, false), it.map { Color.red(it) > 2 * Color.green(it) }) }
        val range = filterTheLastTwoReadings(filter.get())
        back(filter, main)
        val shown = texts(main.get().window.decorView)
        assertTrue(shown.containsAll(listOf(range, "10240 kWh", "10710 kWh")) && !shown.contains("9785 kWh"))
        main.get().savePng("views-j24-reading-history")
    }

    @Test
    fun invoiceFilterKeepsOneKindAndSortsByEitherDate() {
        val main = logInFromTheSplash().get() as MainActivity
        closeDialogs(main)
        tap(main, R.id.navigationBarInvoicesButton)
        val presenter = main.supportFragmentManager.fragments.filterIsInstance<InvoiceListFragment>().single().presenter
        fun shown(order: DateFilter?, type: ContractType?) =
            presenter.apply { invoiceFilter = InvoiceFilter(order, type) }.getFilteredInvoicesList().map { it.documentNumber!!.takeLast(4) }
        assertEquals(listOf("0501", "0502", "0503", "0490", "0491", "0420"), shown(null, null))
        assertEquals(listOf("0490", "0491", "0501", "0503"), shown(DateFilter.OLDEST_PAYMENT, ContractType.ELECTRIC))
        assertEquals(listOf("0503", "0501", "0491", "0490"), shown(DateFilter.NEWEST_CREATION, ContractType.ELECTRIC))
        assertEquals(listOf("0420", "0490", "0491", "0501", "0503", "0502"), shown(DateFilter.OLDEST_CREATION, null))
        assertEquals(listOf("0502", "0420"), shown(DateFilter.NEWEST_PAYMENT, ContractType.GAS))
    }

    @Test
    fun aReadingBelowTheLastIsRefusedAndAControlReadingIsConfirmed() {
        val main = logInFromTheSplash().get() as MainActivity
        closeDialogs(main)
        tap(main, R.id.navigationBarCounterButton)
        sendReading(main, 1, "003000")
        assertEquals("Odczyt nie może być niższy od poprzedniego (3512).", main.findViewById<TextView>(R.id.counterReadingFailureViewNormalText).text.toString())
        assertEquals(listOf(3512.0), customer.contracts[1].meter!!.readings.map { it.value })
        tap(main, R.id.counterReadingFailureViewTryAgainButton)
        tap(main, R.id.navigationBarCounterButton)
        sendReading(main, 1, "003600")
        closeDialogs(main)
        assertEquals("Odczyt kontrolny zapisany. Rozliczymy go na najbliższej fakturze.", main.findViewById<TextView>(R.id.informationViewNormalText).text.toString())
        assertEquals(3600.0, customer.contracts[1].meter!!.readings.last().value!!, 0.0)
    }

    @Test
    fun chartScaleFollowsTheData() {
        // The usage of four quarters (J23's default range): the legend runs from the lowest value to the
        // highest in four lines a multiple of 5 apart; no data gives 0–15.
        val points = listOf(610f, 520f, 455f, 470f).mapIndexed { i, value -> SimpleChartData(90f * (i + 1), value) }
        assertEquals(listOf(455f, 510f, 565f, 620f), ChartCalculator.calculatePointsBetweenTwoVerticalPoints(points, 4).map { it.yValue })
        assertEquals(listOf(0f, 5f, 10f, 15f), ChartCalculator.calculatePointsBetweenTwoVerticalPoints(listOf(), 4).map { it.yValue })
        // Drawn in 200 × 100: the highest value at the top, the lowest at the bottom, the last day at the right edge.
        ChartCalculator.scalePointsToChartSize(points, 100f, 200f, legendDifference = 455f)
        assertEquals(listOf(0f, 58.06f, 100f, 90.32f), points.map { Math.round(it.yValue * 100) / 100f })
        assertEquals(listOf(50f, 100f, 150f, 200f), points.map { Math.round(it.xValue * 100) / 100f })
    }
}
