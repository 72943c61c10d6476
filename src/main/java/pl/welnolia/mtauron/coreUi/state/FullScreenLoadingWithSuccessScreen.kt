/*
 * Wraps a screen's content so that, once an operation finishes, the content is replaced by a
 * full-screen success view with a title, optional subtitle and a button. Two overloads share the
 * same layout: one derives both the success switch and the loading overlay from an Async state,
 * the other takes explicit flags. Until success, the content is drawn with a fading loading
 * overlay stacked above it in a Box. On success, an analytics event is logged and the system back
 * press runs the same action as the button.
 */
package pl.welnolia.mtauron.coreUi.state

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.navigationTransitionSpec
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.features.LocalFirebaseProvider

/**
 * Only a Success state shows the success view and only Loading shows the overlay, so any other
 * state shows the content alone.
 */
@Composable
fun <T> FullScreenLoadingWithSuccessScreen(
    modifier: Modifier = Modifier,
    state: Async<T>,
    successTitle: String,
    successButtonText: String,
    onSuccessAction: () -> Unit,
    animations: WelnoliaAnimations? = WelnoliaAnimations.SMILE,
    loadingContent: @Composable () -> Unit = {
        WelnoliaLoading()
    },
    successSubtitle: String? = null,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val firebaseProvider = LocalFirebaseProvider.current
    Box(modifier) {
        // Switches from the content to the success screen once the state succeeds
        AnimatedContent(
            state is Success,
            transitionSpec = { navigationTransitionSpec },
            label = "",
        ) {
            if (it) {
                // Keyed on the provider, so the event fires once each time the success branch
                // enters composition rather than on every recomposition.
                LaunchedEffect(firebaseProvider) {
                    firebaseProvider.logEvent("Widok_sukcesu")
                }
                // While enabled, back runs onSuccessAction instead of leaving the screen; when
                // disabled, back falls through to outer handlers.
                BackHandler(enabled) { onSuccessAction() }
                WelnoliaInformation(
                    animations,
                    successTitle,
                    successSubtitle,
                    successButtonText,
                    onSuccessAction,
                )
            } else {
                // The content stays composed during loading, so the overlay covers it instead of
                // replacing it.
                content()
                // Loading overlay drawn above the content
                AnimatedVisibility(state is Loading, enter = fadeIn(), exit = fadeOut()) {
                    loadingContent()
                }
            }
        }
    }
}

/**
 * Here visible selects the success view and loadingVisible the overlay, passed in directly rather
 * than derived from a state.
 */
@Composable
fun FullScreenLoadingWithSuccessScreen(
    modifier: Modifier = Modifier,
    visible: Boolean,
    animations: WelnoliaAnimations? = WelnoliaAnimations.SMILE,
    successTitle: String,
    successSubtitle: String? = null,
    successButtonText: String,
    enabled: Boolean = true,
    loadingVisible: Boolean = false,
    onSuccessAction: () -> Unit,
    loadingContent: @Composable () -> Unit = {
        WelnoliaLoading()
    },
    content: @Composable () -> Unit,
) {
    val firebaseProvider = LocalFirebaseProvider.current
    Box(modifier) {
        AnimatedContent(
            visible,
            transitionSpec = { navigationTransitionSpec },
            label = "",
        ) {
            if (it) {
                LaunchedEffect(firebaseProvider) {
                    firebaseProvider.logEvent("Widok_sukcesu")
                }

                BackHandler(enabled) { onSuccessAction() }

                WelnoliaInformation(
                    animations,
                    successTitle,
                    successSubtitle,
                    successButtonText,
                    onSuccessAction,
                )
            } else {
                content()
                // Once visible is true this branch is left, so loadingVisible then has no effect.
                AnimatedVisibility(loadingVisible, enter = fadeIn(), exit = fadeOut()) {
                    loadingContent()
                }
            }
        }
    }
}
