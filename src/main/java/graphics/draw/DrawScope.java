/*
 * Declares drawing operations over a draw context. Each primitive has an abstract Internal method
 * for implementations, plus a static helper that takes every argument and a mask and forwards to
 * it, swapping masked arguments for defaults. Positions and sizes travel as longs that pack two
 * floats. Defaults that depend on the target come from getDrawSize and getDrawCenter, which both
 * read getDrawContext() when the helper runs. The two node helpers forward to an F_2 object rather
 * than a DrawScope and read the size through its field a.
 */
package graphics.draw;

import androidx.compose.ui.graphics.H;
import androidx.compose.ui.graphics.m_2;
import androidx.compose.ui.graphics.q_2;
import androidx.compose.ui.graphics.y_2;
import androidx.compose.ui.node.F_2;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.internal.measurement.X1;

import scale.ScaleContext;

public interface DrawScope extends ScaleContext {
    // The static helpers fill in default arguments; each set bit in mask marks a parameter to default.
    static void drawCircleWithDefaults(DrawScope scope, long color, float radius, long center, RegisterRequestBlock style, int mask) {
        // Bit 4 replaces center with getDrawCenter() and bit 0x10 replaces style with
        // DefaultStyle.INSTANCE; color and radius always pass through.
        scope.drawCircleInternal(color, radius, (mask & 4) != 0 ? scope.getDrawCenter() : center, (mask & 0x10) != 0 ? DefaultStyle.INSTANCE : style);
    }

    static void drawRectWithDefaults(DrawScope scope, long color, long topLeft, long size, long cornerRadius, RegisterRequestBlock style, int mask) {
        // Only bit 2 is checked: it replaces topLeft with 0L, whose two halves are both 0.0f, the
        // origin. Size, cornerRadius and style always pass through.
        scope.drawRectInternal(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    static void drawLineWithDefaults(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        scope.drawLineInternal(color, start, end, strokeWidth, (mask & 0x10) != 0 ? 0 : cap);
    }

    static void drawRoundRectWithDefaults(DrawScope scope, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, CustomStyle style, int mask) {
        // Bit 0x40 sets alpha to 1.0; style is passed on unchanged.
        scope.drawRoundRectInternal(color, startAngle, sweepAngle, topLeft, size, (mask & 0x40) != 0 ? 1.0F : alpha, style);
    }

    // Both values pack two floats in their high and low 32 bits; subtracts them component-wise.
    static long subtractOffset(long first, long second) {
        // Worked example: first = (10.0, 5.0) and second = (4.0, 1.5) give x = 6.0 here and y =
        // 3.5 below.
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // The low half is masked with 0xffffffffL so the sign extension of a negative y's bits
        // cannot overwrite x in the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static void drawPaintWithDefaults(DrawScope scope, H path, m_2 brush, float alpha, CustomStyle style, int mask) {
        // Bits 4 and 8 default alpha to 1.0 and style to DefaultStyle.INSTANCE. The last argument
        // is 3 when bit 0x20 is set and 0 otherwise, because no caller value exists for it.
        scope.drawPaintInternal(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? DefaultStyle.INSTANCE : style, (mask & 0x20) != 0 ? 3 : 0);
    }

    static void drawImageWithDefaults(DrawScope scope, y_2 image, long topLeft, q_2 colorFilter, int mask) {
        scope.drawImageInternal(image, (mask & 2) != 0 ? 0L : topLeft, (mask & 0x10) != 0 ? null : colorFilter);
    }

    static void drawImageRectWithDefaults(DrawScope scope, y_2 image, long srcSize, long dstSize, float alpha, q_2 colorFilter, int filterQuality, int mask) {
        // The source offset is always 0L. Bit 0x10 reuses srcSize as the destination size, bit
        // 0x20 sets alpha to 1.0 and bit 0x200 sets filter quality to 1.
        scope.drawImageRectInternal(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void drawArcWithDefaults(DrawScope scope, long color, long topLeft, long size, float alpha, int mask) {
        // The offset is settled first because the defaulted size depends on it. With a 100×50 draw
        // size and topLeft (10, 20), bit 4 gives size (90, 30), reaching the far edges.
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        // Bit 8 defaults alpha to 1.0. The last argument is 3 with bit 0x40 and 0 without.
        scope.drawArcInternal(color, offset, (mask & 4) != 0 ? subtractOffset(scope.getDrawSize(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawNodeRoundRect(F_2 nodeScope, m_2 brush, long topLeft, long size, long cornerRadius, RegisterRequestBlock style, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        // Offset and size are defaulted as in the arc helper, but the size comes from
        // nodeScope.a.getDrawSize(). Alpha is fixed at 1.0 and bit 0x20 selects
        // DefaultStyle.INSTANCE.
        nodeScope.e(brush, offset, (mask & 4) != 0 ? subtractOffset(nodeScope.a.getDrawSize(), offset) : size, cornerRadius, 1.0F, (mask & 0x20) != 0 ? DefaultStyle.INSTANCE : style);
    }

    static void drawPathWithDefaults(DrawScope scope, H path, long color, float alpha, CustomStyle style, int mask) {
        scope.drawPathInternal(path, color, (mask & 4) != 0 ? 1.0F : alpha, style);
    }

    static void drawNodeRect(F_2 nodeScope, m_2 brush, long topLeft, long size, float alpha, RegisterRequestBlock style, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        nodeScope.d(brush, offset, (mask & 4) != 0 ? subtractOffset(nodeScope.a.getDrawSize(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? DefaultStyle.INSTANCE : style);
    }

    void drawArcInternal(long color, long topLeft, long size, float alpha, int blendMode);

    void drawCircleInternal(long color, float radius, long center, RegisterRequestBlock style);

    void drawImageInternal(y_2 image, long topLeft, q_2 colorFilter);

    void drawImageRectInternal(y_2 image, long srcOffset, long srcSize, long dstSize, float alpha, q_2 colorFilter, int filterQuality);

    void drawLineInternal(long color, long start, long end, float strokeWidth, int cap);

    void drawPaintInternal(H path, m_2 brush, float alpha, RegisterRequestBlock style, int blendMode);

    void drawPathInternal(H path, long color, float alpha, RegisterRequestBlock style);

    void drawRectInternal(long color, long topLeft, long size, long cornerRadius, RegisterRequestBlock style);

    void drawRoundRectInternal(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, RegisterRequestBlock style);

    io.ktor.client.plugins.api.c_2 getDrawContext();

    LayoutDirection getLayoutDirection();

    /**
     * The packed size read by the arc and node helpers when their size bit is set.
     */
    default long getDrawSize() {
        return getDrawContext().A();
    }

    default long getDrawCenter() {
        return X1.e(getDrawContext().A());
    }
}
