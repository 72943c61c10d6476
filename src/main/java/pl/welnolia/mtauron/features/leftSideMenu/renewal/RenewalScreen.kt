/*
 * Shows the renewal screen: a card with a title, an icon, a description, one bullet point and a
 * button that opens a page in an in-app web view. RenewalScreen gets a RenewalViewModel from Koin
 * and passes it to RenewalContent, which collects its state and reads the page URL from it. System
 * back and the app bar back arrow both pop the screen with the RENEWAL_RESULT key and Unit, so the
 * previous screen is notified the same way on either exit. Parcelable is implemented by hand: one
 * int is written, and a fresh instance is rebuilt, since the class has no fields.
 */
package pl.welnolia.mtauron.features.leftSideMenu.renewal

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import app.resources.IconRegistry
import app.resources.StringResources

@Serializable
class RenewalScreen: UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<RenewalViewModel>()
        RenewalContent(viewModel)
    }

    /**
     * A new model with a fixed event name is built on every read, so the screen always reports
     * under that one name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Pokazanie_widoku_odnowienie_umowy")

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One marker int is written. createFromParcel must read exactly one int so the parcel position
     * stays aligned for any data written after this screen.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenewalScreen?> = object : Parcelable.Creator<RenewalScreen?> {
            override fun createFromParcel(parcel: Parcel): RenewalScreen? {
                // Consumes the int from writeToParcel and ignores its value. A new screen is
                // returned because there is no state to restore.
                parcel.readInt()
                return RenewalScreen()
            }
            // Per the Creator contract, returns an array of the requested size with every slot
            // null.
            override fun newArray(size: Int): Array<RenewalScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * This is the result key used by both exit paths. A screen waiting for the result must use this
 * same string.
 */
const val RENEWAL_RESULT = "RENEWAL_RESULT"

@Composable
internal fun RenewalContent(model: RenewalViewModel) {
    // Delegating to the collected state makes the content recompose on each state change, so the
    // button reads the latest renewalUrl when tapped.
    val state by model.collectAsState()
    // currentOrThrow throws if no Voyager navigator is present, so this content must be composed
    // inside one.
    val navigator = LocalNavigator.currentOrThrow
    // Without this handler, system back would do a plain pop, and the previous screen would
    // receive no RENEWAL_RESULT.
    BackHandler { navigator.popWithResult(RENEWAL_RESULT, Unit) }

    WelnoliaScaffold(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(StringResources.renewal_title),
                showAction = true,
                onBackClick = { navigator.popWithResult(RENEWAL_RESULT, Unit) }
            )
        }
    ) {
        // The 14dp outer padding plus the card's inner 14dp puts the text 28dp from the screen
        // edge.
        Box(Modifier.fillMaxSize().padding(14.dp)) {
            WelnoliaCard {
                Column(Modifier.padding(14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the title all the width the icon leaves, which pushes
                        // the icon to the end of the row.
                        Text(
                            text = stringResource(StringResources.renewal_title),
                            modifier = Modifier.weight(1f),
                            color = WelnoliaTheme.colors.palePurple,
                            style = WelnoliaTheme.typography.bold18()
                        )
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services skip it.
                        Image(painterResource(IconRegistry.renewal_icon), contentDescription = null)
                    }
                    Spacer(Modifier.height(16.dp))
                    WelnoliaDivider()
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = stringResource(StringResources.renewal_description),
                        style = WelnoliaTheme.typography.regular16()
                    )
                    Spacer(Modifier.height(24.dp))
                    Row {
                        // Bullet point marker
                        Box(Modifier.padding(top = 8.dp)) {
                            Box(Modifier.size(6.dp).background(WelnoliaTheme.colors.primary, CircleShape))
                        }
                        Text(
                            text = stringResource(StringResources.renewal_point),
                            style = WelnoliaTheme.typography.bold16()
                        )
                    }
                    Spacer(Modifier.height(42.dp))
                    WelnoliaDivider()
                    Spacer(Modifier.height(24.dp))
                    // The URL comes from the current state when the button is tapped, and the web
                    // view opens with requireLogin enabled.
                    WelnoliaButtonPrimary(
                        modifier = Modifier.height(58.dp).fillMaxWidth(),
                        text = stringResource(StringResources.renewal_open_page_button),
                        onClick = {
                            navigator.push(
                                InAppWebViewScreen.create(
                                    requireLogin = true,
                                    url = state.renewalUrl
                                )
                            )
                        },
                        textStyle = WelnoliaTheme.typography.semiBold16()
                    )
                }
            }
        }
    }
}
