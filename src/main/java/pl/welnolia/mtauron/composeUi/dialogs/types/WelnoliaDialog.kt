/*
 * Sealed root of dialog kinds, so a when over them can be exhaustive.
 */
package pl.welnolia.mtauron.composeUi.dialogs.types

sealed interface WelnoliaDialog
