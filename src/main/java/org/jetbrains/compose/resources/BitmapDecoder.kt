/*
 * Decodes image bytes with BitmapFactory and wraps the result, as an ImageBitmap, in an e_2.
 */
package org.jetbrains.compose.resources

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap

class g_2(val density: Int, val targetDensity: Int) : (ByteArray) -> e_2 {
    public override fun invoke(arg: ByteArray): e_2 {
        val opts = android.graphics.BitmapFactory.Options().apply {
            // Only ever scales down. For example, density 480 with target 320 decodes at 320/480
            // of the size, while 160 with target 320 keeps the native size.
            if (density > targetDensity) {
                inDensity = density
                inTargetDensity = targetDensity
            }
        }
        val image = android.graphics.BitmapFactory.decodeByteArray(arg, 0, arg.size, opts)

        return e_2(image.asImageBitmap())
    }
}
