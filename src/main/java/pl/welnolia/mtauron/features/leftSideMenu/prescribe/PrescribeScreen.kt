/*
 * Builds the prescribe screen: an info card whose buttons open prescribeUrl in an in-app web view,
 * or an empty state that links to emptyContractUrl. PrescribeScreen is the navigation entry. It
 * hands a Koin-provided PrescribeViewModel to PrescribeContent and reports a fixed analytics
 * screen name. PrescribeContent starts the terminal load once and lets FullscreenAsyncHandler show
 * the loading and reload states. It then renders the loaded result. Inside the card, one local
 * expand flag drives the hidden instructions section, the arrow rotation, the toggle label and
 * which analytics event the lower button sends.
 */
package pl.welnolia.mtauron.features.leftSideMenu.prescribe

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaCounterMultipleStylesText
import pl.welnolia.mtauron.coreUi.WelnoliaCounterText
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.components.PrescribeDotItem
import pl.welnolia.mtauron.features.main.payment.components.PaymentsEmptyListState
import mtauron.composeapp.generated.resources.*

@Serializable
class PrescribeScreen() : UniqueScreen(), Parcelable, ScreenAnalytics {

    // Resolves PrescribeViewModel through koinViewModel, so Koin supplies the model's
    // TerminalRepository and remote-config dependencies and controls its lifetime, not this
    // screen.
    @Composable
    override fun Content() {
        PrescribeContent(koinViewModel<PrescribeViewModel>())
    }

    // A getter, so each read builds a new AnalyticsScreenModel carrying the same fixed screen name
    // rather than returning one stored instance.
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Otwarcie_widoku_przepisania_licznika")

    // The screen has no fields to save, so one int is written only as a marker. createFromParcel
    // must read exactly this one int to keep the parcel position in step.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    // Nothing such as a file descriptor is written, so no special content flags are reported.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrescribeScreen> {
            override fun createFromParcel(input: Parcel): PrescribeScreen {
                // Consumes the int written by writeToParcel. Its value is ignored because every
                // PrescribeScreen is built the same way, with no arguments.
                input.readInt()
                return PrescribeScreen()
            }

            // Required by Parcelable.Creator for unmarshalling arrays; every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<PrescribeScreen?>(size)
        }
    }
}

/**
 * Reads the state, navigator and analytics provider at the top, so every nested lambda below
 * shares the same references.
 */
