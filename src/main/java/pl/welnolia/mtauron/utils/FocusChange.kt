package pl.welnolia.mtauron.utils

import pl.welnolia.mtauron.base.BaseActivity

/**
 * A form field's value as its focus or text changes; showError is set when the focus leaves the
 * field, so an error shows only once the user has left it.
 */
class FocusChange(
    var value: String? = null,
    var fieldType: BaseActivity.FieldType? = null,
    var showError: Boolean = false
)
