/*
 * Dialog value for which ChangeEmailContent shows the delete-address confirmation.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

data object DeleteEmailDialog : WelnoliaDialog
