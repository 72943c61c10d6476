/*
 * The two ways an action button can be drawn: as a full button or as a link.
 */
package pl.welnolia.mtauron.data.model.inApp

enum class ButtonStyle {
    Button, Link
}
