/*
 * Data Binding adapters and plain helpers that turn address, invoice, meter reading, notification,
 * issue and service-point DTOs into text, colours, icons, sizes and visibility on views. Layouts
 * name the attributes, and the binding code calls the matching function with the view and the
 * current value. Several adapters share small helpers: overdue and payment adapters go through
 * setPaymentColor for red or black_27 text, and the issue adapters all key off the MAGENTA, WHITE
 * and GREY background strings. Working-hours footnotes are numbered in one place and rendered in
 * others. setWorkingHoursEntries writes infoCounter into the DTOs before it inflates rows, so
 * setWorkingHoursText can show it as stars matching the notes list that setAdditionalHoursData
 * builds.
 */
package pl.welnolia.mtauron.utils.android

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import org.sufficientlysecure.htmltextview.HtmlTextView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.changeTextColor
import pl.welnolia.mtauron.core.utils.android.fadeIn
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.core.utils.convertToDd
import pl.welnolia.mtauron.core.utils.convertToDdMmYyDate
import pl.welnolia.mtauron.core.utils.convertToDdMmYyDateFormat
import pl.welnolia.mtauron.core.utils.convertToDdMmYyyyDateFormat
import pl.welnolia.mtauron.core.utils.convertToyyyy
import pl.welnolia.mtauron.core.utils.toStringWithComma
import pl.welnolia.mtauron.data.NotificationAction
import pl.welnolia.mtauron.data.model.contract.AddressData
import pl.welnolia.mtauron.data.model.contract.ContractAddressDto
import pl.welnolia.mtauron.data.model.contract.ContractType
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointPhoneNumberDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointWorkHoursDto
import pl.welnolia.mtauron.data.model.invoice.InvoiceDto
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.data.model.meter.Reading
import pl.welnolia.mtauron.data.model.notification.NotificationData
import pl.welnolia.mtauron.payment.data.PaymentStatus
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentType
import pl.welnolia.mtauron.view.FormTextView
import pl.welnolia.mtauron.view.setLabelText
import pl.welnolia.mtauron.view.setText
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Builds "street building/flat" for an address. A null building number becomes an empty string,
 * and getFlatNumber adds the slash only for a non-blank flat. For example, street "Long", building
 * "5", flat "2" gives "Long 5/2", and a blank flat gives "Long 5".
 */
private fun getStreetText(address: AddressData): String =
    "${address.street} ${address.buildingNumber ?: ""}${getFlatNumber(address)}"

/**
 * Same layout as the AddressData overload, for contract addresses.
 */
private fun getStreetText(cAddress: ContractAddressDto): String =
    "${cAddress.street} ${cAddress.buildingNumber ?: ""}${getFlatNumber(cAddress)}"

/**
 * Returns "/flat" for a non-blank flat number, otherwise an empty string, so callers can append it
 * without a separator check.
 */
fun getFlatNumber(address: AddressData) = address.flatNumber?.takeIf { it.isNotBlank() }?.let { "/$it" } ?: ""

fun getFlatNumber(contractAddressDto: ContractAddressDto) =
    contractAddressDto.flatNumber?.takeIf { it.isNotBlank() }?.let{ "/$it" } ?: ""

/**
 * Returns one asterisk per count, which is the footnote marker for working hours. A null, zero or
 * negative count yields an empty string because the loop range is empty; for example, 3 gives
 * "***".
 */
fun getStars(count: Int?): String {
    val sb = StringBuilder()
    count?.let {
        for (i in 0 until it) {
            sb.append("*")
        }
    }
    return sb.toString()
}

/**
 * Ustawia tekst na TextView na podstawie Int?
 */
@BindingAdapter("text")
fun setText(view: TextView, value: Int?) {
    // A null resource id clears the text instead of leaving the previous value.
    val newText = value?.let { view.context.resources.getString(it) }
    view.text = newText
}

/**
 * Not a binding adapter. A null id resolves to a null drawable, which clears the image.
 */
fun setText(view: ImageView, value: Int?) {
    val drawable = value?.let { ContextCompat.getDrawable(view.context, it) }
    view.setImageDrawable(drawable)
}

/**
 * Ustawia tekst na TextView na podstawie Booleana (E.g. Overdue)
 */
@BindingAdapter("overdue")
fun setOverdueTitle(view: TextView, value: Boolean?) {
    // True shows the overdue label in red through setPaymentColor. False or null resets the colour
    // to black_27 before showing the due-date label, so a reused view loses the red.
    if (value == true) {
        view.setText(R.string.overdueAfterDateText)
        setPaymentColor(view, true)
    } else {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.black_27))
        view.setText(R.string.dueDateColonText)
    }
}

/**
 * Ustawia dni przeterminowania na TextView na podstawie Int?
 */
