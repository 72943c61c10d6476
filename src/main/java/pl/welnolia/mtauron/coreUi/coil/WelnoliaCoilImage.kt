/*
 * Wraps Coil loading of a url string in three composables; each builds an ImageRequest carrying
 * the url and a crossfade flag and draws it with no content description. WelnoliaCoilImage and
 * WelnoliaSvgCoilImage hand the request to AsyncImage without naming a loader.
 * WelnoliaSubCoilImage instead uses SubcomposeAsyncImage with the singleton loader, so a
 * composable slot can fill the space while the image loads. The functions keep no state of their
 * own, and caching and decoding are left to the loader.
 */
package pl.welnolia.mtauron.coreUi.coil

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import coil3.request.ImageRequest
import coil3.request.crossfade
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaCoilImage(
  imageUrl: String,
  modifier: Modifier = Modifier,
  crossfade: Boolean = false,
  contentScale: ContentScale = ContentScale.Crop,
) {
  val context = LocalContext.current
  // A new request is built on every recomposition. Crossfade only shapes the transition when the
  // result arrives, and the default Crop scale fills the bounds and trims whatever overflows.
  val image = ImageRequest.Builder(context).apply {
    data(imageUrl)
    crossfade(crossfade)
  }.build()
  AsyncImage(
    model = image,
    contentDescription = null,
    modifier = modifier,
    contentScale = contentScale,
  )
}

@Composable
fun WelnoliaSubCoilImage(
  url: String,
  modifier: Modifier = Modifier,
  crossfade: Boolean = false,
  contentScale: ContentScale = ContentScale.Crop,
  // Shown while the image is loading; defaults to a centered progress indicator.
  slot: (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)? = {
    Box(modifier = Modifier.fillMaxSize()) {
      CircularProgressIndicator(
        modifier = Modifier.align(Alignment.Center),
        color = WelnoliaTheme.colors.primary,
      )
    }
  },
) {
  val context = LocalContext.current
  val image = ImageRequest.Builder(context).apply {
    data(url)
    crossfade(crossfade)
  }.build()
  // The slot is passed as the loading content, so a caller that passes null gets nothing drawn
  // until the image is ready.
  SubcomposeAsyncImage(
    model = image,
    modifier = modifier,
    contentDescription = null,
    alignment = Alignment.Center,
    imageLoader = SingletonImageLoader.get(LocalContext.current),
    contentScale = contentScale,
    loading = slot,
  )
}

/**
 * Builds the same request as WelnoliaCoilImage, so whether an SVG url decodes depends on the
 * decoders registered on the singleton loader.
 */
@Composable
fun WelnoliaSvgCoilImage(
  imageUrl: String,
  modifier: Modifier = Modifier,
  crossfade: Boolean = false,
  contentScale: ContentScale = ContentScale.Crop,
) {
  val context = LocalContext.current
  val image = ImageRequest.Builder(context).apply {
    data(imageUrl)
    crossfade(crossfade)
  }.build()
  AsyncImage(
    model = image,
    contentDescription = null,
    modifier = modifier,
    contentScale = contentScale,
  )
}
