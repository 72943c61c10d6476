/*
 * Test helpers for Robolectric activities: savePng draws the decor view, then every other shown
 * window root, into one bitmap and writes it as a PNG, while webView walks the view tree depth
 * first and returns the first WebView it meets.
 */
package pl.welnolia.mtauron

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import java.io.File

/**
 * Draws the activity's window, and the windows open above it (dialogs, sheets), into
 * app/target/screens/<name>.png, so a run can be looked at.
 */
fun Activity.savePng(name: String): File {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    // The window roots are read by reflection from WindowManagerGlobal's mViews field, so dialogs
    // and sheets, which have roots of their own, are drawn too.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    roots.filter { it !== view && it.isShown && it.width > 0 }.forEach { root ->
        val params = root.layoutParams as WindowManager.LayoutParams
        if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
            // A window that dims what is behind it first darkens what is drawn so far, e.g.
            // dimAmount 0.6 gives alpha 153.
            canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
        }
        val at = Rect()
        // Gravity.apply works out where the root sits inside the decor's bounds from its gravity
        // and its x and y offsets.
        Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, view.width, view.height), params.x, params.y, at)
        canvas.save()
        canvas.translate(at.left.toFloat(), at.top.toFloat())
        root.draw(canvas)
        canvas.restore()
    }
    // The path is relative to the working directory, and mkdirs creates any missing folders.
    return File("target/screens/$name.png").apply {
        parentFile.mkdirs()
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The web view the activity's screen shows, if any (Robolectric records what it loads). */
fun Activity.webView(view: View = window.decorView): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
    else -> null
}
