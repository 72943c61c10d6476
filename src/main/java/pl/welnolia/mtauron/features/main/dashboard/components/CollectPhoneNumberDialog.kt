/*
 * Immutable dialog state carrying an optional phone number and a contract count.
 */
package pl.welnolia.mtauron.features.main.dashboard.components

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

data class CollectPhoneNumberDialog(
    val number: String?,
    val numberOfContracts: Int,
) : WelnoliaDialog
