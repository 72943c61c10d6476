/*
 * Singleton marker that identifies the data-change failure dialog as a WelnoliaDialog.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

data object WelnoliaDataChangeFailureDialog : WelnoliaDialog
