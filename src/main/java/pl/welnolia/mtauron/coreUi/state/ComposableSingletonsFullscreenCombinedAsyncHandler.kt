package pl.welnolia.mtauron.coreUi.state

import androidx.compose.runtime.Composable

/**
 * Default error content lambda for [FullscreenCombinedAsyncHandler].
 *
 * Rendered when no custom `error` content is provided. It displays [WelnoliaReloadError].
 */
object ComposableSingletonsFullscreenCombinedAsyncHandler {
  /**
   * Default error screen; the [Throwable] from the error state is not used.
   */
  internal val errorContent: @Composable (Throwable) -> Unit = {
    WelnoliaReloadError()
  }
}
