package pl.welnolia.mtauron.coreUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambdas used as defaults by [FullscreenAsyncHandler].
 */
object ComposableSingletonsFullscreenAsyncHandler {
  /**
   * Default error content: a scrollable full size [Box] with [WelnoliaReloadError].
   */
  internal val errorContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
      // fillMaxSize makes the Box fill the whole area even when the error is small, and
      // verticalScroll keeps taller content reachable.
      WelnoliaReloadError()
    }
  }
}
