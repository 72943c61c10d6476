/*
 * Holds a field's text with its validation result; isValidAndNotBlank is true only when the
 * validator is Valid and the text has a non-whitespace character.
 */
package pl.welnolia.mtauron.coreUi.inputField

data class InputFieldState(
    val value: String,
    val validator: InputFieldValidator = InputFieldValidator.Valid,
) {
    val isValidAndNotBlank: Boolean
        get() = validator is InputFieldValidator.Valid && value.isNotBlank()

    companion object {
        val EMPTY = InputFieldState("", InputFieldValidator.Valid)
    }
}
