package pl.welnolia.mtauron.utils.android

import android.widget.ImageView
import coil3.load
import coil3.svg.SvgDecoder
import com.bumptech.glide.Glide

fun setImageFromUrl(view: ImageView, url: String) {
    Glide.with(view).load(url).into(view)
}

/**
 * A function value, so it reads both as view.setSVGImageFromUrl(url) and as
 * setSVGImageFromUrl(view, url).
 */
val setSVGImageFromUrl: ImageView.(String) -> Unit = { url -> load(url) { decoderFactory(SvgDecoder.Factory()) } }
