/*
 * Bundles password rules: a minimum length, a regex pattern string with its message, a minimum
 * group count and free text. As a data class, its equality compares all five values.
 */
package pl.welnolia.mtauron.data.model.register

data class RegistrationPasswordValidationParametersDto(val information: String,
                                                       val lengthMin: Int,
                                                       val regex: String,
                                                       val regexMessage: String,
                                                       val regexMinGroup: Int)
