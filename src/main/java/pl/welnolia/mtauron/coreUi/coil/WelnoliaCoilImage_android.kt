/*
 * Plays one of the app's animations as a GIF. gifResource turns the WelnoliaAnimations value into
 * request data, a painter loads it through a loader with the GIF decoder registered, and an Image
 * draws it, fitted to the bounds by default.
 */
package pl.welnolia.mtauron.coreUi.coil

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import androidx.compose.runtime.remember
import coil3.ImageLoader
import coil3.gif.GifDecoder
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.extensions.gifResource

@Composable
fun WelnoliaGifImage(
  modifier: Modifier = Modifier,
  gif: WelnoliaAnimations,
  contentScale: ContentScale = ContentScale.Fit,
) {
  // The loader below is remembered keyed on context, so recompositions reuse it and only a new
  // context builds another one.
  val context = LocalContext.current
  val image = ImageRequest.Builder(context).apply {
    data(gif.gifResource)
  }.build()
  // Uses its own loader with the GIF decoder rather than the singleton.
  val painter = rememberAsyncImagePainter(
    model = image,
    imageLoader = remember(context) { ImageLoader.Builder(context).components { add(GifDecoder.Factory()) }.build() },
  )
  Image(painter = painter, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
