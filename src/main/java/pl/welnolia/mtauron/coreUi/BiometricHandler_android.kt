/*
 * Shows an AndroidX BiometricPrompt from Compose. biometricHandler reads the localized title,
 * subtitle and cancel text and builds one remembered callback. It then returns a remembered lambda
 * that builds and shows the prompt through showBiometricPrompt each time it is invoked. The
 * callback logs an event and calls onBiometricLoginSuccess on success, and sends both errors and
 * failed attempts to onBiometricLoginFailed.
 */
package pl.welnolia.mtauron.coreUi

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.core.extensions.getActivity
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.cancel_default
import mtauron.composeapp.generated.resources.desc_touch_id
import mtauron.composeapp.generated.resources.title_touch_id

@Composable
fun biometricHandler(
    onBiometricLoginSuccess: () -> Unit,
    onBiometricLoginFailed: () -> Unit,
): () -> Unit {
    val firebaseProvider = LocalFirebaseProvider.current
    val context = LocalContext.current

    val title = stringResource(Res.string.title_touch_id)
    val desc = stringResource(Res.string.desc_touch_id)
    val negative = stringResource(Res.string.cancel_default)

    // Remembered without keys, so it keeps the first composition's lambdas and provider for as
    // long as this call stays in composition.
    val callBack =
        remember {
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    firebaseProvider.logEvent("Logowanie_z_touch_ID")
                    onBiometricLoginSuccess()
                }

                override fun onAuthenticationError(
                    errMsgId: Int,
                    errString: CharSequence,
                ) {
                    // Errors include the user tapping the negative button or cancelling, so these
                    // also count as a failure.
                    onBiometricLoginFailed()
                }

                override fun onAuthenticationFailed() {
                    // Fires for each unrecognized biometric while the prompt stays open, so
                    // failure can be reported several times before a later success.
                    onBiometricLoginFailed()
                }
            }
        }

    // Keyed on the strings, so a locale change produces a new lambda that shows the updated text.
    return remember(context, callBack, title, desc, negative) {
        {
            showBiometricPrompt(context, callBack, title, desc, negative)
        }
    }
}

private fun showBiometricPrompt(
    context: Context,
    callBack: BiometricPrompt.AuthenticationCallback,
    title: String,
    desc: String,
    negative: String,
) {
    // Callbacks are delivered on the main thread.
    val executor = context.mainExecutor
    val activity = context.getActivity()

    // A new prompt is built on every invocation, attached to the activity found from the context.
    val biometricPrompt = BiometricPrompt(activity, executor, callBack)
    val promptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(desc)
            .setNegativeButtonText(negative)
            .build()

    biometricPrompt.authenticate(promptInfo)
}
