/*
 * Shows a floating help button that, when opened, dims the screen and reveals two labelled actions
 * above it: a service-point map in an in-app web view and a screen of help phone numbers.
 * WelnoliaFab keeps no open state of its own. It reads the caller's isOpen state to drive every
 * animation, and both the toggle button and a tap on the dimmed backdrop write to that state.
 * Delays derived from withService stagger the items and keep the backdrop and item column on
 * screen until the collapse has played. Each action logs an analytics event and then pushes a
 * screen onto the current navigator or its parent.
 */
package pl.welnolia.mtauron.features.fab

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.resources.IconRegistry
import app.resources.StringResources4
import app.resources.Strings
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.core.voyager.parentOrThrow
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import pl.welnolia.mtauron.features.fab.call.CallHelpScreen
import pl.welnolia.mtauron.settings.remote.Visibility

@Composable
fun WelnoliaFab(
  pokUrl: String,
  withService: Boolean,
  notAuthorized: Boolean,
  padding: Dp = 0.dp,
  isOpen: MutableState<Boolean>,
) {
  val firebase = LocalFirebaseProvider.current
  val navigator = LocalNavigator.currentOrThrow
  // Time the item column waits before sliding out on close, and extra fade-out time for the
  // backdrop: 3 × DELAY_BETWEEN_ITEMS + TEXT_EXPAND_DURATION with service, otherwise 2 ×
  // DELAY_BETWEEN_ITEMS + TEXT_EXPAND_DURATION.
  val secondButtonDelayInMs = remember(withService) {
    (if (withService) 3 else 2) * FabConsts.DELAY_BETWEEN_ITEMS + FabConsts.TEXT_EXPAND_DURATION
  }
  // Shared slide/fade duration: COLLAPSE_EXPAND_DURATION plus two item delays with service, or one
  // without; remember keys on withService so it is recomputed only when that flag changes.
  val animationDurationInMs = remember(withService) {
    (if (withService) 2 else 1) * FabConsts.DELAY_BETWEEN_ITEMS + FabConsts.COLLAPSE_EXPAND_DURATION
  }

  // Unauthorized users open screens on the current navigator, the others on its parent
  fun navigate(screen: UniqueScreen) {
    if (notAuthorized) {
      navigator.push(screen)
      return
    }
    // parentOrThrow throws when the navigator has no parent, so authorized use requires this FAB
    // to sit inside a nested navigator.
    navigator.parentOrThrow().push(screen)
  }

  // Emitted before the button Box so it comes first in the parent's children; tapping it sets
  // isOpen to false.
  FABBackground(
    visible = isOpen.value,
    onClose = { isOpen.value = false },
    animationDurationInMs = animationDurationInMs,
    animationDelayInMs = secondButtonDelayInMs,
  )
  Box(
    modifier = Modifier
      .fillMaxSize()
      .padding(end = 14.dp, bottom = padding),
    contentAlignment = Alignment.BottomEnd,
  ) {
    Column {
      // The slide offset lambda returns the full height, so the column enters from and leaves
      // toward its own bottom edge, and clipToBounds hides the part outside. Only the exit is
      // delayed, by secondButtonDelayInMs, so the items' own collapse can play before the column
      // moves.
      AnimatedVisibility(
        modifier = Modifier.clipToBounds(),
        visible = isOpen.value,
        enter = slideInVertically(tween(animationDurationInMs)) { it } + fadeIn(tween(animationDurationInMs)),
        exit = slideOutVertically(
          tween(
            durationMillis = animationDurationInMs,
            delayMillis = secondButtonDelayInMs,
            easing = FastOutSlowInEasing,
          ),
        ) { it },
      ) {
        Column(
          verticalArrangement = Arrangement.spacedBy(14.dp),
          horizontalAlignment = Alignment.End,
        ) {
          val pokTitle = stringResource(Strings.pokTitle.value)
          // Items are staggered in steps of DELAY_BETWEEN_ITEMS_LONG: with service the map item
          // gets 2 steps and the call item 1, without service 1 and 0, so the item nearest the
          // button always has the smallest delay.
          val pokDelayInMs = remember(withService) {
            (if (withService) 2 else 1) * FabConsts.DELAY_BETWEEN_ITEMS_LONG
          }
          FabItem(
            isOpen.value,
            100L,
            pokDelayInMs,
            pokTitle,
            IconRegistry.pokIcon.value,
          ) {
            firebase.logEvent("Otwarcie_widoku_mapy_POKów")
            navigate(InAppWebViewScreen.create(false, pokUrl))
          }
          val callTitle = stringResource(StringResources4.fabCall.value)
          val callDelayInMs = remember(withService) {
            (if (withService) 1L else 0L) * FabConsts.DELAY_BETWEEN_ITEMS_LONG
          }
          FabItem(
            isOpen.value,
            200L,
            callDelayInMs,
            callTitle,
            IconRegistry.helpdeskIcon.value,
          ) {
            firebase.logEvent("Otwarcie_widoku_z_numerami_telefonu")
            navigate(
              CallHelpScreen.create(
                when {
                  // notAuthorized is checked first, so an unauthorized user gets NOT_AUTHORIZED
                  // even when withService is true.
                  notAuthorized -> Visibility.NOT_AUTHORIZED
                  withService -> Visibility.AUTHORIZED_WITH_SERVICE
                  else -> Visibility.AUTHORIZED
                },
              ),
            )
          }
          // Empty 40 dp slot, plus the column's 14 dp spacing and the 20 dp spacer below, lifts
          // the items clear of the button that shares the same bottom-end corner.
          Box(
            modifier = Modifier.size(40.dp),
          )
        }
      }
      Spacer(
        modifier = Modifier.height(20.dp),
      )
    }
    // Static image drawn at the bottom-end corner before the toggle, so the toggle is placed over
    // it.
    Image(
      painter = painterResource(IconRegistry.fabImage.value),
      contentDescription = null,
    )
    // The button reports the requested state, true to open and false to close, and it is written
    // straight into the caller's isOpen.
    BaseFAButton(
      isOpen = isOpen.value,
      onClick = {
        isOpen.value = it
      },
    )
  }
}

