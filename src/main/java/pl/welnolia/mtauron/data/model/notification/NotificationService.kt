/*
 * Lists the two messaging backends a registration can name.
 */
package pl.welnolia.mtauron.data.model.notification

enum class NotificationService {
    Firebase,
    Huawei
}