@BindingAdapter("overdueDays")
fun setOverdueDays(view: TextView, value: Int?) {
    // Only a positive count is written, using the days plural, for example 3 gives the plural form
    // for 3 with 3 inserted. Zero, negative or null leaves the old text and only resets the colour
    // to black_27.
    if (value != null && value > 0) {
        view.text = view.context.resources.getQuantityString(R.plurals.days, value, value)
        setPaymentColor(view, true)
    } else {
        setPaymentColor(view, false)
    }
}
/**
 * Ustawia liczbę dni na TextView na podstawie Int?
 */
@BindingAdapter("daysAfterFormLabelText")
fun setDaysAfter(view: TextView, value: Int?) {
    // A null value leaves whatever text the view already has.
    if (value == null) return
    view.text = view.context.resources.getQuantityString(R.plurals.days, value, value)
}

@BindingAdapter("app:imageBackground")
fun setImageBackground(view: ImageView, imageUrl: String?) {
    // A null URL leaves the current image untouched.
    imageUrl?.let {
        setImageFromUrl(view, imageUrl)
    }

}
@BindingAdapter("app:imageSVGBackground")
fun setImageSVGBackground(view: ImageView, imageSvgUrl: String?) {
    imageSvgUrl?.let {
        // Only a non-empty URL loads and shows the image; null or empty never hides the view
        // again.
        if(it.isNotEmpty()){
            setSVGImageFromUrl(view, imageSvgUrl)
            view.show()

        }
    }

}

/**
 * Ustawia miasto z AddressData jako tekst na TextView
 */
@BindingAdapter("cityAddress")
fun setCityAddress(view: TextView, addressData: AddressData) {
    // Joins postal code and city with a space, for example "00-001 City".
    view.text = "${addressData.postalCode} ${addressData.city}"
}

/**
 * Ustawia miasto z CustomerServicePointDt jako tekst na TextView
 */
@BindingAdapter("cityAddress")
fun setCityAddress(view: TextView, customerServicePointDt: CustomerServicePointDto) {
    // Same postal code and city format as the AddressData overload.
    view.text = "${customerServicePointDt.postalCode} ${customerServicePointDt.city}"
}

/**
 * Ustawia pełny adres z CustomerServicePointDetailsDto jako tekst na TextView
 */
@BindingAdapter("fullAddress")
fun setFullAddress(view: TextView, pokDetails: CustomerServicePointDetailsDto) {
    // Produces "street, postal code city" on a single line.
    view.text = "${pokDetails.streetAddress}, ${pokDetails.postalCode} ${pokDetails.city}"
}

/**
 * Ustawia rozszerzony adres (adres, numer mieszkania, miasto, kod pocztowy) na TextView
 */
@BindingAdapter("twoLineAddress")
fun setTwoLineAddress(view: TextView, addressData: AddressData) {
    // Street line from getStreetText, then a line break, then postal code and city.
    view.text = "${getStreetText(addressData)}\n${addressData.postalCode} ${addressData.city}"
}

/**
 * Ustawia ulicę z AddressData jako tekst na TextView
 */
@BindingAdapter("streetAddress")
fun setStreetAddress(view: TextView, addressData: AddressData) {
    view.text = getStreetText(addressData)
}

/**
 * Ustawia ulicę z ContractAddressDto jako tekst na TextView
 */
@BindingAdapter("streetAddress")
fun setStreetAddress(view: TextView, contractAddressDto: ContractAddressDto) {
    view.text = getStreetText(contractAddressDto)
}

@BindingAdapter("openHoursInfo")
fun setOpenHoursInfo(textView: TextView, pokPhoneInfo: CustomerServicePointPhoneNumberDto) {
    // Opening hours on the first line, the extra info on the second.
    textView.text = pokPhoneInfo.openHours + "\n" +
            pokPhoneInfo.info
}

@BindingAdapter("workingHoursText")
fun setWorkingHoursText(textView: TextView, workHoursData: CustomerServicePointWorkHoursDto) {
    // The stars come from infoCounter, which setWorkingHoursEntries assigns. An entry without a
    // counter gets no stars, leaving only the hours and a trailing space.
    textView.text = "${workHoursData.hours} ${getStars(workHoursData.infoCounter)}"
}

