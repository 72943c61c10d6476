/*
 * Shows one offer category as a header followed by its issues, which appear in an animated block
 * only while the category is expanded. Whether the category is highlighted decides the header: a
 * centred title with no toggle, or a card that flips the expanded state when tapped. The expanded
 * flag lives here and goes down to the card, with a callback to change it. Link and more-info
 * clicks from each issue go straight up to the caller unchanged.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CategoryLinkClickType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CollapseType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory

@Composable
internal fun OfferItem(
    category: ManageOnlineOffersCategory,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
    onMoreClick: (Issue) -> Unit,
) {
    // rememberSaveable keeps the flag across recreation, and its initial value is read from
    // collapse only once, so later changes to collapse do not reset it; for example, NOT_COLLAPSED
    // starts open and any other value starts closed.
    var expanded by rememberSaveable { mutableStateOf(category.collapse == CollapseType.NOT_COLLAPSED) }

    Column {
        // A null isHighlighted counts as not highlighted, and requireNotNull throws if name is
        // null in either branch.
        if (category.isHighlighted == true) {
            OfferMainCategoryHighLighted(
                requireNotNull(category.name),
            )
        } else {
            OfferMainCategoryNotHighlighted(
                title = requireNotNull(category.name),
                subtitle = category.descTextFromHtml,
                expanded = expanded,
                onExpandedChange = { expanded = it },
            )
        }

        // The highlighted header has no toggle, so for highlighted categories this stays at the
        // value set from collapse.
        AnimatedVisibility(expanded) {
            Column {
                // The gap goes under the card header only, since the highlighted title already has
                // 20dp of bottom padding.
                if (category.isHighlighted != true) {
                    Spacer(Modifier.height(14.dp))
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    // Keying by issue id ties each issue's composition state to that id rather
                    // than to its position, so reordering the list keeps state with the right
                    // issue.
                    category.objects.forEach { issue ->
                        key(issue.id) {
                            OfferSubCategory(
                                subCategory = issue,
                                onLinkClick = onLinkClick,
                                onCategoryClick = onMoreClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
