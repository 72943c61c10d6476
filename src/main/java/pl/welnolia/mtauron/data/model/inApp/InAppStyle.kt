/*
 * Lists the four layouts in which an in-app notification can be shown.
 */
package pl.welnolia.mtauron.data.model.inApp

enum class InAppStyle {
    Card, ModalWindow, Image, TopBanner
}
