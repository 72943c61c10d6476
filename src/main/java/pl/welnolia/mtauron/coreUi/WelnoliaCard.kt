/*
 * Wraps the Material 3 Card in two overloads that share the app's white container and a 2 dp
 * elevation when none is given. Passing onClick selects the clickable overload, which also takes
 * enabled. Omitting it selects the static overload, which lets the caller change the shape.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * This is the clickable variant, and onClick has no default. A null elevation falls back to 2 dp,
 * while an explicit 0.dp gives a flat card, since only null is replaced.
 */
@Composable
fun WelnoliaCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    onClick: () -> Unit,
    elevation: Dp? = null,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The disabled container uses the same white, so enabled = false does not change the
    // background colour.
    Card(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(3.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = WelnoliaTheme.colors.colorWhite,
                disabledContainerColor = WelnoliaTheme.colors.colorWhite,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = elevation ?: 2.dp,
            ),
        border = border,
        content = content,
    )
}

/**
 * This is the non-clickable variant, with a caller-chosen shape that defaults to 3 dp rounded
 * corners. It takes no enabled flag, so no disabled colour is set.
 */
@Composable
fun WelnoliaCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(3.dp),
    elevation: Dp? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        shape = shape,
        colors =
            CardDefaults.cardColors(
                containerColor = WelnoliaTheme.colors.colorWhite,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = elevation ?: 2.dp,
            ),
        border = border,
        content = content,
    )
}
