/*
 * Shows a Voyager screen that lists either the online-services categories or the offers, chosen by
 * the type in its parameters. Content gets the Koin view model built with those parameters and
 * hands it to ManageOnlineAndOffersContent, which calls initialize once and renders the app bar, a
 * loading and reload wrapper, and the list, plus any dialog held in the view model's dialog state.
 * Link clicks and item expansions log an analytics event before opening an in-app web view or
 * adding a detail dialog. In-app notification buttons route to other screens and then clear the
 * dialog.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.manage_online
import mtauron.composeapp.generated.resources.my_offers
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.domain.model.ConsentStatus
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.common.inapp.InAppDialog
import pl.welnolia.mtauron.features.common.inapp.models.ActionType
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.ManageOnlineAndOffersDialog
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.ManageOnlineAndOffersEmptyItem
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.NoMarketingAgreementItem
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.OfferItem
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CategoryLinkClickType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineAndOffersRequestModel
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen
import pl.welnolia.mtauron.features.main.payment.DashboardInitialTab

/**
 * The constructor is private, so instances come from create or from CREATOR, and both wrap a
 * ManageOnlineAndOffersParameters.
 */
@Serializable
class ManageOnlineAndOffersScreen private constructor(
  private val parameters: ManageOnlineAndOffersParameters,
) : UniqueScreen(),
  ScreenAnalytics {

  @Composable
  override fun Content() {
    // The parameters are passed to Koin so the view model is built for this screen's type, initial
    // data and initial dialog id.
    val viewModel = koinViewModel<ManageOnlineAndOffersViewModel> {
      parametersOf(parameters)
    }

    ManageOnlineAndOffersContent(viewModel)
  }

  /**
   * The analytics screen event name depends only on the type: one name for MANAGE_ONLINE and
   * another for OFFERS.
   */
  override val viewModel: AnalyticsScreenModel
    get() = AnalyticsScreenModel (
      when (parameters.type) {
        ManageOnlineOffersType.MANAGE_ONLINE -> "Otwarcie_widoku_za\u0142atw_online"
        ManageOnlineOffersType.OFFERS -> "Otwarcie_widoku_ofert"
      },
    )

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // Only the parameters are written, so the parcel layout of the screen is exactly that of
      // ManageOnlineAndOffersParameters.
      parameters.writeToParcel(dest, flags)
    }
  }

  companion object {
    @Suppress("UNUSED")
    @JvmField
    val CREATOR = object : Parcelable.Creator<ManageOnlineAndOffersScreen> {
      override fun createFromParcel(parcel: Parcel): ManageOnlineAndOffersScreen {
        // Reads the parcel with the parameters' own CREATOR, which matches writeToParcel above,
        // since that writes nothing but the parameters.
        return ManageOnlineAndOffersScreen(
          parameters = ManageOnlineAndOffersParameters.CREATOR.createFromParcel(parcel),
        )
      }

      override fun newArray(size: Int): Array<ManageOnlineAndOffersScreen?> = arrayOfNulls(size)
    }

    /**
     * Builds the screen from its three values; the initial data and the initial dialog id default
     * to null.
     */
    fun create(
      type: ManageOnlineOffersType,
      initialData: ImmutableList<ManageOnlineOffersCategory>? = null,
      initialDialogCategoryId: Int? = null,
    ): ManageOnlineAndOffersScreen = ManageOnlineAndOffersScreen(
      parameters = ManageOnlineAndOffersParameters(
        type = type,
        initialData = initialData,
        initialDialogCategoryId = initialDialogCategoryId,
      ),
    )
  }
}

@Composable
private fun ManageOnlineAndOffersContent(model: ManageOnlineAndOffersViewModel) {
    // state is kept as a State object rather than its value, so callbacks that read state.value
    // see the current type when they run.
    val state = model.collectAsState()
    val listState = rememberLazyListState()
    val navigator = LocalNavigator.currentOrThrow
    val firebaseProvider = LocalFirebaseProvider.current

    // Runs initialize once for this screen instead of on every recomposition.
    WelnoliaSingleTimeEffect {
        model.initialize()
    }

    // remember has no keys, so the lambda keeps the navigator and Firebase provider from the first
    // composition; the screen type is still read fresh through state when a link is clicked.
    val onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit = remember {
        { link, subCategoryId, type ->
            onCategoryLinkClick(
                firebaseProvider = firebaseProvider,
                navigator = navigator,
                state = state,
                link = link,
                subCategoryId = subCategoryId,
                type = type
            )
        }
    }

    // The current dialog comes from the view model's dialog state, and removeDialog is the
    // dismissal path for every dialog type shown here.
    WelnoliaDialogHandler(
        dialogState = model.dialogState.collectAsState().value,
        removeDialog = model::removeDialog,
        content = { dialog ->
            dialogContent(
                model = model,
                navigator = navigator,
                onLinkClick = onLinkClick,
                dialog = dialog,
            )
        })

    WelnoliaScaffold(
        topBar = { appBarContent(state = state) }
    ) {
        offersScaffoldContent(model, state, listState, firebaseProvider, onLinkClick)
    }
}

