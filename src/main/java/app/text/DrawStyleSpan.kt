/*
 * Applies a DrawStyle to the TextPaint of the characters this span covers. Fill switches the paint
 * to filled glyphs, while Stroke switches it to outlined glyphs and copies the width, miter, join
 * and cap. Implementing UpdateAppearance marks the span as changing appearance rather than layout.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import graphics.draw.DrawStyle
import graphics.draw.Fill
import graphics.draw.Stroke
import kotlin.NoWhenBranchMatchedException

class DrawStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    /**
     * A null paint is ignored. Fill sets only the style and leaves any stroke settings already on
     * the paint as they were. Any DrawStyle other than Fill or Stroke throws
     * NoWhenBranchMatchedException.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (val drawStyle = this@DrawStyleSpan.style) {
                Fill -> this.style = Paint.Style.FILL
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    // Join and cap are stored as ints from 0 to 2, and any other value falls back
                    // to a default; for example, join 5 gives MITER and cap -1 gives BUTT.
                    strokeJoin = when (drawStyle.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    strokeCap = when (drawStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect left on the paint, so the stroke is drawn plain.
                    pathEffect = null
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
