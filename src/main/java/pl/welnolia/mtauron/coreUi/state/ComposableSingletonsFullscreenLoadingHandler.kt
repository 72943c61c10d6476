package pl.welnolia.mtauron.coreUi.state

import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared by the fullscreen loading handler.
 */
object ComposableSingletonsFullscreenLoadingHandler {
  /**
   * Composable lambda showing [WelnoliaLoading].
   */
  internal val loadingContent: @Composable () -> Unit = { WelnoliaLoading() }
}
