/*
 * Marker value that identifies the counter notifications dialog as a WelnoliaDialog.
 */
package pl.welnolia.mtauron.features.dashboard.counter.components

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

data object CounterNotificationsDialog : WelnoliaDialog
