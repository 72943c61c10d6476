/*
 * Extension setters that hide the whole FormTextView when given null or blank text and leave its
 * old text in place; otherwise they show the view and set the value or the title.
 */
@file:JvmName("FormTextViewKt")

package pl.welnolia.mtauron.view

import kotlinx.android.synthetic.main.view_form_text.view.*
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show

fun FormTextView.setText(text: String?) {
    if (text.isNullOrBlank()) {
        this.setGone()
        return
    }

    this.show()
    detailsContractValue.text = text
}

fun FormTextView.setLabelText(text: String?) {
    if (text.isNullOrBlank()) {
        this.setGone()
        return
    }

    this.show()
    detailsContractTitle.text = text
}
