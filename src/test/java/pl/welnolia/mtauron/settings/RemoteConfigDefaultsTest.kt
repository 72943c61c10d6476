/*
 * Takes the remote config, the banner use case and the update manager from Koin and, with no fetch
 * made, checks that the in-app defaults parse into the models the screens use: help options,
 * useful numbers, one banner, the calculator flag, non-blank texts, https links and a current
 * version with no update pending.
 */
package pl.welnolia.mtauron.settings

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.features.main.payment.GetBannersUseCase
import pl.welnolia.mtauron.settings.remote.Type
import pl.welnolia.mtauron.settings.remote.Visibility
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.WelnoliaUpdateManager

/** What the screens read from remote config before any fetch: the in-app defaults. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {
    private val koin get() = GlobalContext.get()

    @Test
    fun theDefaultsParseIntoTheScreensModelsAndGiveEveryLink() {
        val config = koin.get<WelnoliaFirebaseRemoteConfig>()

        val options = config.callHelpOption
        // Each Type value must appear on at least one option; duplicates and extra options still
        // pass, since both sides become sets.
        assertEquals(Type.entries.toSet(), options.map { it.type }.toSet())
        assertTrue(options.any { it.visibleForType == Visibility.EVERYONE && it.phoneNumber != null })
        assertTrue(config.usefulPhoneNumbers.all { !it.number.isNullOrBlank() && !it.title.isNullOrBlank() })
        // invoke suspends, hence runBlocking; a null result or null items gives null, which fails
        // against 1.
        assertEquals(1, runBlocking { koin.get<GetBannersUseCase>().invoke() }?.items?.size)
        assertTrue(config.isCalculatorAvailable)
        assertFalse(config.servicePhoneString.isBlank())
        assertFalse(config.orderCallAgreementContent.isBlank())

        val links = listOf(
            config.counterRedirectUrl, config.orderCallLink, config.changeToEinvoiceLink, config.emptyCounterActionUrl,
            config.emptyContractActionUrl, config.renewalUrlString, config.removeAccountLink, config.calculatorFindOutMoreLink(),
            config.reportAccidentLink, config.searchPlannedOffLink, config.openPOKWebViewUrl,
        )
        // The list itself is the failure message, so a failing run prints every link.
        assertTrue(links.toString(), links.all { it.startsWith("https://") })

        val version = koin.get<WelnoliaUpdateManager>().checkCurrentVersion()
        assertEquals(koin.get<BuildConfigProvider>().versionCode, version.code)
        assertFalse(version.isUpdateAvailable)
        assertFalse(version.date.isBlank())
    }
}
