package pl.welnolia.mtauron.core.utils

import android.util.Patterns

private val PESEL_WEIGHTS = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)
private val NIP_WEIGHTS = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)

private fun String.isDigits(length: Int) = this.length == length && all { it.isDigit() }

/**
 * A function value, so it reads both as email.isEmail() and as isEmail(email).
 */
val isEmail: String.() -> Boolean = { Patterns.EMAIL_ADDRESS.matcher(this).matches() }

fun isEmailOrBlank(email: String?): Boolean = email.isNullOrBlank() || email.isEmail()

fun isInteger(value: String): Boolean = value.toIntOrNull() != null

/**
 * A payer number has 8, 10 or 11 characters.
 */
fun String.isPaymentNumber(): Boolean = length == 8 || length == 10 || length == 11

fun String.isRecordNumber(): Boolean = isDigits(10)

/**
 * PESEL: 11 digits, the last being (10 - weighted sum of the first ten mod 10) mod 10.
 */
fun String.isSocialSecurityNumber(): Boolean = isDigits(11) &&
        (10 - PESEL_WEIGHTS.indices.sumOf { (this[it] - '0') * PESEL_WEIGHTS[it] } % 10) % 10 == this[10] - '0'

/**
 * NIP: 10 digits, the last being the weighted sum of the first nine mod 11 (a sum giving 10 fits no NIP).
 */
fun String.isValidNIP(): Boolean = isDigits(10) &&
        NIP_WEIGHTS.indices.sumOf { (this[it] - '0') * NIP_WEIGHTS[it] } % 11 == this[9] - '0'

/**
 * Validates against the regex the server sends for the contract.
 */
fun customRegexEmail(email: String, regex: String): Boolean = email.matches(regex.toRegex())

fun customRegexPhone(phoneNumber: String, regex: String): Boolean = phoneNumber.matches(regex.toRegex())