@BindingAdapter(value = ["workingHoursList", "customWorkingHoursItemLayout"])
fun setWorkingHoursEntries(
    viewGroup: ViewGroup,
    workingHoursList: List<CustomerServicePointWorkHoursDto>?,
    customWorkingHoursItemLayout: Int
) {
    // Existing rows are dropped first so each rebind starts empty instead of appending a second
    // copy of the list.
    viewGroup.removeAllViews()
    workingHoursList?.let {
        // Only entries with non-empty additionalInfo get a number, counted 1, 2, 3 in list order
        // and written into the DTOs themselves. For example, entries [A(info), B(no info),
        // C(info)] get A=1 and C=2, and B keeps its previous infoCounter.
        val workingHoursWithDetails = it.filter { it.additionalInfo.isNullOrEmpty().not() }
        var notesNumber = 0
        workingHoursWithDetails.forEach {
            notesNumber++
            it.infoCounter = notesNumber
        }
        // Rows are inflated and attached to viewGroup, since attachToParent is true, in the list's
        // order, after numbering has already written infoCounter into each DTO.
        val inflater: LayoutInflater = viewGroup.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        it.forEach {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, customWorkingHoursItemLayout, viewGroup, true)
            // 4 is the binding variable id of the item's working hours data
            binding.setVariable(4, it)
        }

    }

}

/**
 * Ustawia miasto z ContractAddressDto jako tekst na TextView
 */
@BindingAdapter("cityAddress")
fun setCityAddress(view: TextView, contractAddressDto: ContractAddressDto) {
    // Same postal code and city format as the other cityAddress overloads.
    view.text = "${contractAddressDto.postalCode} ${contractAddressDto.city}"
}

@BindingAdapter("contractType")
fun setContractType(view: TextView, text: String) {
    // Maps the contract type code to a label. An unknown code sets null, which clears the view.
    view.text = when (text) {
        ContractType.ELECTRIC.type -> view.context.getString(R.string.electricityMediaText)
        ContractType.GAS.type -> view.context.getString(R.string.gasMediaText)
        else -> null
    }
}

/**
 * Ustawia datę z Invoice jako tekst na TextView
 */
@BindingAdapter("dateForInvoice")
fun setTextDateIfNotOverdue(view: TextView, invoice: InvoiceDto) {
    // Overdue invoices return early, leaving the view's current text; otherwise the payment date
    // is formatted, and a null date clears the text.
    if (invoice.isOverdue == true) return
    setTextDate(view, invoice.dateOfPayment)

}

/**
 * Kolorowanie liczby dni przed terminem na TextView
 */
@BindingAdapter("paymentColor")
fun setPaymentColor(view: TextView, value: Boolean?) {
    // True gives red; false or null gives black_27, so callers can also use this to undo a
    // previous red.
    if (value == true) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.red))
    } else {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.black_27))
    }
}

/**
 * A null invoice or a null isOverdue both count as not overdue.
 */
private fun checkIfInvoiceOverdue(value: InvoiceDto?) = value?.isOverdue == true

@BindingAdapter("paymentOrOverdueText")
fun setPaymentOrOverdueText(view: TextView, invoice: InvoiceDto?) {
    // Sets both label and colour in each branch, so a recycled view never keeps the other state's
    // colour.
    if (checkIfInvoiceOverdue(invoice)) {
        view.text = view.resources.getText(R.string.overduePaymentText)
        view.setTextColor(view.resources.getColor(R.color.red))
    } else {
        view.text = view.resources.getText(R.string.paymentText)
        view.setTextColor(view.resources.getColor(R.color.black_27))
    }
}

@BindingAdapter("paymentColor")
fun setPaymentColor(view: TextView, invoice: InvoiceDto?) {
    // Delegates to the Boolean overload, with a null invoice treated as not overdue.
    if (checkIfInvoiceOverdue(invoice)) {
        setPaymentColor(view, true)
    } else {
        setPaymentColor(view, false)
    }
}

/**
 * Ustawia tekst z wartością na TextView
 */
@BindingAdapter("plnWithValue")
fun setPlnValue(view: TextView, value: Double) {
    // Exactly zero gets its own string; any other value is formatted with a comma through
    // toStringWithComma and inserted into plnWithValue.
    if (value.compareTo(0.0) == 0) {
        view.text = view.context.getString(R.string.plnWithValueZero)
    } else {
        view.text = view.context.getString(R.string.plnWithValue, value.toStringWithComma())
    }
}

@BindingAdapter("invoiceAmount")
fun setPlnValue(view: TextView, value: BigDecimal?) {
    // BigDecimal.compareTo ignores scale, so 0, 0.0 and 0.00 all show the zero text. A null value
    // also shows the zero text.
    if (value == null || value.compareTo(BigDecimal(0.0)) == 0) {
        view.text = view.context.getString(R.string.plnWithValueZero)
    } else {
        view.text =
            view.context.getString(
                R.string.plnWithValue,
                value?.toStringWithComma() ?: view.context.getString(R.string.plnWithValueZero)
            )
    }
}

/**
 * Ustawia tekst z wartością na TextView
 */
