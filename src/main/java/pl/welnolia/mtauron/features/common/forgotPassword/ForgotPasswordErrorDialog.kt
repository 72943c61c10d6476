/*
 * Marker for the error dialog that a failed password-reset request adds.
 */
package pl.welnolia.mtauron.features.common.forgotPassword

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

data object ForgotPasswordErrorDialog : WelnoliaDialog
