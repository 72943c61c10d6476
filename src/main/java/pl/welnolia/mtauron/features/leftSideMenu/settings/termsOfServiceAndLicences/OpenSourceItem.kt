package pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun OpenSourceItem(
    libraryName : String,
    copyrightText : String,
    licenseType : String
){
    Column {
        // The 14 dp padding sits on this inner column, not the outer one, so the divider below is
        // not inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp)
        ) {
            Text(
                text = libraryName,
                color = WelnoliaTheme.colors.primary,
                style = WelnoliaTheme.typography.regular16()
            )
            Text(
                text = copyrightText,
                style = WelnoliaTheme.typography.regular14()
            )
            Text(
                text = licenseType,
                color = WelnoliaTheme.colors.palePurple,
                style = WelnoliaTheme.typography.regular14()
            )
        }
        WelnoliaDivider()
    }
}
