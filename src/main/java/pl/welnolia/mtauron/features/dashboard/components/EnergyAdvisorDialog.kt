/*
 * Singleton marker for the energy advisor dialog, typed as WelnoliaDialog and carrying no data.
 */
package pl.welnolia.mtauron.features.dashboard.components

import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog

public data object EnergyAdvisorDialog : WelnoliaDialog
