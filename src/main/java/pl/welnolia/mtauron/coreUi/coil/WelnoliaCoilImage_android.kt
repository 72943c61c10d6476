package pl.welnolia.mtauron.coreUi.coil

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import imageloader.ImageLoaderFactory
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.extensions.getGifResource

@Composable
fun WelnoliaGifImage(
  modifier: Modifier = Modifier,
  gif: WelnoliaAnimations,
  contentScale: ContentScale = ContentScale.Fit,
) {
  val context = LocalContext.current
  val image = ImageRequest.Builder(context).apply {
    data(gif.getGifResource())
  }.build()
  // Uses a loader from ImageLoaderFactory rather than the singleton, so decoding follows that
  // factory's setup.
  val painter = rememberAsyncImagePainter(
    model = image,
    imageLoader = ImageLoaderFactory(context, 3).create(),
  )
  // Fit by default keeps the whole animation visible, while the url images default to Crop.
  Image(painter = painter, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
