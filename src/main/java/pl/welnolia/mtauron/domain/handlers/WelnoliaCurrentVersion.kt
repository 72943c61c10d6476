/*
 * Holds a published version's date and code, and whether it exceeds the installed build.
 */
package pl.welnolia.mtauron.domain.handlers

data class WelnoliaCurrentVersion(
    val date: String,
    val code: Int,
    val isUpdateAvailable: Boolean
)