@BindingAdapter("readingDate")
fun setReadingDate(view: TextView, dateText: String) {
    // Day and year come from the string helpers. The month name is looked up in the
    // monthsAlternation array by the month value of the parsed date, so the array order must match
    // that value's numbering.
    val dateTime = dateText.convertToDdMmYyDate()
    val monthList = view.context.resources.getStringArray(R.array.monthsAlternation).toList()
    val readingDate =
        "${dateText.convertToDd()} ${monthList[dateTime.month]} ${dateText.convertToyyyy()}"
    view.text = readingDate
}

@BindingAdapter("readingType")
fun setReadingType(view: TextView, value: Int?) {
    val readingTypeText = value?.let { view.context.resources.getString(it) }
    // The reading label is always shown; a null type id leaves only the label and a trailing
    // space.
    view.text = "${view.context.resources.getString(R.string.readingText)} ${readingTypeText ?: ""}"
}

@BindingAdapter("readingValue")
fun setReadingValue(view: TextView, value: BigDecimal?) {
    // toInt drops the fraction, so 123.9 shows as "123" plus the unit. A null value leaves the
    // previous text.
    if (value != null) {
        val readingValueText =
            "${value.toInt()} ${view.context.resources.getString(R.string.amountOfMeterText)}"
        view.text = readingValueText
    }
}

@BindingAdapter("usage")
fun setUsage(view: TextView, value: BigDecimal?) {
    // Unlike setReadingValue, a null value writes the dash placeholder instead of keeping the old
    // text.
    if (value == null) {
        view.text = view.context.resources.getString(R.string.dashDashDashDash)
    } else {
        val readingValueText =
            "${value.toInt()} ${view.context.resources.getString(R.string.amountOfMeterText)}"
        view.text = readingValueText
    }
}

@BindingAdapter("usageValue")
fun setUsageValue(view: TextView, value: BigDecimal?) {
    // Same output as setReadingValue: truncated integer plus unit, with null leaving the text
    // unchanged.
    if (value != null) {
        val readingValueText =
            "${value.toInt()} ${view.context.resources.getString(R.string.amountOfMeterText)}"
        view.text = readingValueText
    }
}

@BindingAdapter("usageDate")
fun setUsageDate(view: TextView, dateFrom: String?, dateTo: String?) {
    // Nothing is written without a start date. A missing end date still gives "from - " with an
    // empty right side.
    if (dateFrom != null) {
        val usageDate =
            dateFrom.convertToDdMmYyDateFormat() + " - " + (dateTo?.convertToDdMmYyDateFormat() ?: "")
        view.text = usageDate
    }
}

@BindingAdapter("tariff")
fun setTariff(view: TextView, tariff: String?) {
    // The tariff title is always shown; a null tariff leaves only the title and a trailing space.
    view.text = "${view.context.resources.getString(R.string.tariffTitle)} ${tariff ?: ""}"
}

/**
 * Ustawia numer licznika na TextView, pogrubiając jego wartość
 */
@BindingAdapter("meterNumber")
fun setMeterNumber(view: TextView, meterNumber: String?) {
    val counterNumberText =
        "${view.context.resources.getString(R.string.counterNumberText)}"
    // In both branches the bold range starts one character after the label, skipping the space,
    // and ends at the string's end. For example, a 10-character label and meter "ABC" give "label
    // ABC" with indices 11 to 14 in bold.
    if (meterNumber.isNullOrBlank()) {
        val textToView =
            "$counterNumberText ${view.context.resources.getString(R.string.dashDashDashDash)}"
        view.text = boldSelectedIndex(
            textToView,
            counterNumberText.length + 1,
            textToView.length
        )
    } else {
        view.text = boldSelectedIndex(
            "$counterNumberText $meterNumber",
            counterNumberText.length + 1,
            counterNumberText.length + meterNumber.length + 1
        )
    }
}

@BindingAdapter("customName")
fun setCustomName(view: TextView, customName: String?) {
    // A null name falls back to the generic contract title; an empty string is still shown as it
    // is.
    if (customName != null) {
        view.text = customName
    } else {
        view.text = view.context.getString(R.string.ContractTitleText)
    }
}

@BindingAdapter("contractTypeIcon")
fun setContractTypeIcon(view: ImageView, contractType: String?) {
    // Any type other than electric or gas leaves the current drawable in place.
    if (contractType == ContractType.ELECTRIC.type) {
        view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.icon_energy
            )
        )
    } else if (contractType == ContractType.GAS.type) {
        view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.icon_gaz
            )
        )
    }
}

@BindingAdapter("consumption")
fun setConsumption(view: TextView, consumption: String?) {
    // A null value leaves the previous text; otherwise the raw string is followed by the meter
    // unit.
    if (consumption != null) {
        view.text =
            "$consumption ${view.context.getString(R.string.amountOfMeterText)}"
    }
}

