/*
 * Carries what is needed to show an in-app notification: texts, colours kept as strings, an image
 * link, a main action button with its style and ActionLinkDto target, and the display style. Every
 * field is nullable and mutable, and the class implements java.io.Serializable.
 */
package pl.welnolia.mtauron.data.model.inApp

import java.io.Serializable

data class InAppNotificationDto(var id: Int?,
                                var title: String?,
                                var body: String?,
                                var textColor: String?,
                                var backgroundColor: String?,
                                var imageLink: String?,
                                var mainActionButtonText: String?,
                                var mainActionButtonStyle: ButtonStyle?,
                                var mainActionLink: ActionLinkDto?,
                                var style: InAppStyle?) : Serializable
