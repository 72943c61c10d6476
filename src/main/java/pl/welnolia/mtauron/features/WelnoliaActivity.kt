/*
 * Hosts the app's Compose UI behind a splash screen and links it to platform actions and
 * push-notification taps. A nullable state flow holds the start screens: a coroutine fills it from
 * the stored account, the splash stays up while it is null, and the Compose content renders only
 * once it is set. Two lifecycle-scoped collectors turn force-update signals and platform events
 * into view-model calls or Android actions. Each launch or new intent is read as a possible push
 * tap and, for a signed-in user, saved, logged and queued for redirection.
 */
package pl.welnolia.mtauron.features

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.MainContent
import pl.welnolia.mtauron.WelnoliaInitialScreenProvider
import pl.welnolia.mtauron.core.extensions.mapPushToDomain
import pl.welnolia.mtauron.core.extensions.navigateToBiometricSettings
import pl.welnolia.mtauron.core.extensions.navigateToTestActivity
import pl.welnolia.mtauron.core.extensions.openAppFromUrl
import pl.welnolia.mtauron.core.extensions.openAppOrMarket
import pl.welnolia.mtauron.core.extensions.openMarket
import pl.welnolia.mtauron.core.extensions.openPhone
import pl.welnolia.mtauron.core.extensions.requestNotificationPermission
import pl.welnolia.mtauron.core.extensions.startUrlInBrowser
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.helpers.FileDownloader
import pl.welnolia.mtauron.core.helpers.WelnoliaNotificationManager
import pl.welnolia.mtauron.core.providers.AndroidServiceProvider
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.IntentModel
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaUpdateManager

/**
 * All collaborators are injected lazily by Koin, so each is resolved on first use rather than at
 * construction.
 */
class WelnoliaActivity : FragmentActivity() {

    private val welnoliaMainNavigatorHandler by inject<WelnoliaMainNavigatorHandler>()
    private val pushRedirectionController by inject<PushRedirectionHandler>()
    private val androidServiceProvider by inject<AndroidServiceProvider>()
    private val welnoliaFirebaseProvider by inject<WelnoliaFirebaseProvider>()
    private val forceUpdateHandler by inject<WelnoliaUpdateManager>()
    private val mainViewModel by inject<MainViewModel>()
    private val welnoliaNotificationManager by inject<WelnoliaNotificationManager>()
    private val fileDownloader by inject<FileDownloader>()
    private val platformEventHandler by inject<PlatformEventHandler>()
    private val accountDataStore by inject<AccountDataStore>()

    /**
     * Null means the start screens are not yet known; both the splash condition and the Compose
     * content key off this value.
     */
    private val initialScreen = MutableStateFlow<ImmutableList<UniqueScreen>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate for its theme handling to take
        // effect.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Keep the splash screen visible until the initial screen has been resolved
        splashScreen.setKeepOnScreenCondition { initialScreen.value == null }
        // This is launched before setContent, so the first composition sees null and draws nothing
        // until the list arrives.
        setupInitialScreen()
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light appearance makes the system draws dark icons, which suits the transparent bars
        // over light content.
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        // remember keeps the first non-null list for MainContent, so a later change to
        // initialScreen does not rebuild the start stack.
        val composeContent: @Composable () -> Unit = {
            val currentInitialScreen by initialScreen.collectAsState()
            currentInitialScreen?.let { screen ->
                MainContent(
                    remember { screen },
                    welnoliaMainNavigatorHandler,
                    pushRedirectionController,
                    welnoliaFirebaseProvider,
                    mainViewModel
                )
            }
        }

        setContent(content = composeContent)

        // The collectors are started before readIntent so that they are already running by the
        // time a push redirection is queued.
        handleForceUpdate()
        observePlatformEvents()
        readIntent(intent)
    }

    override fun onDestroy() {
        // The listener is released before super.onDestroy, while the activity is still valid.
        androidServiceProvider.unregisterListener()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A tap on a push notification while the activity is running arrives here and takes the
        // same path as the launch intent.
        readIntent(intent)
    }

    private fun handleForceUpdate() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished handleForceUpdate call if a newer value is
            // emitted.
            forceUpdateHandler.forceUpdateFlow.collectLatest {
                mainViewModel.handleForceUpdate(it)
            }
        }
    }

    private fun observePlatformEvents() {
        lifecycleScope.launch {
            // collectLatest means that an event cancels any previous handler that is still
            // suspended.
            platformEventHandler.eventFlow.collectLatest {
                when (it) {
                    PlatformEvent.OpenInAppReview -> androidServiceProvider.rateMe(this@WelnoliaActivity)
                    PlatformEvent.OpenInAppUpdate -> androidServiceProvider.startInAppUpdate(
                        this@WelnoliaActivity,
                        mainViewModel::handleUpdateAvailable
                    )
                    PlatformEvent.ForceUpdate -> androidServiceProvider.forceUpdate(this@WelnoliaActivity)
                    PlatformEvent.OpenStore -> openMarket(packageName)
                    PlatformEvent.NavigateToBiometricSettings -> navigateToBiometricSettings()
                    PlatformEvent.NavigateToTestActivity -> navigateToTestActivity()
                    is PlatformEvent.OpenBrowser -> startUrlInBrowser(it.url)
                    is PlatformEvent.OpenCallPhone -> openPhone(it.number)
                    PlatformEvent.RequestNotificationPermission -> requestNotificationPermission()
                    is PlatformEvent.DownloadFile -> {
                        // A null URI from the downloader skips both the analytics event and the
                        // notification.
                        fileDownloader.downloadFile(
                            it.fileContent,
                            it.fileName,
                            this@WelnoliaActivity
                        )?.let { fileUri ->
                            welnoliaFirebaseProvider.logEvent("pobranie_FV_w_pdf")
                            welnoliaNotificationManager.showFileDownloadedNotification(fileUri)
                        }
                    }
                    is PlatformEvent.OpenUrl -> openAppFromUrl(it.url)
                    is PlatformEvent.OpenApp -> openAppOrMarket(it.model)
                }
            }
        }
    }

    private fun readIntent(intent: Intent?) {
        // Every call launches its own coroutine, so two intents received quickly can be handled
        // concurrently.
        lifecycleScope.launch {
            val currentUserId = accountDataStore.getCurrentUser()
            // Intents are ignored when no user is stored, so no redirection can be queued before
            // login.
            if (currentUserId != null && intent != null) {
                // A null result means the intent carries no push data, and nothing below runs.
                intent.mapPushToDomain(true)?.also { model ->
                    mainViewModel.saveClickedNotification(model)
                    model.notificationId?.let { notificationId ->
                        welnoliaFirebaseProvider.logEvent(
                            "Otwarcie_powiadomienia_push_",
                            params = *arrayOf("Wybrane_powiadomienie_push" to notificationId),
                        )
                    }
                    // A notification without an event type is still saved and logged, but no
                    // redirection is queued.
                    model.notificationEventType ?: return@also
                    pushRedirectionController.addRedirection(
                        IntentModel(
                            currentUserId,
                            model.notificationEventType,
                            model.notificationAction,
                            model.mainActionObjectId,
                            model.actionUrl,
                            model.notificationId
                        )
                    )
                }
            }
        }
    }

    private fun setupInitialScreen() {
        lifecycleScope.launch {
            // Once this assignment makes the value non-null, the splash condition becomes false
            // and MainContent composes.
            initialScreen.update { WelnoliaInitialScreenProvider.getInitialScreen(accountDataStore) }
        }
    }
}
