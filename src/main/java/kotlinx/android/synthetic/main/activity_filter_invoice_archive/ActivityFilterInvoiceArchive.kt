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
import pl.welnolia.mtauron.R

val Activity.filtersActivityTopBar: HeaderComponent get() = findViewById(R.id.filtersActivityTopBar)
val Activity.invoiceFiltersViewDatesRadioGroup: RadioGroup get() = findViewById(R.id.invoiceFiltersViewDatesRadioGroup)
val Activity.invoiceFiltersViewNewestCreationDateCheckbox: RadioButton get() = findViewById(R.id.invoiceFiltersViewNewestCreationDateCheckbox)
val Activity.invoiceFiltersViewOldestCreationDateCheckbox: RadioButton get() = findViewById(R.id.invoiceFiltersViewOldestCreationDateCheckbox)
val Activity.invoiceCustomerNumber: CheckBox get() = findViewById(R.id.invoiceCustomerNumber)
val Activity.customerNumberFilterContainer: ConstraintLayout get() = findViewById(R.id.customerNumberFilterContainer)
val Activity.customerNumberDropDown: DropDownView get() = findViewById(R.id.customerNumberDropDown)
val Activity.dateCreated: CheckBox get() = findViewById(R.id.dateCreated)
val Activity.dateCreatedFilterContainer: ConstraintLayout get() = findViewById(R.id.dateCreatedFilterContainer)
val Activity.fromDateInput: BaseEditText get() = findViewById(R.id.fromDateInput)
val Activity.toDateInput: BaseEditText get() = findViewById(R.id.toDateInput)
val Activity.documentNumber: CheckBox get() = findViewById(R.id.documentNumber)
val Activity.documentNumberContainer: ConstraintLayout get() = findViewById(R.id.documentNumberContainer)
val Activity.documentNumberInput: BaseEditText get() = findViewById(R.id.documentNumberInput)
val Activity.documentType: CheckBox get() = findViewById(R.id.documentType)
val Activity.documentTypeContainer: ConstraintLayout get() = findViewById(R.id.documentTypeContainer)
val Activity.documentTypeDropdown: DropDownView get() = findViewById(R.id.documentTypeDropdown)
val Activity.invoiceFiltersViewResetButton: Button get() = findViewById(R.id.invoiceFiltersViewResetButton)
val Activity.invoiceFiltersViewFilterButton: Button get() = findViewById(R.id.invoiceFiltersViewFilterButton)