@Composable
private fun appBarContent(state: State<ManageOnlineAndOffersViewModel.ManageOnlineState>) {
    // The title resource follows the screen type, so the same screen shows either the
    // online-services title or the offers title.
    val title = when (state.value.type) {
        ManageOnlineOffersType.MANAGE_ONLINE -> stringResource(Res.string.manage_online)
        ManageOnlineOffersType.OFFERS -> stringResource(Res.string.my_offers)
    }

    WelnoliaAppBar(
        title = title,
        showAction = true,
    )
}

@Composable
private fun dialogContent(
    model: ManageOnlineAndOffersViewModel,
    navigator: Navigator,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
    dialog: WelnoliaDialog,
) {
    // Only ManageOnlineAndOffersDialog and InAppDialog produce UI; any other dialog type renders
    // nothing.
    when (dialog) {
        is ManageOnlineAndOffersDialog -> Dialog(onDismissRequest = model::removeDialog) {
            manageOnlineDialogContent(dialog, model, onLinkClick)
        }

        is InAppDialog -> InAppDialog(
            inappNotification = dialog.inappNotification,
            onClose = model::removeDialog,
            markAsRead = model::markInAppAsRead,
            onButtonClick = {
                onDialogActionClick(
                    dialog = dialog,
                    navigator = navigator,
                    model = model
                )
            },
        )
    }
}

/**
 * Handles the main button of an in-app notification by switching on its action type and then
 * always removing the dialog, including when no action link exists.
 */
private fun onDialogActionClick(
    dialog: InAppDialog,
    navigator: Navigator,
    model: ManageOnlineAndOffersViewModel,
) {
    when (dialog.inappNotification.mainActionLink?.actionType) {
        // For EVENT actions the notification place picks the destination: list places replace this
        // screen with a new one of the matching type whose initial dialog id is the link's
        // objectId, while dashboard places replace the whole stack with the dashboard on a given
        // tab.
        ActionType.EVENT -> when (dialog.inappNotification.mainActionLink.notificationPlace) {
            NotificationPlace.MANAGE_ONLINE -> navigator.replace(ManageOnlineAndOffersScreen.create(
                type = ManageOnlineOffersType.MANAGE_ONLINE,
                initialDialogCategoryId = dialog.inappNotification.mainActionLink.objectId
            ))

            NotificationPlace.OFFERS -> navigator.replace(ManageOnlineAndOffersScreen.create(
                type = ManageOnlineOffersType.OFFERS,
                initialDialogCategoryId = dialog.inappNotification.mainActionLink.objectId
            ))

            // replaceAll clears the back stack, so after these the user cannot go back to this
            // screen.
            NotificationPlace.METER_READING -> navigator.replaceAll(DashboardScreen(DashboardInitialTab.COUNTER))
            NotificationPlace.UPCOMING_PAYMENTS -> navigator.replaceAll(DashboardScreen(DashboardInitialTab.PAYMENTS))
            NotificationPlace.ALL_INVOICES -> navigator.replaceAll(DashboardScreen(DashboardInitialTab.INVOICES))
            NotificationPlace.SINGLE_OFFER -> navigator.replace(ManageOnlineAndOffersScreen.create(
                type = ManageOnlineOffersType.OFFERS,
                initialDialogCategoryId = dialog.inappNotification.mainActionLink.objectId
            ))

            NotificationPlace.SINGLE_MANAGE_ONLINE -> navigator.replace(ManageOnlineAndOffersScreen.create(
                type = ManageOnlineOffersType.MANAGE_ONLINE,
                initialDialogCategoryId = dialog.inappNotification.mainActionLink.objectId
            ))
            else -> {}
        }

        // Opens the URL in a pushed web view that requires login; a null URL does nothing.
        ActionType.IN_APP_WEBVIEW -> dialog.inappNotification.mainActionLink.url?.let {
            navigator.push(
                InAppWebViewScreen.create(
                    requireLogin = true,
                    url = it
                )
            )
        }

        // Hands the URL to the view model to open in the system browser; a null URL is skipped.
        ActionType.NATIVE_BROWSER -> dialog.inappNotification.mainActionLink.url?.let {
            model.startUrlInBrowser(it)
        }

        null -> {}
    }
    // Runs after every branch, so the dialog closes whether or not any navigation happened.
    model.removeDialog()
}

@Composable
private fun manageOnlineDialogContent(
    dialog: WelnoliaDialog,
    model: ManageOnlineAndOffersViewModel,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
) {
    // The cast succeeds because this function is only called from the ManageOnlineAndOffersDialog
    // branch of dialogContent.
    ManageOnlineAndOffersDialog(
        subCategory = (dialog as ManageOnlineAndOffersDialog).subCategory,
        onClose = model::removeDialog,
        onLinkClick,
    )
}

