/*
 * Groups three mutable text strings into one value-equal data class.
 */
package pl.welnolia.mtauron.data.model.orderCall

data class OrderCallTextModel(
  var info: String,
  var agreementInfo: String,
  var agreementContent: String
)
