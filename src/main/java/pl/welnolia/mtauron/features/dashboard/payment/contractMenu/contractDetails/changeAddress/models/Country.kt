package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress.models

/**
 * Model danych reprezentujący kraj
 */
data class Country(
    val fullName: String? = null,
    val itemId: Int?,
    val name: String?,

    val label: String = fullName ?: name ?: ""
)
