/*
 * Non-serializable holder pairing a version date and code with an update-available flag.
 */
package pl.welnolia.mtauron.settings.remote

data class WelnoliaCurrentVersion(
    val date: String,
    val code: Int,
    val isUpdateAvailable: Boolean,
)
