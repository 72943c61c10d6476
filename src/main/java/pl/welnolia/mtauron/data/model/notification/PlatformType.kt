/*
 * Lists the two mobile platforms a registration can report.
 */
package pl.welnolia.mtauron.data.model.notification

enum class PlatformType {
    Android,
    Huawei
}
