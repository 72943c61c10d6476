/*
 * Extends TextPaint and remembers the last alpha, color, brush, shader, draw style, shadow and
 * decoration applied, so each apply method writes to the paint only when the value differs from
 * the cached one. A color and a shader brush exclude each other: applyColor drops the cached
 * shader and clears the shader, and a shader brush drops the cached color. Some writes go through
 * a PaintWrapper around this same paint, created on first use.
 */
package app.textpaint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.G_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.L_2
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.graphics.w_2
import geometry.DensityScope
import graphics.draw.FillStyle
import graphics.draw.RegisterRequestBlock
import graphics.draw.StrokeStyle
import paint.PaintWrapper
import textstyle.TextDecoration

class ComposeTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var paintHelper: PaintWrapper? = null

    /**
     * Creates the wrapper on first access and stores it in paintHelper, so later calls reuse the
     * same instance around this paint.
     */
    val composePaint: PaintWrapper get() = paintHelper ?: PaintWrapper(this).also { paintHelper = it }

    @JvmField
    var alpha: Int = getAlpha()

    @JvmField
    var shadow: M_2? = null

    @JvmField
    var textDecoration: TextDecoration? = null

    @JvmField
    var drawStyle: RegisterRequestBlock? = null

    @JvmField
    var color: p_2? = null

    @JvmField
    var shaderBrush: androidx.compose.ui.graphics.m_2? = null

    @JvmField
    var shaderSize: DensityScope? = null

    @JvmField
    var shaderState: G_2? = null

    fun applyAlpha(alpha: Int) {
        // alpha starts at the paint's own alpha, so only a real change reaches the paint.
        if (alpha != this.alpha) {
            composePaint.setAlpha(alpha)
            this.alpha = alpha
        }
    }

    fun applyBrush(brush: androidx.compose.ui.graphics.m_2?, size: Long, alpha: Float) {
        if (brush == null) {
            this.shaderBrush = null
            this.shaderSize = null
            this.shaderState = null
            setShader(null)
        } else if (brush is P_2) {
            // A P_2 brush takes no shader; its value a, combined with alpha, is applied through
            // applyColor, which also clears any cached shader.
            applyColor(org.slf4j.helpers.h_2.o(alpha, brush.a))
        } else if (brush is L_2) {
            // The shader state is rebuilt when the brush is a different one, when no size is
            // cached, or when the cached size differs from size.
            if (this.shaderBrush != brush || this.shaderSize == null || !DensityScope.areEqual(this.shaderSize!!.value, size)) {
                // The shader is only rebuilt for a specified size.
                if (size != 9205357640488583168L) {
                    this.shaderBrush = brush
                    this.shaderSize = DensityScope(size)
                    this.shaderState = y_2.q(RequestBlock(brush, size))
                }
            }
            // If no shader state was ever built, for example the first L_2 brush arrives with the
            // unspecified size, this sets a null shader.
            composePaint.setShader(
                shaderState?.value as Shader?,
            )
            // Dropping the cached color makes the next applyColor call reapply its color even when
            // it matches the color set before this shader.
            color = null
            TextPaintUtils.setAlpha(this, alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun applyColor(color: Long) {
        // The call does nothing when the color equals the cached one or is 16L. Otherwise it
        // caches the color, sets it, and clears the shader together with its cached brush, size
        // and state.
        if (this.color?.let { p_2.c(it.a, color) } != true && color != 16L) {
            this.color = p_2(color)
            setColor(w_2.B(color))
            this.shaderBrush = null
            this.shaderState = null
            this.shaderSize = null
            setShader(null)
        }
    }

    fun applyDrawStyle(drawStyle: RegisterRequestBlock?) {
        // A null style is ignored rather than reset, and the same style is not reapplied.
        if (drawStyle != null && drawStyle != this.drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == FillStyle) {
                setStyle(Paint.Style.FILL)
            } else {
                // Any style other than FillStyle must be a StrokeStyle, or the method throws
                // NoWhenBranchMatchedException.
                if (drawStyle !is StrokeStyle) throw NoWhenBranchMatchedException()
                composePaint.setStyle(1)
                composePaint.setStrokeWidth(drawStyle.width)
                (composePaint.paint as Paint).setStrokeMiter(drawStyle.miter)
                composePaint.setStrokeJoin(drawStyle.join)
                composePaint.setStrokeCap(drawStyle.cap)
                (composePaint.paint as Paint).setPathEffect(null)
            }
        }
    }

    fun applyShadow(shadow: M_2?) {
        // A null shadow leaves the current shadow in place, and M_2.d removes it.
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == M_2.d) {
                clearShadowLayer()
            } else {
                // Android removes the shadow layer for a radius of 0, so a zero blur becomes
                // Float.MIN_VALUE. The offset is packed with x in the high 32 bits and y in the
                // low 32 bits, each as float bits.
                setShadowLayer(
                    if (shadow.c == 0.0f) Float.MIN_VALUE else shadow.c,
                    Float.fromBits((shadow.b shr 32).toInt()),
                    Float.fromBits((shadow.b and 0xFFFFFFFFL).toInt()),
                    w_2.B(shadow.a),
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration != null && this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Bit 1 of the mask means underline and bit 2 means strike-through. A mask of 3 sets
            // both; a mask of 2 sets only strike-through.
            setUnderlineText((textDecoration.mask or 1) == textDecoration.mask)
            setStrikeThruText((textDecoration.mask or 2) == textDecoration.mask)
        }
    }
}