@BindingAdapter("uniqueNumber")
fun setUniqeNumber(view: TextView, customerIDNumbers: CustomerIDNumbers?) {
    // Concatenates area, settlement unit and record number with no separators, with each null part
    // and a null object contributing an empty string.
    view.text = "${customerIDNumbers?.area ?: ""}" +
            "${customerIDNumbers?.settlementUnit ?: ""}" +
            "${customerIDNumbers?.recordNumber ?: ""}"
}

/**
 * Not a binding adapter. A null date clears the text.
 */
fun setTextDate(view: TextView, textDate: String?) {
    view.text = textDate?.convertToDdMmYyyyDateFormat()
}

fun setTextDateOrDash(view: TextView, textDate: String?) {
    // Null or empty shows the dash placeholder instead of clearing the view.
    if (textDate.isNullOrEmpty())
        view.text = view.context.resources.getString(
            R.string.dashDashDashDash
        )
    else
        view.text = textDate.convertToDdMmYyyyDateFormat()
}

/**
 * Loads the bundled bold or regular font resource and applies the matching Typeface style.
 */
fun TextView.setTextBold(isBold: Boolean) {
    val view = this
    if (isBold) {
        view.typeface = Typeface.create(ResourcesCompat.getFont(view.context, R.font.titilliumweb_bold), Typeface.BOLD)
    } else {
        view.typeface = Typeface.create(ResourcesCompat.getFont(view.context, R.font.titilliumweb_regular), Typeface.NORMAL)
    }
}

@BindingAdapter("isUnreadNotification")
fun setUnreadNotificationIcon(view: ImageView?, isRead: Boolean?) {
    // Despite the attribute name, the value is the read flag: true hides the unread marker, while
    // false or null shows it. A null view is ignored.
    if (isRead == true) {
        view?.setGone()
    } else {
        view?.show()
    }
}

@BindingAdapter("notificationTextStyle")
fun setNotificationTextStyle(view: TextView?, isRead: Boolean?) {
    // Unread, including a null flag, gets the bold asset font and read gets the regular one, so
    // unknown state is styled as unread.
    if (isRead != true) {
        view?.typeface = Typeface.createFromAsset(view?.context?.assets, "fonts/TitilliumWeb-Bold.ttf")
    } else {
        view?.typeface = Typeface.createFromAsset(view?.context?.assets, "fonts/TitilliumWeb-Regular.ttf")
    }
}

@BindingAdapter("notificationTitle")
fun setNotificationTitle(view: TextView?, notification: NotificationData) {
    // A non-null title from the payload always wins. Otherwise the title is picked from the
    // action, with the default title for any action not listed.
    if (notification.title != null) {
        view?.text = notification.title
    } else {
        view?.text = when (notification.notificationAction) {
            NotificationAction.NEW_INVOICE -> view?.context?.getText(R.string.newInvoiceNotificationTitleText)
            NotificationAction.PAYMENT_DATE -> view?.context?.getText(R.string.dueDateNotificationTitleText)
            NotificationAction.METER_READING -> view?.context?.getText(R.string.sendReadingNotificationTitleText)
            NotificationAction.RENEWAL -> view?.context?.getText(R.string.contractRenewalText)
            else -> view?.context?.getText(R.string.defaultNotificationTitleText)
        }
    }
}

@BindingAdapter("notificationIcon")
fun notificationIcon(view: ImageView?, item: NotificationAction?) {
    if (view == null) {
        return
    }

    // This when is an expression without an else, so every NotificationAction value plus null must
    // be listed for it to compile. Null and CUSTOM share the warning icon.
    val iconResId = when (item) {
        NotificationAction.NEW_INVOICE -> R.drawable.icon_notification_invoice
        NotificationAction.METER_READING -> R.drawable.icon_notification_usage
        NotificationAction.PAYMENT_DATE -> R.drawable.icon_notification_payment
        NotificationAction.RENEWAL -> R.drawable.icon_renewal
        NotificationAction.CUSTOM -> R.drawable.icon_warning
        NotificationAction.SINGLE_OFFER -> R.drawable.icon_offer
        NotificationAction.SINGLE_MANAGE_ONLINE -> R.drawable.icon_manage_online
        NotificationAction.UPCOMING_PAYMENTS -> R.drawable.icon_notification_payment
        NotificationAction.ALL_INVOICES -> R.drawable.icon_notification_invoice
        null -> R.drawable.icon_warning
    }

    view.setImageDrawable(ContextCompat.getDrawable(view.context, iconResId))
}

