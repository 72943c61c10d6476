package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CategoryLinkClickType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue

/**
 * Shows one Issue's details in a dialog. onLinkClick takes the link, the issue id and the link
 * kind, and is passed through unchanged.
 */
@Composable
fun ManageOnlineAndOffersDialog(
    subCategory: Issue,
    onClose: () -> Unit,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
) {
    Box(Modifier.Companion.padding(vertical = 14.dp)) {
        // The caller's modifier supplies the scrolling, so long sub-category content stays
        // reachable. onClose is forwarded so the content can close the dialog.
        OfferSubCategory(
            subCategory,
            onLinkClick,
            null,
            Modifier.Companion.verticalScroll(rememberScrollState()),
            onClose,
        )
    }
}
