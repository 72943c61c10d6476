/*
 * Dialog value the e-invoice screen matches to show its error.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

data object ChangeEInvoiceErrorDialog : WelnoliaDialog
