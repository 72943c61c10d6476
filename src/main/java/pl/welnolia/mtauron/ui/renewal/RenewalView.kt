package pl.welnolia.mtauron.ui.renewal

import pl.welnolia.mtauron.base.MvpView

/**
 * Widok odnowienia umowy.
 */
interface RenewalView : MvpView {
    /**
     * RenewalActivity implements this only by logging an analytics event.
     */
    fun openRenewalSite()

    /**
     * Ustawia adres otwierany po kliknięciu przycisku sprawdzenia ofert.
     */
    fun setRenewalRedirectUrl(redirectUrl: String)

    /**
     * Ustawia adres otwierany po kliknięciu przycisku sprawdzenia ofert, z przekierowaniem z użyciem tokenu.
     */
    fun setRenewalRedirectUrlWithAuth(redirectUrl: String, token: String)
}
