/*
 * Pairs an integer version code with its date as text.
 */
package pl.welnolia.mtauron.settings.remote

data class AppVersion(
    val code: Int,
    val date: String
)
