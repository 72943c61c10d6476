/*
 * Shows an in-app notification in a Dialog whose layout depends on the notification's style. The
 * first time a given id is shown, it logs a view and passes the notification to markAsRead. The
 * close and button callbacks are wrapped so that each call logs its own event before it runs the
 * caller's action.
 */
package pl.welnolia.mtauron.features.common.inapp

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.inapp.models.InAppStyle

/**
 * Holds only the notification as a WelnoliaDialog value, and shares its name with the composable
 * below.
 */
data class InAppDialog(val inappNotification: InAppNotification) : WelnoliaDialog

@Composable
fun InAppDialog(
    inappNotification: InAppNotification,
    onClose: () -> Unit,
    markAsRead: (InAppNotification) -> Unit,
    onButtonClick: () -> Unit, // Akcja dla przycisku "Więcej"
) {
    val provider = LocalFirebaseProvider.current

    // Logowanie wyświetlenia i oznaczenie powiadomienia jako przeczytane
    LaunchedEffect(inappNotification.id) {
        // The effect is keyed on the id, so recomposing the same notification neither logs nor
        // marks it again.
        provider.logEvent("Wyświetlenie_powiadomienia_InApp")
        markAsRead(inappNotification)
    }

    // Akcje opakowane logowaniem zdarzeń do Firebase. Keyed on the notification: the next queued
    // one, shown in the same place, gets its own actions, not those of the one before.
    val onCloseActual = remember(inappNotification) {
        {
            provider.logEvent("Zamknięcie_powiadomienia_InApp")
            onClose()
        }
    }
    val onButtonClickActual = remember(inappNotification) {
        {
            provider.logEvent("Klikniecie_przycisku_wiecej_InApp")
            onButtonClick()
        }
    }

    when (inappNotification.style) {
        InAppStyle.CARD -> {
            // Every dismiss request from the Dialog goes through onCloseActual, so it is logged as
            // a close.
            Dialog(onDismissRequest = onCloseActual) {
                InAppCardDialog(
                    inappNotification,
                    onCloseActual,
                    onButtonClickActual
                )
            }
        }

        InAppStyle.MODAL_WINDOW -> {
            Dialog(onDismissRequest = onCloseActual) {
                InAppModalDialog(
                    inappNotification,
                    onCloseActual,
                    onButtonClickActual
                )
            }
        }

        InAppStyle.TOP_BANNER -> {
            Dialog(onDismissRequest = onCloseActual) {
                // Kliknięcie poza banerem zamyka powiadomienie
                Column(
                    modifier = Modifier
                        .pointerInput(onCloseActual) { detectTapGestures { onCloseActual() } }
                ) {
                    // Taps on this gap and below the banner reach the column's detector and close
                    // the notification, which is keyed on onCloseActual so it restarts when the
                    // notification changes.
                    Spacer(modifier = Modifier.height(24.dp))

                    // Pusty handler przechwytuje kliknięcia w baner, by nie zamykały powiadomienia
                    InAppBannerDialog(
                        inappNotification,
                        onCloseActual,
                        onButtonClickActual,
                        Modifier.pointerInput(Unit) { detectTapGestures { } }
                    )

                    // Wolny obszar pod banerem
                    Box(
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        // Pozostałe style: sam obrazek
        else -> {
            Dialog(onDismissRequest = onCloseActual) {
                // The image click runs the button action and logs the same "more" click event as
                // the buttons.
                InAppImageDialog(
                    inAppNotification = inappNotification,
                    onClose = onCloseActual,
                    onImageClick = onButtonClickActual
                )
            }
        }
    }
}
