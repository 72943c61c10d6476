// The views of layout activity_filter_invoice_archive by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_filter_invoice_archive.*.
package kotlinx.android.synthetic.main.activity_filter_invoice_archive

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.view.BaseEditText
import pl.welnolia.mtauron.view.dropdown.DropDownView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * Each getter here calls findCachedViewById on the activity. The first read searches the
 * activity's views for the id, and later reads return the cached view while it is still alive. The
 * layout's view under each id must be of the declared class or a subclass, or the read throws
 * ClassCastException.
 */
val Activity.filtersActivityTopBar: HeaderComponent get() = findCachedViewById(R.id.filtersActivityTopBar)
val Activity.invoiceFiltersViewDatesRadioGroup: RadioGroup get() = findCachedViewById(R.id.invoiceFiltersViewDatesRadioGroup)
/**
 * Typed RadioButton despite the Checkbox in its name, as is the Oldest getter below, so the layout
 * must hold radio buttons under both ids.
 */
val Activity.invoiceFiltersViewNewestCreationDateCheckbox: RadioButton get() = findCachedViewById(R.id.invoiceFiltersViewNewestCreationDateCheckbox)
val Activity.invoiceFiltersViewOldestCreationDateCheckbox: RadioButton get() = findCachedViewById(R.id.invoiceFiltersViewOldestCreationDateCheckbox)
/**
 * The CheckBox of the customer number group. Its ConstraintLayout container and its DropDownView
 * follow under their own ids.
 */
val Activity.invoiceCustomerNumber: CheckBox get() = findCachedViewById(R.id.invoiceCustomerNumber)
val Activity.customerNumberFilterContainer: ConstraintLayout get() = findCachedViewById(R.id.customerNumberFilterContainer)
val Activity.customerNumberDropDown: DropDownView get() = findCachedViewById(R.id.customerNumberDropDown)
val Activity.dateCreated: CheckBox get() = findCachedViewById(R.id.dateCreated)
val Activity.dateCreatedFilterContainer: ConstraintLayout get() = findCachedViewById(R.id.dateCreatedFilterContainer)
/**
 * fromDateInput and toDateInput are typed BaseEditText rather than a plain EditText, so callers
 * use that class's API.
 */
val Activity.fromDateInput: BaseEditText get() = findCachedViewById(R.id.fromDateInput)
val Activity.toDateInput: BaseEditText get() = findCachedViewById(R.id.toDateInput)
val Activity.documentNumber: CheckBox get() = findCachedViewById(R.id.documentNumber)
val Activity.documentNumberContainer: ConstraintLayout get() = findCachedViewById(R.id.documentNumberContainer)
val Activity.documentNumberInput: BaseEditText get() = findCachedViewById(R.id.documentNumberInput)
val Activity.documentType: CheckBox get() = findCachedViewById(R.id.documentType)
val Activity.documentTypeContainer: ConstraintLayout get() = findCachedViewById(R.id.documentTypeContainer)
val Activity.documentTypeDropdown: DropDownView get() = findCachedViewById(R.id.documentTypeDropdown)
/**
 * The receiver is any Activity, so reading these two Buttons on an activity that shows another
 * layout finds no view under these ids.
 */
val Activity.invoiceFiltersViewResetButton: Button get() = findCachedViewById(R.id.invoiceFiltersViewResetButton)
val Activity.invoiceFiltersViewFilterButton: Button get() = findCachedViewById(R.id.invoiceFiltersViewFilterButton)