/**
 * Dims the whole screen while the menu is open. The fade-out lasts animationDurationInMs +
 * animationDelayInMs + 300 ms, so the dimming outlasts the delayed slide-out of the items.
 * 0x66000000 is black at about 40 % alpha.
 */
@Composable
fun FABBackground(
  visible: Boolean,
  onClose: () -> Unit,
  animationDurationInMs: Int,
  animationDelayInMs: Int,
) {
  val firebase = LocalFirebaseProvider.current
  AnimatedVisibility(
    visible = visible,
    modifier = Modifier.fillMaxSize(),
    enter = fadeIn(
      animationSpec = tween(
        durationMillis = animationDurationInMs,
      ),
    ),
    exit = fadeOut(
      animationSpec = tween(
        durationMillis = animationDurationInMs + animationDelayInMs + 300,
      ),
    ),
  ) {
    Box(
      modifier = Modifier
        .pointerInput(Unit) {
          // Any tap anywhere on the backdrop logs the close event and closes the menu.
          // pointerInput is keyed on Unit, so the detector is installed once and is not restarted
          // on recomposition.
          detectTapGestures {
            firebase.logEvent("Zamknięcie_Helpdesk-u")
            onClose()
          }
        }
        .background(
          color = Color(0x66000000),
          shape = RectangleShape,
        )
        .fillMaxSize(),
    )
  }
}

/**
 * Round primary-coloured toggle that crossfades between the help icon (closed) and the close icon
 * (open) while rotating toward 180° when open and back to 0° when closed. Only the close tap logs
 * an analytics event. The open tap just reports true.
 */
@Composable
private fun BaseFAButton(isOpen: Boolean, onClick: (Boolean) -> Unit) {
  val firebase = LocalFirebaseProvider.current
  Column {
    Box(
      modifier = Modifier.background(WelnoliaTheme.colors.primary, CircleShape),
      contentAlignment = Alignment.Center,
    ) {
      // Declared outside AnimatedContent so both the outgoing and incoming icons read the same
      // in-flight angle during the crossfade.
      val rotation by animateFloatAsState(
        targetValue = if (isOpen) 180f else 0f,
        animationSpec = tween(durationMillis = FabConsts.COLLAPSE_EXPAND_DURATION, easing = FastOutSlowInEasing),
        label = "",
      )
      AnimatedContent(
        targetState = isOpen,
        transitionSpec = {
          fadeIn(tween(FabConsts.COLLAPSE_EXPAND_DURATION)) togetherWith fadeOut(tween(FabConsts.COLLAPSE_EXPAND_DURATION))
        },
        label = "",
      ) { open ->
        when (open) {
          true -> {
            Image(
              painter = painterResource(IconRegistry.closeIcon.value),
              contentDescription = null,
              modifier = Modifier
                .noRippleClickable(
                  onClick = {
                    firebase.logEvent("Zamknięcie_Helpdesk-u")
                    onClick(false)
                  },
                )
                .size(47.dp)
                .rotate(rotation),
            )
          }

          else -> {
            Image(
              painter = painterResource(IconRegistry.helpdeskIcon.value),
              contentDescription = null,
              modifier = Modifier
                .noRippleClickable(
                  onClick = {
                    onClick(true)
                  },
                )
                .size(47.dp)
                .rotate(rotation),
            )
          }
        }
      }
    }
    // Keeps a 14 dp gap below the circle, matching the spacing used between the menu items.
    Spacer(
      modifier = Modifier.height(14.dp),
    )
  }
}
