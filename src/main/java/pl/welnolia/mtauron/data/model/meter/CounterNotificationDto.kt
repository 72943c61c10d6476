/*
 * Pairs a customer number and record number with a required notifications on/off flag.
 */
package pl.welnolia.mtauron.data.model.meter

data class CounterNotificationDto(
    var customerNumber: String = "",
    var recordNumber: String = "",
    var notificationsTurnedOn: Boolean

)
