/*
 * Holds a form field's text together with its validation result; validation defaults to Valid.
 */
package pl.welnolia.mtauron.core

import pl.welnolia.mtauron.core.extensions.EMPTY_COUNTER
import pl.welnolia.mtauron.core.extensions.EMPTY_PIN

data class InputFieldState(
    val value: String,
    val validator: InputFieldValidator = InputFieldValidator.Valid
) {
    /**
     * Both checks must pass, so a Valid field holding only spaces still returns false.
     */
    fun isValidAndNotBlank(): Boolean {
        return validator == InputFieldValidator.Valid && value.isNotBlank()
    }
    
    companion object {
        val EMPTY = InputFieldState("")
        val EMPTY_PIN = InputFieldState(String.EMPTY_PIN)
        val EMPTY_COUNTER = InputFieldState(String.EMPTY_COUNTER)
    }
}
