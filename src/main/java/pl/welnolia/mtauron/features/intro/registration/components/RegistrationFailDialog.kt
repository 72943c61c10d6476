/*
 * Dialog request type carrying an optional message for a failed registration.
 */
package pl.welnolia.mtauron.features.intro.registration.components

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

data class RegistrationFailDialog(val message: String?) : WelnoliaDialog
