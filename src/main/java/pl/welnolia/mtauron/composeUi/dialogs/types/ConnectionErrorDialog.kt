/*
 * Defines the connection-error dialog as a stateless WelnoliaDialog kind.
 */
package pl.welnolia.mtauron.composeUi.dialogs.types

data object ConnectionErrorDialog : WelnoliaDialog