@Composable
internal fun PrescribeContent(
    model: PrescribeViewModel,
) {
    // This collectAsState recomposes the function whenever the model's state changes, for example
    // when electronicInvoicesRequest moves from loading to a loaded list.
    val state by model.collectAsState()
    val scrollState = rememberScrollState()
    // currentOrThrow throws if no Voyager Navigator is present in the composition, so this content
    // must be shown inside one.
    val navigator = LocalNavigator.currentOrThrow
    // The button click lambdas below capture this provider to log their analytics events.
    val firebaseProvider = LocalFirebaseProvider.current

    // model.initialize() is wrapped in WelnoliaSingleTimeEffect so it is not called directly on
    // every recomposition of this screen.
    WelnoliaSingleTimeEffect {
        // initialize only calls checkContracts, so the first terminal load starts here. Later
        // loads come only from the reload action below.
        model.initialize()
    }

    // Dialogs come from a separate flow, not from the screen state above. The handler gets
    // removeDialog as its way to clear the current dialog.
    val dialogState by model.dialogState.collectAsState()
    WelnoliaDialogHandler(dialogState, model::removeDialog)

    WelnoliaScaffold(
        topBar = { WelnoliaAppBar(title = stringResource(Res.string.SCREEN_ELECTRONIC_INVOICES_SCREEN_TITLE), showNavigationAction = true) },
    ) {
        // The whole body is driven by electronicInvoicesRequest. The loading slot shows
        // WelnoliaLoading, onReload reruns checkContracts, and the trailing block renders the
        // loaded result.
        FullscreenAsyncHandler(
            state = state.electronicInvoicesRequest,
            onReload = model::checkContracts,
            loading = { WelnoliaLoading() },
        ) {
            // isEmpty() resolves against the receiver that FullscreenAsyncHandler gives this
            // block. An empty result shows the empty-list state instead of the card.
            if (isEmpty()) {
                PaymentsEmptyListState {
                    // The empty-state action opens emptyContractUrl, not prescribeUrl. Both URLs
                    // reach the state through the view model's initial state.
                    navigator.push(InAppWebViewScreen.create(true, state.emptyContractUrl))
                }
            } else {
                // Held with remember, not rememberSaveable, so the section collapses again after a
                // configuration change or whenever this else branch leaves composition.
                val isExpanded = remember { mutableStateOf(false) }
                // Animates the arrow between 0 degrees when collapsed and 180 degrees when
                // expanded. The empty label only names the animation for tooling.
                val angle: Float by animateFloatAsState(if (isExpanded.value) 180f else 0f, label = "")
                // remember has no keys, so this lambda keeps the state.prescribeUrl it read at
                // first composition. That relies on prescribeUrl never changing: the view model
                // sets it once in the initial state, and checkContracts' copy keeps it.
                val prescribeClick: () -> Unit =
                    remember {
                        {
                            navigator.push(InAppWebViewScreen.create(true, state.prescribeUrl))
                        }
                    }

                // scrollState is created at the top of PrescribeContent, outside this branch, so
                // the scroll position is kept across recompositions of the column.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .padding(14.dp),
                ) {
                    // The inner column holds the static text and the lower button with 14 dp side
                    // padding. The toggle row below sits outside that padding and brings its own
                    // 24 dp padding.
                    WelnoliaCard {
                        Column {
                            Column(
                                modifier =
                                    Modifier
                                        .padding(horizontal = 14.dp)
                                        .padding(top = 14.dp),
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // weight(1f) gives the title the remaining row width, which
                                    // keeps the header image pushed to the end of the row.
                                    Text(
                                        text = stringResource(Res.string.SCREEN_ELECTRONIC_INVOICES_SCREEN_TITLE),
                                        modifier = Modifier.weight(1f),
                                        color = WelnoliaTheme.colors.palePurple,
                                        style = WelnoliaTheme.typography.bold18(),
                                    )
                                    Image(
                                        painter = painterResource(Res.drawable.DRAWABLE_PRESCRIBE_HEADER),
                                        contentDescription = null,
                                    )
                                }
                                Spacer(Modifier.height(16.dp))
                                WelnoliaDivider()
                                Spacer(Modifier.height(16.dp))
                                Text(
                                    text = stringResource(Res.string.STRING_ELECTRONIC_INVOICES_SUBTITLE),
                                    style = WelnoliaTheme.typography.regular16(),
                                )
                                Spacer(Modifier.height(24.dp))
                                // The three always-visible steps each pass both a title and a
                                // subtitle, unlike the requirement items inside the expandable
                                // section.
                                PrescribeDotItem(
                                    title =
                                        stringResource(
                                            Res.string.STRING_ELECTRONIC_INVOICES_STEP_ONE,
                                        ),
                                    subtitle =
                                        stringResource(
                                            Res.string.STRING_ELECTRONIC_INVOICES_STEP_ONE_DESC,
                                        ),
                                )
                                Spacer(Modifier.height(16.dp))
                                PrescribeDotItem(
                                    title =
                                        stringResource(
                                            Res.string.STRING_ELECTRONIC_INVOICES_STEP_TWO,
                                        ),
                                    subtitle =
                                        stringResource(
                                            Res.string.STRING_ELECTRONIC_INVOICES_STEP_TWO_DESC,
                                        ),
                                )
                                Spacer(Modifier.height(16.dp))
                                PrescribeDotItem(
                                    title =
                                        stringResource(
                                            Res.string.STRING_ELECTRONIC_INVOICES_STEP_THREE,
                                        ),
                                    subtitle =
                                        stringResource(
                                            Res.string.STRING_ELECTRONIC_INVOICES_STEP_THREE_DESC,
                                        ),
                                )
                                Spacer(Modifier.height(24.dp))
                                WelnoliaDivider()
                                // Expandable content
                                AnimatedVisibility(
                                    visible = isExpanded.value,
                                ) {
                                    // A single Column child lets the whole section enter and leave
                                    // as one block. The Column-scope AnimatedVisibility uses its
                                    // default fade and vertical expand animation.
                                    Column {
                                        Spacer(Modifier.height(24.dp))
                                        Text(
                                            text = stringResource(Res.string.STRING_SOMETHING_HAPPENED),
                                            style = WelnoliaTheme.typography.bold16(),
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        Text(
                                            text = stringResource(Res.string.STRING_NEED_TO_INFORM_US),
                                            style = WelnoliaTheme.typography.regular16(),
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        Text(
                                            text = stringResource(Res.string.STRING_FOR_YOU_IT_WORKS_LIKE_THIS),
                                            style = WelnoliaTheme.typography.regular16(),
                                        )
                                        Spacer(Modifier.height(24.dp))
                                        // This upper button exists only while the section is
                                        // expanded, so it always logs its own single fixed event
                                        // name before opening prescribeUrl.
                                        WelnoliaButtonPrimary(
                                            modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                                            text = stringResource(Res.string.PRIMARY_BUTTON_WRITE),
                                            onClick = {
                                                firebaseProvider.logEvent(
                                                    eventName = "Klik_g\u00f3rnego_przepisz_licznik_po_rozwi\u0144",
                                                )
                                                prescribeClick()
                                            },
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        WelnoliaDivider()
                                        Spacer(Modifier.height(16.dp))
                                        Text(
                                            text = stringResource(Res.string.STRING_REQUIREMENTS_TITLE),
                                            style = WelnoliaTheme.typography.bold16(),
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        // The requirement items pass only a title, so
                                        // PrescribeDotItem renders them without a subtitle.
                                        PrescribeDotItem(
                                            title = stringResource(Res.string.STRING_REQUIREMENT_ONE),
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        PrescribeDotItem(
                                            title = stringResource(Res.string.STRING_REQUIREMENT_TWO),
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        PrescribeDotItem(
                                            title = stringResource(Res.string.STRING_REQUIREMENT_THREE),
                                        )
                                        Spacer(Modifier.height(10.dp))
                                        WelnoliaDivider()
                                        Spacer(Modifier.height(16.dp))
                                        Text(
                                            text = stringResource(Res.string.STRING_DETAILED_DESCRIPTION),
                                            style = WelnoliaTheme.typography.bold16(),
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        // No style is given, so this Text falls back to the
                                        // ambient LocalTextStyle rather than regular16 like the
                                        // texts around it.
                                        Text(
                                            text = stringResource(Res.string.STRING_DETAILED_DESCRIPTION_ITEM_ONE),
                                        )
                                        Spacer(Modifier.height(16.dp))
                                        // Step numbers 1–4 are hard-coded across this call and the
                                        // three below. Adding or removing a step means renumbering
                                        // the rest. partText reuses the button label so the text
                                        // names the button exactly as it appears.
                                        WelnoliaCounterMultipleStylesText(
                                            index = 1,
                                            wholeText = stringResource(Res.string.STRING_DETAILED_DESCRIPTION_ITEM_TWO_ONE),
                                            partText = stringResource(Res.string.PRIMARY_BUTTON_WRITE),
                                            wholeTextStyle = WelnoliaTheme.typography.regular16(),
                                            partTextStyle = WelnoliaTheme.typography.bold16(),
                                            indexTextStyle = WelnoliaTheme.typography.bold16(),
                                            color = WelnoliaTheme.colors.primary,
                                        )
                                        // The plain counter items carry on the numbering from 2.
                                        // They use the same index and colour styling as the first
                                        // item but have no bold part text.
                                        WelnoliaCounterText(
                                            index = 2,
                                            wholeText = stringResource(Res.string.STRING_DETAILED_DESCRIPTION_ITEM_THREE),
                                            wholeTextStyle = WelnoliaTheme.typography.regular16(),
                                            indexTextStyle = WelnoliaTheme.typography.bold16(),
                                            color = WelnoliaTheme.colors.primary,
                                        )
                                        WelnoliaCounterText(
                                            index = 3,
                                            wholeText = stringResource(Res.string.STRING_DETAILED_DESCRIPTION_ITEM_FOUR),
                                            wholeTextStyle = WelnoliaTheme.typography.regular16(),
                                            indexTextStyle = WelnoliaTheme.typography.bold16(),
                                            color = WelnoliaTheme.colors.primary,
                                        )
                                        WelnoliaCounterText(
                                            index = 4,
                                            wholeText = stringResource(Res.string.STRING_DETAILED_DESCRIPTION_ITEM_FIVE),
                                            wholeTextStyle = WelnoliaTheme.typography.regular16(),
                                            indexTextStyle = WelnoliaTheme.typography.bold16(),
                                            color = WelnoliaTheme.colors.primary,
                                        )
                                    }
                                }
                                // This spacer sits outside AnimatedVisibility, so the 24 dp gap
                                // above the lower button stays whether the section is expanded or
                                // collapsed.
                                Spacer(Modifier.height(24.dp))
                                // The lower button is always visible. It reads isExpanded at click
                                // time to pick one of two event names, so analytics can tell
                                // clicks before expanding from clicks after. Then it opens
                                // prescribeUrl like the upper button.
                                WelnoliaButtonPrimary(
                                    modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                                    text = stringResource(Res.string.PRIMARY_BUTTON_WRITE),
                                    onClick = {
                                        firebaseProvider.logEvent(
                                            eventName =
                                                if (isExpanded.value) {
                                                    "Klik_dolnego_przepisz_licznik_po_rozwi\u0144"
                                                } else {
                                                    "Klikni\u0119cie_przepisz_licznik_przed_rozwi\u0144"
                                                },
                                        )
                                        prescribeClick()
                                    },
                                )
                                Spacer(Modifier.height(24.dp))
                                WelnoliaDivider()
                            }
                            // Toggles the expandable section
                            Row(
                                modifier =
                                    Modifier
                                        .clickable(
                                            onClick = { isExpanded.value = !isExpanded.value },
                                        ).padding(horizontal = 24.dp, vertical = 24.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label flips between the collapse and expand texts with the
                                // same isExpanded flag that drives the arrow angle.
                                Text(
                                    text =
                                        if (isExpanded.value) {
                                            stringResource(Res.string.STRING_BUTTON_COLLAPSE)
                                        } else {
                                            stringResource(Res.string.BUTTON_EXPAND)
                                        },
                                    modifier = Modifier.weight(1f),
                                    style = WelnoliaTheme.typography.semiBold16(),
                                )
                                // Rotated by the animated angle, so the arrow turns over the
                                // course of the animation instead of snapping between the two
                                // positions.
                                Image(
                                    painter = painterResource(Res.drawable.DRAWABLE_ARROW_TEXTFIELD),
                                    contentDescription = null,
                                    modifier =
                                        Modifier.rotate(angle),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
