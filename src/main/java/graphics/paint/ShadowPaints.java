package graphics.paint;

import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorHelper;

/**
 * Shadow colour (black at alpha 68). The path and paints set up alongside it are built and
 * then discarded; only the colour is kept.
 */
public final class ShadowPaints {
    /**
     * Set once in the constructor and never changed afterwards; only this value outlives
     * construction.
     */
    public final int shadowColor;

    public ShadowPaints() {
        new Path();
        Paint shadowFillPaint = new Paint();
        Paint dstOutPaint = new Paint();
        // Alpha 68 out of 255 on opaque black gives a mostly transparent shadow.
        shadowColor = ColorHelper.setAlpha(0xFF000000, 68);
        ColorHelper.setAlpha(0xFF000000, 20);
        ColorHelper.setAlpha(0xFF000000, 0);
        dstOutPaint.setColor(shadowColor);
        shadowFillPaint.setColor(0);
        Paint nativePaint = new Paint(Paint.DITHER_FLAG);
        nativePaint.setStyle(Paint.Style.FILL);
        new Paint(nativePaint);
    }
}
