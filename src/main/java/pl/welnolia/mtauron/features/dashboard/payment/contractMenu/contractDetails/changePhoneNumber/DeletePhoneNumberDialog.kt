/*
 * Marker object that selects the delete-phone-number confirmation in the screen's dialog handler.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

internal data object DeletePhoneNumberDialog : WelnoliaDialog
