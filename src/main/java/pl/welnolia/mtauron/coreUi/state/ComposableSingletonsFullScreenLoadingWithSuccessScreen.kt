package pl.welnolia.mtauron.coreUi.state

import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared by the full screen loading with success screen.
 */
object ComposableSingletonsFullScreenLoadingWithSuccessScreen {
  /**
   * Composable lambda showing [WelnoliaLoading].
   */
  internal val stateLoadingContent: @Composable () -> Unit = { WelnoliaLoading() }

  /**
   * Composable lambda showing [WelnoliaLoading].
   */
  internal val flagsLoadingContent: @Composable () -> Unit = { WelnoliaLoading() }
}
