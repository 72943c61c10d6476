package pl.welnolia.mtauron

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View

/**
 * Draws the activity's window as the device draws its frames, one frame a call. Robolectric's window has no surface,
 * so its ViewRootImpl draws nothing: here each frame gets the time of its drawing, as ViewRootImpl gives it, and the
 * views are drawn on a bitmap. What moves in draws (a drawer's slide, a view's animation) moves with the frames.
 */
fun Activity.frames(): () -> Unit {
    val root = window.decorView
    val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
    val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
    val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
    return {
        drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
        root.draw(canvas)
    }
}
