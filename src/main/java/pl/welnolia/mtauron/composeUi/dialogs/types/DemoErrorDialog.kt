/*
 * Declares a field-less singleton dialog type; as a data object it gets generated equality and a
 * name-based toString.
 */
package pl.welnolia.mtauron.composeUi.dialogs.types

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

data object DemoErrorDialog : WelnoliaDialog
