/*
 * Holds one helpdesk phone entry; every field is nullable, so isEmergency may be true, false or
 * absent.
 */
package pl.welnolia.mtauron.data.model.helpdesk

data class HelpdeskPhoneNumberDto(val title: String?,
                                  val number: String?,
                                  val description: String?,
                                  val detailedDescription: String?,
                                  val isEmergency: Boolean?)