@BindingAdapter("setFormLabelCustomText")
fun setFormLabelCustomText(view: FormTextView?, string: String?) {
    // Null or empty hides the whole form row instead of showing an empty label.
    if(string == null || string.isEmpty()) view?.setGone()
    else view?.setLabelText(string)
}

@BindingAdapter("setFormValue")
fun setFormValue(view: FormTextView?, string: String?) {
    // Null or empty hides the whole form row; otherwise the value is written.
    if(string == null || string.isEmpty()) view?.setGone()
    else view?.setText(string)
}


@BindingAdapter("setFormHiddenValue")
fun setFormValue(view: FormTextView?, hide: Boolean) {
    // True shows the edit icon and false hides it; the row's text is not touched.
    if (hide) view?.getEditImage()?.show()
    else view?.getEditImage()?.setGone()
}

@BindingAdapter("setFormValueAllowEmpty")
fun setFormValueAllowEmpty(view: FormTextView?, string: String?) {
    // Null or empty shows the lack-of-data text instead of hiding the row.
    if(string == null || string.isEmpty()) view?.setText(view.context?.getText(R.string.lackOfData).toString())
    else view?.setText(string)
}

@BindingAdapter("setEndOfProtection")
fun setEndOfProtection(view: FormTextView?, date: String?) {
        // The date is converted to dd.MM.yyyy form before it is set.
        view?.setText(date?.convertToDdMmYyyyDateFormat())
}


@BindingAdapter("showView")
fun showView(view: View, value: Boolean?) {
    // Null is treated as false, so the view is gone, not invisible.
    if (value != null && value) view.show()
    else view.setGone()
}

fun switchVisibility(view: View, reading: Reading?) {
    // The reading row is hidden when there is no reading, or when it has neither a value nor a
    // date. Either one alone is enough to show it.
    if (reading == null) {
        view.visibility = View.GONE
    } else if (reading.value == null && reading.date.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike switchVisibilityByBoolen, which uses
 * GONE.
 */
fun switchVisibilityByBooleanWithInvisible(view: View, value: Boolean?) {
    if (value == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.INVISIBLE
    }
}

/**
 * Null counts as false and removes the view from layout with GONE.
 */
fun switchVisibilityByBoolen(view: View, value: Boolean?) {
    if (value == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("showCategory")
fun ImageView.setIssueCategoryIcon(isExpand: Boolean) {
    val view = this
    // Expanded shows the up arrow and collapsed the down arrow; fadeIn runs after every bind,
    // whichever icon was chosen.
    if (isExpand) {
        view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.icon_more_up
            )
        )
    } else {
        view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.icon_more
            )
        )
    }
    view.fadeIn()
}

@BindingAdapter("issueDividerColor")
fun setIssueDividerColor(view: View, issue: Issue?) {
    // The colour string is compared exactly, so only the lowercase "#ffffff" gets the pale purple
    // divider; every other value, including null, gets white.
    view.setBackgroundResource(
        if (issue?.backgroundColor == WHITE_BACKGROUND) R.color.dark_divider_pale_purple
        else R.color.White
    )
}

@BindingAdapter("hideOverdueContract")
fun hideOverdue(view: View, contract: PaymentStatus?) {
    // Shown for any known status other than Completed; a null status hides it.
    if(contract != null && contract != PaymentStatus.Completed) view.show()
    else view.setGone()
}



@BindingAdapter("handleOverdueCheckbox")
fun handleOverdueCheckbox(view: CheckBox, overdueDays: Boolean?) {
    // An overdue item is forced checked and disabled with the mandatory label. Otherwise the label
    // follows the current checked state, which is kept as it was, and the box is enabled again.
    if(overdueDays == true) {
        view.isChecked = true
        view.isEnabled = false
        view.text = view.resources.getString(R.string.mandatoryCheckToPay)
    } else {
        if(view.isChecked) view.text = view.resources.getString(R.string.chosenThisToPay)
        else view.text = view.resources.getString(R.string.chooseThisToPay)
        view.isEnabled = true
    }
}


@BindingAdapter("htmlText")
fun setHtmlText(view: HtmlTextView?, text: String?) {
        // A null text is replaced by an empty string, so the view is cleared instead of keeping
        // old HTML.
        view?.setHtml(
            text ?: "",
        )
}

const val ISSUE_BUTTON_CHARACTERS_LIMIT = 32

fun setIssueButtonHeight(view: TextView, issue: Issue?) {
    // Both labels must be under 16 characters for the shorter pay-button height. A null main link
    // name goes through toString as "null", which is 4 characters and counts as short.
    view.layoutParams.height =
        if (issue?.mainLink?.name.toString().length < 16 && (issue?.additionalLink?.name?.length
                ?: 0) < 16
        ) {
            view.context.resources.getDimension(R.dimen.pay_button_height).toInt()
        } else {
            view.context.resources.getDimension(R.dimen.button_height58).toInt()
        }
}

