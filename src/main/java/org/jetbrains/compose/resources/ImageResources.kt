/*
 * Turns a resource into a Painter during composition, choosing the decoder by the file extension
 * of the path resolved for the current environment. Paths ending in .xml become vector images
 * drawn through rememberVectorPainter. Paths ending in .svg become SVG painters, and anything else
 * is decoded as a bitmap for BitmapPainter. Each branch loads through r_2.h with a remembered
 * default factory.
 */
package org.jetbrains.compose.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import app.norrevel.ResourceFactory

/**
 * These lazy values are built from ResourceFactory instances on first access and then kept.
 */
val lazyDefaultVector = lazy(ResourceFactory(11))

val lazyDefaultPainter = lazy(ResourceFactory(12))

val lazyDefaultBitmap = lazy(ResourceFactory(13))

val resourceCache = AsyncCache()

@Composable
fun painterResource(resource: c_2): Painter {
    val environment = q_2.b.current.a()
    // Keyed on both resource and environment, so the path is recomputed only when either of them
    // changes.
    val path = remember(resource, environment) { q_2.a(resource, environment).b }
    // The match ignores case, so "icon.XML" takes the vector branch.
    return if (path.endsWith(".xml", ignoreCase = true)) {
        val reader = r_2.d(u_2.b)
        val density = LocalDensity.current
        // Remembered so that the same default factory instance survives recomposition.
        val getDefault = remember { ResourceFactory(15) }
        val imageVector = r_2.h(resource, reader, density, getDefault) { env ->
            reader.read(q_2.a(resource, env).b).toImageVector(density)
        }.value
        rememberVectorPainter(imageVector)
    } else if (path.endsWith(".svg", ignoreCase = true)) {
        val reader = r_2.d(u_2.b)
        val density = LocalDensity.current
        val getDefault = remember { ResourceFactory(14) }
        r_2.h(resource, reader, density, getDefault) { env ->
            reader.read(q_2.a(resource, env).b).toSvgPainter(density)
        }.value
    } else {
        val reader = r_2.d(u_2.b)
        val bitmapEnvironment = q_2.b.current.a()
        val getDefault = remember { ResourceFactory(10) }
        // Unlike the other branches, this lambda ignores its environment argument. It uses
        // bitmapEnvironment, read during composition, both to resolve the path and to decode the
        // bitmap.
        val imageBitmap = r_2.h(resource, reader, bitmapEnvironment, getDefault) { _ ->
            reader.read(q_2.a(resource, bitmapEnvironment).b).toImageBitmap(bitmapEnvironment)
        }.value
        BitmapPainter(imageBitmap)
    }
}
