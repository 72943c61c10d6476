/*
 * Builds a settings page with three stacked menu items, each of which pushes a new screen onto the
 * Voyager navigator taken from the composition. Two items open the PDF viewer for a specific
 * PdfType, and the middle one opens the open source licences screen. Because the navigator is read
 * with currentOrThrow, this content must be composed inside a Navigator, or composition fails.
 */
@file:JvmName("TermsOfServiceAndLicencesScreenKt")

package pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.open_source_licenses
import mtauron.composeapp.generated.resources.terms_of_license
import mtauron.composeapp.generated.resources.titilium_font_license
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.GradientTopBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType

/**
 * Renders the "Terms of Service and Licences" screen allowing access to PDF and open source licence documents.
 */
@Composable
internal fun TermsOfServiceAndLicencesContent() {
    // Get the navigator for navigation
    val navigator = LocalNavigator.currentOrThrow

    // The scaffold supplies the gradient top bar, and the menu column below is its body content.
    WelnoliaScaffold(
        topBar = {
            GradientTopBar()
        }
    ) {
        // Fills the scaffold body with a 14dp inset on every side, so items are placed top to
        // bottom in the order written.
        Column(
            Modifier
                .fillMaxSize()
                .padding(14.dp)
        ) {

            // Opens the terms of licence PDF
            WelnoliaMenuItemNavigation(
                text = stringResource(Res.string.terms_of_license),
                onClick = {
                    navigator.push(PdfScreen.create(PdfType.TermsOfLicense))
                }
            )
            // This 14dp gap equals the column padding, so the space between items matches the
            // space at the edges.
            Spacer(Modifier.height(14.dp))

            // Opens the open source licences list
            WelnoliaMenuItemNavigation(
                text = stringResource(Res.string.open_source_licenses),
                onClick = {
                    navigator.push(OpenSourceScreen())
                }
            )

            // Adds the same 14dp gap before the last item to keep all three items evenly spaced.
            Spacer(Modifier.height(14.dp))

            // Opens the Titilium font licence PDF
            WelnoliaMenuItemNavigation(
                text = stringResource(Res.string.titilium_font_license),
                onClick = {
                    navigator.push(PdfScreen.create(PdfType.TitiliumFontPdf))
                }
            )
        }

    }
}
