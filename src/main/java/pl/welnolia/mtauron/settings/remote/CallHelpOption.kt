/*
 * Describes one help contact option read with kotlinx.serialization; every field is nullable, and
 * only imageUrl has a default value.
 */
package pl.welnolia.mtauron.settings.remote

import kotlinx.serialization.Serializable

@Serializable
data class CallHelpOption(
    val imageUrl: String? = null,
    val title: String?,
    val subtitles: List<String>?,
    val additionalInfo: String?,
    val phoneNumber: String?,
    val type: Type?,
    val visibleForType: Visibility?,
)
