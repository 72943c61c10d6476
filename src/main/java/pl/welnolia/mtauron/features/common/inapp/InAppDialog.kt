package pl.welnolia.mtauron.features.common.inapp

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification

/**
 * As a data class, two dialogs holding equal notifications compare equal.
 */
data class InAppDialog(val inappNotification: InAppNotification) : WelnoliaDialog
