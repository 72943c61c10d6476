/*
 * Routes incoming web links to app screens. Each entry pairs one fixed URL with the activity class
 * that should open it, and lookups scan the entries in the order they are declared. Because a
 * match must be exact, a link only routes if its scheme, host, path and any trailing slash all
 * agree with an entry.
 */
package pl.welnolia.mtauron.app

import pl.welnolia.mtauron.base.DeepLinkNavigation
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.registration.RegistrationIntroActivity

object DeepLinksConfiguration {

    private const val REGISTER_URL = "https://logowanie.energy.example/register/"
    private const val LOGIN_URL = "https://energy.example/logowanie"
    private const val HELPDESK_PHONES_URL = "https://www.energy.example/dla-domu/kontakt/"
    private const val HELPDESK_MAP_URL = "https://www.energy.example/dla-domu/kontakt/pok/"

    /**
     * Only the REGISTER_URL and HELPDESK_PHONES_URL entries end with a slash, so an incoming link
     * for those two must end with one too.
     */
    private val configurationList = listOf(
            DeepLinkNavigation(REGISTER_URL, RegistrationIntroActivity::class.java),
            DeepLinkNavigation(LOGIN_URL, LoginActivity::class.java),
            DeepLinkNavigation(HELPDESK_PHONES_URL, HelpdeskPhonesActivity::class.java),
            DeepLinkNavigation(HELPDESK_MAP_URL, HelpdeskPokMapActivity::class.java)
    )

    /**
     * A configured URL must equal the incoming URL, character for character. The first match in
     * list order wins, and null means no match.
     */
    fun getDeepLinkNavigationForUrl(deepLinkUrl: String) =
            configurationList.find { it.deepLinkUrl == deepLinkUrl }
}
