/*
 * Country entry with all fields nullable; label prefers fullName, falls back to name.
 */
package pl.welnolia.mtauron.data.model

data class CountryDto(
        val englishName: String?,
        val fullName: String?,
        val itemId: Int?,
        val name: String?) {
    val label: String?
        get() = fullName ?: name
}
