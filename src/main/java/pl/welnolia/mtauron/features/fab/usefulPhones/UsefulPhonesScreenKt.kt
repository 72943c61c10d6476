/*
 * Renders the useful-phones screen: a scaffold titled with a localized string, holding a
 * scrollable, centered column of entries taken from the view model's state. State is collected
 * through Orbit, so the list redraws whenever the state changes. Each tap logs an analytics event
 * through the Firebase provider from the composition local, then asks the view model to dial.
 */
package pl.welnolia.mtauron.features.fab.usefulPhones

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.app_useful_phone_numbers
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.features.LocalFirebaseProvider

@Composable
internal fun UsefulPhonesContent(model: UsefulPhonesViewModel) {
    // The delegated read subscribes to the view model's state, so this composable recomposes each
    // time a new state is emitted.
    val state by model.collectAsState()
    val provider = LocalFirebaseProvider.current
    WelnoliaScaffold(topBar = { WelnoliaAppBar(stringResource(Res.string.app_useful_phone_numbers)) }) {
        // verticalScroll comes before padding, so the 14 dp inset lies inside the scrolled area
        // and moves with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One item per configured number, in list order; an empty list leaves only the title.
            // The event is logged before dialing; an entry without a number does nothing when
            // tapped.
            state.usefulPhones.forEach { number ->
                UsefulPhonesItem(
                    item = number,
                    onPhoneNumberClick = {
                        number.number?.let { phone ->
                            provider.logEvent(
                                "Wybranie_numeru",
                                params = *arrayOf("Wybrany_numer_telefonu" to phone),
                            )
                            // Dialing goes through the view model, which pushes it as a platform
                            // event rather than acting here.
                            model.openCallPhone(phone)
                        }
                    },
                )
            }
        }
    }
}
