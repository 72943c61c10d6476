/*
 * Data holder pairing a nullable phone number with a contract count, typed as a WelnoliaDialog.
 */
package pl.welnolia.mtauron.features.dashboard.components

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

data class CollectPhoneNumberDialog(
    val number: String?,
    val numberOfContracts: Int
) : WelnoliaDialog
