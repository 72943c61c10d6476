/*
 * Receives fingerprint authentication callbacks, shows each error, rejection or help message as a
 * long toast, and passes final outcomes to lambdas set by the caller. startAuth starts a scan with
 * a fresh CancellationSignal, which stopListeningAuthentication later cancels and clears. On
 * success, an analytics event is logged before authenticationSuccess runs. Errors run
 * authenticationError. A single unrecognised finger only shows a toast, because the scan keeps
 * listening.
 */
package pl.welnolia.mtauron.fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.widget.Toast

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class FingerprintHandler(
    private val appContext: Context,
    val userSession: IUserSession,
    val dataSourceProvider: DataSourceProvider
) : FingerprintManager.AuthenticationCallback() {

    private var cancellationSignal: CancellationSignal? = null

    /**
     * Both callbacks default to no-ops, so an outcome with no assigned callback is ignored.
     */
    var authenticationSuccess: (() -> Unit) = {}
    var authenticationError: (() -> Unit) = {}

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        super.onAuthenticationError(errorCode, errString)
        Toast.makeText(appContext, errString, Toast.LENGTH_LONG).show()
        authenticationError()
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        Toast.makeText(appContext, "Błąd autentykacji", Toast.LENGTH_LONG).show()
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        Toast.makeText(appContext, helpString, Toast.LENGTH_LONG).show()
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        appContext.logFirebaseEvent(R.string.analyticsTouchIDLoginAction)
        authenticationSuccess()
    }

    fun startAuth(
        manager: FingerprintManager,
        cryptoObject: FingerprintManager.CryptoObject
    ) {
        cancellationSignal = CancellationSignal()
        // A null handler delivers callbacks on the main looper, which the toasts here rely on.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
    }

    fun stopListeningAuthentication() {
        // The safe call makes this a no-op when called before startAuth or called twice.
        cancellationSignal?.cancel()
        cancellationSignal = null
    }
}
