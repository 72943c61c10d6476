/*
 * Builds a fresh list of payment filters each time it is injected. The list sorts by payment date,
 * newest first, and offers two multi-select filters, for payer and for payment type. It also has a
 * date range that starts one year back and an open amount range in zł. Because the list comes from
 * a factory, the date bounds are computed at injection time, not at app start. The module itself
 * is built lazily, on the first read of filterModule.
 */
package pl.welnolia.mtauron.di

import java.util.Calendar
import org.koin.dsl.module
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.DateFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFieldFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.ValueRangeFilter
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentType

val filterModule by lazy {
    module {
        factory<List<Filter>> {
            // The payer filter starts with an empty option list, while the payment-type filter
            // lists the value of every PaymentType entry.
            listOf(
                SortDateCreationFilter(
                    order = Order.DESC,
                    labelResourceId = R.string.paymentDateText,
                    valueKey = "paymentDate"
                ),
                MultiStringFilter(
                    null,
                    listOf(),
                    StringFieldFilter.CUSTOMER_NUMBER.key,
                    false,
                    R.string.payerText
                ),
                MultiStringFilter(
                    null,
                    PaymentType.values().map { it.value },
                    StringFieldFilter.PAYMENT_TYPE.key,
                    false,
                    R.string.paymentTypes
                ),
                DateFilter(
                    "startDate",
                    true,
                    R.string.paymentDateText,
                    "endDate",
                    // one year before now
                    Calendar.getInstance().time.let { now ->
                        Calendar.getInstance().apply {
                            // The current instant is copied into a second Calendar, and then the
                            // year field is reduced by one while the month and day are kept. The
                            // end bound comes from a separate getInstance call, so the two bounds
                            // can differ by the milliseconds between those calls.
                            time = now
                            add(Calendar.YEAR, -1)
                        }.time
                    },
                    Calendar.getInstance().time
                ),
                ValueRangeFilter(
                    "startAmount",
                    false,
                    R.string.paymentAmountText,
                    "endAmount",
                    null,
                    null,
                    "zł"
                )
            )
        }
    }
}
