/*
 * Dialog value that carries one Issue and is typed as WelnoliaDialog, so it can be passed wherever
 * a dialog is expected.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue

data class ManageOnlineAndOffersDialog(
    val subCategory: Issue,
) : WelnoliaDialog
