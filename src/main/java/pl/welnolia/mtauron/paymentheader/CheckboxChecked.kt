/*
 * Holds one checkbox change: its new checked state and whether it was pressed.
 */
package pl.welnolia.mtauron.paymentheader

class CheckboxChecked(
    var isChecked: Boolean,
    var isPressByUser: Boolean,
)
