/*
 * Renders one page of a paged help bottom sheet in Compose: a header with a page counter and a
 * close icon, then the model's title and tip separated by dividers, then a footer with back and
 * next actions. It keeps no paging state. The caller passes a 1-based currentPage and a pageCount
 * and decides what onDismiss, onBack and onNext do. Only page 1 disables back, and only the page
 * equal to pageCount changes the next label.
 */
package pl.welnolia.mtauron.features.common.helpBottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaDividerVertical
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.ActionStrings
import app.resources.AppIcons
import app.resources.IconRegistry
import app.resources.StepStrings
import app.resources.Strings

@Suppress("LongMethod")
@Composable
fun HelpBottomSheetPage(currentPage: Int, pageCount: Int, model: HelpModalModel, onDismiss: () -> Unit, onBack: () -> Unit, onNext: () -> Unit) {
    Column(Modifier.padding(horizontal = 28.dp)) {
        Row(Modifier) {
            // The counter string is formatted with currentPage and pageCount. Its weight(1f) takes
            // the spare width, which pushes the close icon to the row's end.
            Text(
                text = stringResource(AppIcons.pageCounter.value, currentPage, pageCount),
                modifier = Modifier.weight(1f),
                style = WelnoliaTheme.typography.bold16()
            )
            Image(
                painter = painterResource(IconRegistry.quickAccessClose),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // The tap only calls onDismiss, so actually closing the sheet is left to the
                    // caller.
                    onDismiss()
                }
            )
        }
        // A 28dp spacer on both sides of each divider keeps the sections evenly spaced.
        Spacer(Modifier.height(28.dp))
        WelnoliaDivider()
        Spacer(Modifier.height(28.dp))
        Text(
            text = stringResource(model.title),
            style = WelnoliaTheme.typography.bold16(),
            color = WelnoliaTheme.colors.primary
        )
        Spacer(Modifier.height(28.dp))
        WelnoliaDivider()
        Spacer(Modifier.height(28.dp))
        Row(Modifier) {
            Image(
                painter = painterResource(IconRegistry.iconAd.value),
                contentDescription = null
            )
            Spacer(Modifier.width(14.dp))
            Text(
                text = stringResource(model.tip),
                style = WelnoliaTheme.typography.regular16()
            )
        }
        Spacer(Modifier.height(28.dp))
        WelnoliaDivider()

        // IntrinsicSize.Min limits the row to its tallest child, so the vertical divider's
        // fillMaxHeight matches the button height instead of growing without bound.
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            // The back button is not clickable on the first page
            Box(
                (if (currentPage == 1) Modifier else Modifier.clickable { onBack() })
                    .padding(vertical = 20.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The colorCloudy tint on page 1 matches the missing click handler above, so back
                // looks disabled exactly when it does nothing.
                Text(
                    text = stringResource(Strings.k24Back.value),
                    style = WelnoliaTheme.typography.regular18(),
                    color = if (currentPage != 1) WelnoliaTheme.colors.primary else WelnoliaTheme.colors.colorCloudy
                )
            }
            WelnoliaDividerVertical(Modifier.fillMaxHeight().padding(vertical = 20.dp))
            // clickable is applied before padding, so the whole padded half of the row is the
            // touch target. Next stays clickable on every page, including the last.
            Box(
                Modifier.clickable {
                    onNext()
                }.padding(vertical = 20.dp).weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // With pageCount 3, pages 1 and 2 show the next label and page 3 shows the got-it
                // label. Tapping on page 3 still calls onNext.
                Text(
                    text = stringResource(if (currentPage == pageCount) ActionStrings.k24GotIt else StepStrings.k24Next),
                    style = WelnoliaTheme.typography.regular18(),
                    color = WelnoliaTheme.colors.primary
                )
            }
        }
        // This spacer adds bottom space equal to the navigation bar inset, so the footer is not
        // drawn under the system bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}
