/*
 * A singleton WelnoliaDialog value with no fields, naming the contract renewal dialog.
 */
package pl.welnolia.mtauron.features.dashboard.payment.components

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

data object ContractRenewalDialog: WelnoliaDialog