@Composable
private fun offersScaffoldContent(
    model: ManageOnlineAndOffersViewModel,
    state: State<ManageOnlineAndOffersViewModel.ManageOnlineState>,
    listState: LazyListState,
    firebaseProvider: WelnoliaFirebaseProvider,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
) {
    // FullscreenAsyncHandler shows WelnoliaLoading while the request is in progress and calls
    // getData on reload; the content block runs with the loaded request model as its receiver.
    FullscreenAsyncHandler(
        state = state.value.offersRequest,
        onReload = model::getData,
        loading = { WelnoliaLoading() },
    ) {
        // this is the loaded ManageOnlineAndOffersRequestModel handed over by
        // FullscreenAsyncHandler.
        offersItemContent(listState, firebaseProvider, state, model, onLinkClick, this)
    }
}

@Composable
private fun offersItemContent(
    listState: LazyListState,
    firebaseProvider: WelnoliaFirebaseProvider,
    state: State<ManageOnlineAndOffersViewModel.ManageOnlineState>,
    model: ManageOnlineAndOffersViewModel,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
    requestModel: ManageOnlineAndOffersRequestModel,
) {
    // Consent is checked first, so without GRANTED consent the no-agreement item is shown even
    // when data is present.
    when {
        requestModel.consentStatus != ConsentStatus.GRANTED -> NoMarketingAgreementItem(requestModel.consentStatus)

        // With consent but no categories, the empty item gets the type so it can show text for
        // online services or offers.
        requestModel.data.isEmpty() -> ManageOnlineAndOffersEmptyItem(state.value.type)

        else -> LazyColumn(state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = {
                populateOffersList(
                    model = requestModel,
                    state = state,
                    firebaseProvider = firebaseProvider,
                    onLinkClick = onLinkClick,
                    viewModel = model,
                )
            })
    }
}

private fun LazyListScope.populateOffersList(
    model: ManageOnlineAndOffersRequestModel,
    state: State<ManageOnlineAndOffersViewModel.ManageOnlineState>,
    firebaseProvider: WelnoliaFirebaseProvider,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
    viewModel: ManageOnlineAndOffersViewModel,
) {
    // Each category becomes one OfferItem, keyed by its id, so ids must be unique within the list
    // or the lazy list cannot tell the items apart.
    items(count = model.data.size,
        key = { key(model.data[it]) },
        itemContent = { index ->
            val item = model.data[index]

            OfferItem(item, onLinkClick) { subCategory ->
                val eventName = when (state.value.type) {
                    ManageOnlineOffersType.MANAGE_ONLINE -> "Rozwin_wiecej_tekstu_zalatw_online"
                    ManageOnlineOffersType.OFFERS -> "Rozwin_wiecej_tekstu_oferty"
                }
                firebaseProvider.logEvent(eventName)
                viewModel.addDialog(ManageOnlineAndOffersDialog(subCategory))
            }
        })
}

/**
 * The category id serves as the stable lazy-list key.
 */
private fun key(item: ManageOnlineOffersCategory) = item.id

/**
 * Logs an analytics event for a category link and then pushes an in-app web view of the link that
 * requires login.
 */
private fun onCategoryLinkClick(
    firebaseProvider: WelnoliaFirebaseProvider,
    navigator: Navigator,
    state: State<ManageOnlineAndOffersViewModel.ManageOnlineState>,
    link: String,
    subCategoryId: Int?,
    type: CategoryLinkClickType,
) {
    // ADDITIONAL links log one fixed event whatever the screen type; all other click types log an
    // event chosen by the screen type, with a parameter key equal to the event name.
    val (eventName, eventContent) = when (type) {
        // The subcategory id is logged as text, so a null id becomes the string null.
        CategoryLinkClickType.ADDITIONAL -> "Otwarcie_oferty_z_dodatkowego_linku" to arrayOf(
            "Wybrana_oferta" to subCategoryId.toString()
        )

        else -> when (state.value.type) {
            ManageOnlineOffersType.OFFERS -> "Otwarcie_oferty_" to arrayOf(
                "Otwarcie_oferty_" to subCategoryId.toString()
            )

            ManageOnlineOffersType.MANAGE_ONLINE -> "Otwarcie_sprawy_do_za\u0142atwienia_online" to arrayOf(
                "Otwarcie_sprawy_do_za\u0142atwienia_online" to subCategoryId.toString()
            )
        }
    }

    // The array of name and value pairs is spread into the vararg params of logEvent.
    firebaseProvider.logEvent(
        eventName, params = *eventContent
    )

    // The web view is pushed rather than replacing this screen, so back returns to the list.
    navigator.push(InAppWebViewScreen.create(requireLogin = true, url = link))
}
