/*
 * Wraps Coil image loading in four composables that differ in source and decoding: a URL loaded
 * plainly, a drawable resource decoded as an animation through its own loader, a URL with a themed
 * spinner while loading, and a URL decoded as SVG. Each builds an ImageRequest from the current
 * context, passes a null content description and leaves crossfade off unless asked. URL variants
 * default to Crop scaling and the animated one to Fit.
 */
package pl.welnolia.mtauron.composeUi.coil

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.gif.AnimatedImageDecoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun WelnoliaCoilImage(
    url: String,
    modifier: Modifier = Modifier,
    crossfade: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
) {
    val context = LocalContext.current
    // With crossfade false, the loaded image replaces the empty state at once instead of fading
    // in.
    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(crossfade)
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}

@Composable
fun WelnoliaGifImage(
    modifier: Modifier = Modifier,
    resourceId: Int,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    // The data is a drawable resource id, not a URL, so the caller must pass a valid resource.
    val request = ImageRequest.Builder(context)
        .data(resourceId)
        .build()
    // Dedicated loader that can decode animated images
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // The animated decoder is registered on this loader rather than on the request, so
            // multi-frame sources play here and the app's default loader does not handle this
            // image.
            add(AnimatedImageDecoder.Factory())
        }
        .build()
    // The painter starts the load through the custom loader and redraws the Image as its state or
    // frames change.
    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader,
    )
    Image(
        painter = painter,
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
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(crossfade)
        .build()
    // Subcomposition lets the loading slot hold real composables, and once loaded the default
    // content draws the image with contentScale.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        // Progress indicator shown while the image is loading
        loading = {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = WelnoliaTheme.colors.primary)
            }
        },
        contentScale = contentScale,
    )
}

@Composable
fun WelnoliaSvgCoilImage(
    url: String,
    modifier: Modifier = Modifier,
    crossfade: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
) {
    val context = LocalContext.current
    // Setting the decoder factory on the request forces SVG decoding for this load alone, whatever
    // decoders the loader has registered.
    val request = ImageRequest.Builder(context)
        .data(url)
        .decoderFactory(SvgDecoder.Factory())
        .crossfade(crossfade)
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}