@BindingAdapter("showFullButton")
fun showOfferAdditionalButton(view: View, issue: Issue?) {
    // Shown only when the additional link exists and isHyperLink is false. It is the complement of
    // showOfferAdditionalHyperLink, and a null isHyperLink shows neither.
    view.switchVisibilityWithGone(
        issue?.additionalLink != null && issue.additionalLink?.isHyperLink == false
    )
}

@BindingAdapter("showHyperlink")
fun showOfferAdditionalHyperLink(view: View, issue: Issue?) {
    // Shown only when isHyperLink is exactly true.
    view.switchVisibilityWithGone(
        issue?.additionalLink != null && issue.additionalLink?.isHyperLink == true
    )
}

/**
 * Issue backgroundColor values are matched against these lowercase strings by exact equality in
 * the adapters below.
 */
const val MAGENTA_BACKGROUND = "#e2007a"
const val WHITE_BACKGROUND = "#ffffff"
const val GREY_BACKGROUND = "#ebecf1"

@BindingAdapter("issueInnerBackground")
fun setIssueInnerBackground(view: View, issue: Issue?) {
    // Any non-empty string is parsed, so a value Color.parseColor cannot read throws
    // IllegalArgumentException. Null or empty falls back to white.
    val color =
        if (issue?.backgroundColor.isNullOrEmpty().not()) Color.parseColor(issue?.backgroundColor) else Color.WHITE
    // BlendModeColorFilter exists only from API 29; older versions use the PorterDuff overload.
    // SRC_ATOP keeps the drawable's shape and alpha and paints the colour over it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        view.background.colorFilter =
            BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        view.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

@BindingAdapter("issueAdditionalButtonBackground")
fun setIssueAdditionalButtonBackground(view: Button, issue: Issue?) {
    // The white background and any unknown colour share the grey-bordered button; grey gets a pink
    // border and magenta a plain white button.
    when (issue?.backgroundColor) {
        WHITE_BACKGROUND -> view.setBackgroundResource(R.drawable.border_background_white_rounded_grey)
        GREY_BACKGROUND -> view.setBackgroundResource(R.drawable.border_background_white_rounded_pink)
        MAGENTA_BACKGROUND -> view.setBackgroundResource(R.drawable.background_white_rounded)
        else -> view.setBackgroundResource(R.drawable.border_background_white_rounded_grey)
    }
}

@BindingAdapter("issueTextColor")
fun setIssueTextColor(textView: HtmlTextView, issue: Issue?) {
    // Only the magenta background takes white text; any other colour gets the layout's black_27
    // back, as a reused row may have shown a magenta issue.
    when (issue?.backgroundColor) {
        MAGENTA_BACKGROUND -> textView.changeTextColor(R.color.white)
        else -> textView.changeTextColor(R.color.black_27)
    }
}

@BindingAdapter("issueTextColor")
fun setIssueTextColor(textView: TextView, issue: Issue?) {
    // Same rule as the HtmlTextView overload: white text on magenta, black_27 for everything else.
    when (issue?.backgroundColor) {
        MAGENTA_BACKGROUND -> textView.changeTextColor(R.color.white)
        else -> textView.changeTextColor(R.color.black_27)
    }
}

@BindingAdapter("issueHyperLinkColor")
fun setIssueHyperLinkColor(view: TextView, issue: Issue?) {
    // Hyperlinks are white on magenta and dark hot pink on any other background.
    view.setTextColor(
        when (issue?.backgroundColor) {
            MAGENTA_BACKGROUND -> ContextCompat.getColor(view.context, R.color.white)
            else -> ContextCompat.getColor(view.context, R.color.dark_hot_pink)
        }
    )
}

@BindingAdapter("highlightedIssue")
fun showHighlightedIssue(view: View, issue: Issue?) {
    // Null issue or flag counts as not highlighted and hides the view.
    view.switchVisibilityWithGone(issue?.isHighlighted == true)
}

@BindingAdapter("isHighlighted")
fun setIssueOuterBackground(view: View, issue: Issue?) {
    // A highlighted issue uses a drawable rounded only at the bottom; others use the fully rounded
    // one.
    view.setBackgroundResource(
        if (issue?.isHighlighted == true) R.drawable.background_white_bottom_rounded
        else R.drawable.background_white_rounded
    )
}

@BindingAdapter("issueMainButtonBackground")
fun setIssueMainButtonBackground(view: Button, issue: Issue?) {
    // On magenta the main button gets a white-bordered pink drawable; on any other background a
    // plain pink one.
    view.setBackgroundResource(
        when (issue?.backgroundColor) {
            MAGENTA_BACKGROUND -> R.drawable.border_background_pink_rounded_white
            else -> R.drawable.background_pink_rounded
        }
    )
}

@BindingAdapter("alphaByBoolean")
fun changeOpacity(view: View, value: Boolean?) {
    // True gives full opacity; false or null dims the view to ALPHA_COMMING_SOON.
    view.alpha = if (value == true) {
        ALPHA_FULL
    } else {
        ALPHA_COMMING_SOON
    }
}

@BindingAdapter("setAdditionalInfoData")
fun setAdditionalHoursData(textView: TextView, list: List<CustomerServicePointWorkHoursDto>?) {
    list?.let {
        // Entries without additional info are skipped, so the numbering matches the infoCounter
        // values that setWorkingHoursEntries assigns.
        val listWithAdditionalInfo = list.filter {
            it.additionalInfo.isNullOrEmpty().not()
        }
        val additionalInfoString = StringBuilder()
        // With no notes the method returns before touching text or visibility, so an earlier note
        // text stays as it was.
        if (listWithAdditionalInfo.isNullOrEmpty()) return
        // the last entry is appended below without a trailing line break
        for (i in 0 until listWithAdditionalInfo.size - 1) {
            additionalInfoString.append(getStars(i + 1))
            additionalInfoString.append(" ${listWithAdditionalInfo[i].additionalInfo}")
            additionalInfoString.append("\n")
        }

        // The last note's marker uses the list size, continuing the count. For example, notes [X,
        // Y] give "* X" then a line break then "** Y".
        additionalInfoString.append(getStars(listWithAdditionalInfo.size))
            .append(" ${listWithAdditionalInfo[listWithAdditionalInfo.size - 1].additionalInfo}")

        textView.text = additionalInfoString
        textView.show()
    }
}

@BindingAdapter("setIssueHeight")
fun setIssueButtonContainerHeight(view: ConstraintLayout, issue: Issue?) {
    // Uses the same 16-character rule as setIssueButtonHeight and adds the bottom shadow padding
    // to either height. Here a null name counts as length 0.
    val issueBottomHeight = view.context.resources.getDimension(R.dimen.shadow_padding_bottom).toInt()
    view.layoutParams.height =
        if ((issue?.mainLink?.name?.length ?: 0) < 16 && (issue?.additionalLink?.name?.length ?: 0) < 16
        ) {
            view.context.resources.getDimension(R.dimen.pay_button_height)
                .toInt() + issueBottomHeight
        } else {
            view.context.resources.getDimension(R.dimen.button_height58)
                .toInt() + issueBottomHeight
        }
}

@BindingAdapter("showMessageBalance")
fun setBalance(textView: TextView, contractsBalance: Double?) {
    // Goes through the Double's string form and rounds with CEILING to two decimals: 12.341 gives
    // "12.35", and -12.341 gives "-12.34".
    val balance = contractsBalance?.let {
        BigDecimal("$it")
            .setScale(2, RoundingMode.CEILING)
            .toString()

    }?.let {
        // A negative balance turns the text avocado and drops the minus sign, so -12.34 is shown
        // as "12,34". A positive value does not set any colour.
        if (it.contains("-")){
            textView.setTextColor(textView.context.resources.getColor(R.color.avocado))
            it.replace("-", "")
        } else it
    }?.replace('.', ',') ?: "0,00"

    // A null balance falls back to "0,00".
    textView.text = textView.context.resources.getString(R.string.plnWithValue, balance)
}

@BindingAdapter("selectionSuggestion")
fun setSuggestionText(textView: TextView, suggestion: AutocompletePrediction) {
    // The Places prediction applies the given span to the parts of the text that match the query;
    // here that style is NORMAL.
    textView.text = suggestion.getFullText(StyleSpan(android.graphics.Typeface.NORMAL))
}


@BindingAdapter("paymentTitleType")
fun setPaymentType(view: TextView, paymentType: PaymentType) {
    // The string resource is resolved from the payment type's value by
    // PaymentType.getResourceIdForValue.
    view.setText(PaymentType.getResourceIdForValue(paymentType.value))
}


@BindingAdapter("setImageOfferIcon")
fun setOfferIcon(view: ImageView, icon: String?) {
    // The icon name is matched case-insensitively; null or any other name gets the preview icon.
    view.setImageResource(
        when (icon?.lowercase()) {
            "gas" -> R.drawable.icon_gas_pink
            "electric" -> R.drawable.icon_energy_pink
            else -> R.drawable.icon_preview
        }
    )
}

/**
 * Alpha used by changeOpacity for a dimmed view; ALPHA_FULL is the opaque value.
 */
const val ALPHA_COMMING_SOON = 0.2F
const val ALPHA_FULL = 1.0F
